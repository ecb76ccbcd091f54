/*
 * Binds the subscriber-list layout to a SubscriberListByPlanViewModel; the only changing property
 * is emptyText's visibility, driven by the view model's isListEmpty LiveData. setViewModel sets
 * bit 1, a LiveData change sets bit 0 through onFieldChange, and invalidateAll sets bit 2.
 * executeBindings takes and clears those bits under the lock, re-registers and reads the LiveData,
 * and shows emptyText only when the value is true.
 */
package app.databinding;

import android.view.View;

import to.valreza.android.R;

public class FragmentSubscriberListBinding extends SubscriberListByPlanBinding {

    /**
     * No included layouts are given to mapBindings.
     */
    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2–5. These views are only passed to the parent constructor and never
     * updated here.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.planTitle, 3);
        sViewsWithIds.put(R.id.swipeLayout, 4);
        sViewsWithIds.put(R.id.subscriberList, 5);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Builds a 6-slot array (0–5): slot 0 is the root LinearLayout, slot 1 is emptyText, and slots
     * 2–5 come through sViewsWithIds.
     */
    public FragmentSubscriberListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 given to the parent is the single observed slot, 0, used for isListEmpty.
     */
    public FragmentSubscriberListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the tags of the two directly bound views once they are held in fields, then ties
        // the root to this binding.
        this.emptyText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, because the scheduled pass reads viewModel and emptyText.
        invalidateAll();
    }

    /**
     * Assigns bit 2 (0x4), which mask 0x7 includes, so the next pass recomputes emptyText
     * regardless of other bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true until executeBindings has cleared the flags, reading under the writers'
        // lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 50 is known here; any other id returns false, and a
     * non-SubscriberListByPlanViewModel object fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.common.SubscriberListByPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 1 so the next pass re-registers slot 0 on the new model's isListEmpty. A null model
     * leaves emptyText GONE.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable to.valreza.android.ui.common.SubscriberListByPlanViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed field; any other slot returns false and requests no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIsListEmptyChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the LiveData as a whole, marks bit 0 and asks for a rebind.
     */
    public final boolean onIsListEmptyChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsListEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change during the pass triggers a
        // later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsListEmpty = null;
        int JavaDataBindingConverterConvertBooleanToVisibility = 0;
        java.lang.Boolean vmIsListEmptyGetValue = null;
        boolean vmIsListEmptyJavaDataBinding = false;
        to.valreza.android.ui.common.SubscriberListByPlanViewModel viewModel = this.viewModel;

        // 0x7 covers all three bits, so any change reruns the same computation. With isListEmpty
        // true, emptyText is VISIBLE; with false, a null value or no view model, it is GONE.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isListEmpty
                        vmIsListEmpty = viewModel.isListEmpty();
                    }
                    // Re-registers slot 0 on the current model's LiveData, or null, so a replaced
                    // model's list state is the one observed.
                    updateLiveDataRegistration(0, vmIsListEmpty);


                    if (vmIsListEmpty != null) {
                        // read ViewModel.isListEmpty.getValue()
                        vmIsListEmptyGetValue = vmIsListEmpty.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isListEmpty.getValue())
                    vmIsListEmptyJavaDataBinding = androidx.databinding.ViewDataBinding.safeUnbox(vmIsListEmptyGetValue);
                // Records the branch as 0x10 or 0x8 in the local copy only.
                if((dirtyFlags & 0x7L) != 0) {
                    if(vmIsListEmptyJavaDataBinding) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isListEmpty.getValue()) ? View.VISIBLE : View.GONE
                    JavaDataBindingConverterConvertBooleanToVisibility = vmIsListEmptyJavaDataBinding ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Uses the same mask as the computation above, so the visibility applied is the one just
        // computed.
        if ((dirtyFlags & 0x7L) != 0) {

            this.emptyText.setVisibility(JavaDataBindingConverterConvertBooleanToVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isListEmpty
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isListEmpty.getValue()) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isListEmpty.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
