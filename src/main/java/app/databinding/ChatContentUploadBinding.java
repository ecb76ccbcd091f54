/*
 * Pushes two inputs, a local media item and an upload-progress holder, into the views of an upload
 * cell. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears the bits and touches only the views whose inputs changed.
 * Bit 0x1 marks the progress input, 0x2 the local item, and 0x4, set by invalidateAll, marks
 * everything; that is why the masks 0x5 and 0x6 each combine one input bit with the full-refresh
 * bit. Changes inside the progress holder arrive through onFieldChange and set the same 0x1 bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.annotation.Nullable;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.ui.model.chat.ChatMediaContentUi;
import to.valreza.android.utils.BindingAdaptersKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChatContentUploadBinding extends ItemChatContentMediaGridLocalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views that have no bound expression. Their values, 4 and 5, are the slots in the
     * bindings array where mapBindings stores those views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uploadStatusLayout, 4);
        sViewsWithIds.put(R.id.uploadIcon, 5);
    }
    /**
     * Starts with all bits set; the constructor then calls invalidateAll, which replaces this with
     * 0x4 so the first pass refreshes every view.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ChatContentUploadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers slots 0 to 5: the root, three tagged views and the two id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ChatContentUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (ImageView) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (ConstraintLayout) bindings[4]
            );
        // The tags used to locate views during mapping are cleared once the views are held in
        // fields.
        this.dimmedLayout.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.uploadProgressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already satisfies both masks in
                // executeBindings, which makes any pending single-input bits redundant.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setLocal((ChatMediaContentUi.Local) variable);
        }
        else if (46 == variableId) {
            setUploadProgress((StateFlow<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocal(@Nullable ChatMediaContentUi.Local Item) {
        // The item is stored before bit 0x2 is marked, so the next executeBindings pass reads the
        // new value.
        this.mLocal = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setUploadProgress(@Nullable StateFlow<java.lang.String> UploadProgressTextBinding) {
        // Slot 0 here must match the localFieldId case in onFieldChange. Registering through this
        // call replaces any earlier registration in that slot.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, UploadProgressTextBinding);
        this.mUploadProgress = UploadProgressTextBinding;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUploadProgressTextChanged((StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change and sets the progress bit; any other id returns false and
     * leaves the flags alone.
     */
    public final boolean onUploadProgressTextChanged(StateFlow<java.lang.String> uploadProgressText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use. A setter running
        // during the pass therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean localIsDimmedLayoutVisible = false;
        java.lang.String localIsDimmedLayoutVisibleMDimmedLayoutVisibleImageHeightImageWidthTo = null;
        int localIsDimmedLayoutVisibleViewVISIBLEViewGONE = 0;
        java.lang.String uploadProgressTextGetValue = null;
        StateFlow<java.lang.String> uploadProgressText = mUploadProgress;
        ChatMediaContentUi.Local local = mLocal;

        // Example: after setLocal alone, dirtyFlags is 0x2. Since 0x2 & 0x6 is nonzero this block
        // runs, while 0x2 & 0x5 is zero, so the progress text is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null item the defaults stay in place: the dimmed layout becomes GONE and
                // a null ratio text is passed on.
                if (local != null) {
                    // read local.dimensionRatioBindingText
                    localIsDimmedLayoutVisibleMDimmedLayoutVisibleImageHeightImageWidthTo = local.getDimensionRatioBindingText();
                    // read local.dimmedLayoutVisible
                    localIsDimmedLayoutVisible = local.isDimmedLayoutVisible();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(localIsDimmedLayoutVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            localIsDimmedLayoutVisibleViewVISIBLEViewGONE = ((localIsDimmedLayoutVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // A null holder leaves the text value null, and that null is still passed to the progress
        // view below.
        if (((dirtyFlags & 0x5L) != 0) && (uploadProgressText != null)) {
            // read uploadProgressText.getValue()
            uploadProgressTextGetValue = uploadProgressText.getValue();
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.dimmedLayout.setVisibility(localIsDimmedLayoutVisibleViewVISIBLEViewGONE);
            BindingAdaptersKt.setDimensionRatio(this.image, localIsDimmedLayoutVisibleMDimmedLayoutVisibleImageHeightImageWidthTo);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.uploadProgressText, uploadProgressTextGetValue);
        }
    }
}
