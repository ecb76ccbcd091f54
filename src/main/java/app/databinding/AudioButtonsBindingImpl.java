/*
 * Binds an audio option layout whose four views, two button layouts and their icons, are found by
 * id and passed to the superclass. There are no variables or observed fields, so a binding pass
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public class AudioButtonsBindingImpl extends DialogFragmentAudioOptionSelectBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill indices 1 to 4 of the mapped array. Index 0 is the tagged root, which is
        // why mapBindings is given a size of 5.
        sViewsWithIds.put(R.id.audioRecordButtonLayout, 1);
        sViewsWithIds.put(R.id.audioRecordButtonIcon, 2);
        sViewsWithIds.put(R.id.audioFileUploadButtonLayout, 3);
        sViewsWithIds.put(R.id.audioFileUploadButtonIcon, 4);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;

    public long mDirtyFlags = -1L;

    public AudioButtonsBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AudioButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads the array from index 4 down to 1, passing upload icon, upload layout, record icon
        // and record layout in that order.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (ConstraintLayout) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with a single bit, so hasPendingBindings stays true until
            // executeBindings zeroes it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so the pass has nothing to apply beyond resetting the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
