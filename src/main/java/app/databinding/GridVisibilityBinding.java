/*
 * Binds the grid skeleton layout so that one nullable Boolean controls whether its root
 * ConstraintLayout is shown. Constructing the binding maps the views, hands nine of them to the
 * superclass, and schedules a first rebind. setIsVisible marks a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the lock and applies VISIBLE or GONE
 * to the root. Every access to mDirtyFlags is synchronized on this.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public class GridVisibilityBinding extends GridSkeletonBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is the root, and the
     * guideline and eight grid views take slots 1 to 9.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLine, 1);
        sViewsWithIds.put(R.id.grid01Start, 2);
        sViewsWithIds.put(R.id.grid01End, 3);
        sViewsWithIds.put(R.id.grid02Start, 4);
        sViewsWithIds.put(R.id.grid02End, 5);
        sViewsWithIds.put(R.id.grid03Start, 6);
        sViewsWithIds.put(R.id.grid03End, 7);
        sViewsWithIds.put(R.id.grid04Start, 8);
        sViewsWithIds.put(R.id.grid04End, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GridVisibilityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-entry array, one slot for the root plus the nine ids registered
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public GridVisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. Each view is taken
        // from the slot its id was mapped to.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag on the root is cleared after mapping, and setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which is inside the 0x3 mask that executeBindings checks.
                // The first pass therefore applies visibility even if setIsVisible was never
                // called.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is handled. Any other id returns false and changes nothing. A
        // non-Boolean value makes the cast throw a ClassCastException.
        if (19 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            // Bit 0x1 marks isVisible as changed. The field is written before the lock is taken,
            // and the flag is written under it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step, so a setIsVisible call arriving
            // mid-pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisible = this.mIsVisible;
        int isVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // read safeUnbox(isVisible)
                boolean isVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isVisible);
            // Bits 0x8 and 0x4 are set only on the local copy and are not read again.
            if((dirtyFlags & 0x3L) != 0) {
                if(isVisibleBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read safeUnbox(isVisible) ? View.VISIBLE : View.GONE
                isVisibleViewVISIBLEViewGONE = ((isVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, setIsVisible(null) sets 0x1, safeUnbox yields false, and the root becomes
        // View.GONE. setIsVisible(true) makes it View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setVisibility(isVisibleViewVISIBLEViewGONE);
        }
    }
    /**
     * The all-ones initial value is replaced with 0x2 by the constructor's invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVisible
        flag 1 (0x2L): null
        flag 2 (0x4L): isVisible ? View.VISIBLE : View.GONE
        flag 3 (0x8L): isVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
