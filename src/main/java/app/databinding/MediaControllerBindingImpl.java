/*
 * Implements the media controller binding. It takes the play/pause button, seek bar and two time
 * texts from the mapped views and gives them to MediaControllerBinding, keeping only the root
 * LinearLayout itself. It accepts one variable, an AudioPlayerViewModel controller.
 * executeBindings updates no views and only clears the dirty mask, so the mask just records
 * whether a pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public class MediaControllerBindingImpl extends MediaControllerBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 go to the superclass and slot 0 is the root.
        sViewsWithIds.put(R.id.buttonPlayPause, 1);
        sViewsWithIds.put(R.id.seekBarMedia, 2);
        sViewsWithIds.put(R.id.textCurPos, 3);
        sViewsWithIds.put(R.id.textDuration, 4);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public MediaControllerBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, one more than the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public MediaControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (SeekBar) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single 0x2 bit, so hasPendingBindings reports work until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 25 is accepted, as the controller. Any other id returns false.
        if (25 == variableId) {
            setController((media.AudioPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@androidx.annotation.Nullable media.AudioPlayerViewModel Controller) {
        // Only stores the controller. Unlike the setters of PurchasedProductItemBinding, it sets
        // no dirty bit and requests no rebind.
        this.mController = Controller;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the mask is the whole pass. It runs under the same
            // lock that hasPendingBindings reads with.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): null
    flag mapping end*/
}
