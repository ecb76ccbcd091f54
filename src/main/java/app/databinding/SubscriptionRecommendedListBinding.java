/*
 * Binds the subscription recommended-list screen to its view model. The constructor finds the
 * views. Setting the view model, or a change in either of two observed LiveData booleans, only
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then turns those bits into
 * visibility changes. The loading value drives the progress bar and the list-empty value drives
 * the empty text; each view is VISIBLE when its value is true and GONE when it is false or null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.subscription.SubscriptionRecommendedListViewModel;

/**
 * The parent class declares the view fields and the viewModel field that this subclass assigns and
 * reads; this class adds the dirty-flag tracking and the binding logic.
 */
public class SubscriptionRecommendedListBinding extends FragmentSubscriptionRecommendedListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array: the toolbar goes to slot 3 and the recycler
     * list to slot 4, matching the casts passed to the parent constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.recommendedList, 4);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public SubscriptionRecommendedListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots. Slot 0 is the root, slots 1 and 2 are the empty text and the progress
        // bar, which have no entry in sViewsWithIds, and slots 3 and 4 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SubscriptionRecommendedListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can track, matching registration
        // slots 0 (loading) and 1 (list empty) in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the tags the layout used to mark these views for lookup, so no binding marker is
        // left on them.
        this.emptyText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit, so the
        // first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both masks, 0xd and 0xe, so a full refresh recomputes both
                // the progress bar and the empty text.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id this layout does not declare, which tells the caller the
        // variable was not applied.
        boolean variableSet = true;
            // 50 is the variable id of viewModel
            if (50 == variableId) {
                setViewModel((SubscriptionRecommendedListViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SubscriptionRecommendedListViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // Bit 0x4 also falls inside both masks, so a new view model re-reads both values and
            // moves both LiveData registrations onto the new model's objects.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the viewModel variable changed, then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateLiveDataRegistration: 0 for loading
        // and 1 for list empty. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsListEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsLoading, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. Only in that case is bit 0x1 set
        // and true returned, so that a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsListEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsListEmpty, int fieldId) {
        // The same rule applies to the list-empty value, which sets bit 0x2; only the 0xe mask
        // includes that bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during the pass then
        // sets a fresh bit and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmIsLoadingViewGONEViewVISIBLE = 0;
        int vmIsListEmptyViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsLoading = null;
        java.lang.Boolean vmIsLoadingGetValue = null;
        boolean vmIsLoadingGetValueBoolean = false;
        boolean vmIsListEmptyGetValueBoolean = false;
        java.lang.Boolean vmIsListEmptyGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsListEmpty = null;
        to.valreza.android.ui.subscription.SubscriptionRecommendedListViewModel vm = viewModel;

        // 0xf covers every input bit; when none is set, nothing is read and neither view is
        // touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: loading changed, view model replaced, or full refresh.
            // Example: if only the loading LiveData fired, the flags are 0x1. Then 0x1 & 0xd is
            // nonzero, so this block runs, but 0x1 & 0xe is 0, so the empty text is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.getLoadingData();
                    }
                    // Registers the current LiveData in slot 0, or null when there is no view
                    // model, so at most one loading source is observed at a time.
                    updateLiveDataRegistration(0, vmIsLoading);


                    // With no view model or no value set, the Boolean stays null; safeUnbox turns
                    // null into false, so the progress bar ends up GONE.
                    if (vmIsLoading != null) {
                        // read vm.isLoading.getValue()
                        vmIsLoadingGetValue = vmIsLoading.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.isLoading.getValue())
                    vmIsLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoadingGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmIsLoadingGetValueBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(vm.isLoading.getValue()) ? View.VISIBLE : View.GONE
                    vmIsLoadingViewGONEViewVISIBLE = ((vmIsLoadingGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2 | 0x4 | 0x8: list-empty changed, view model replaced, or full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.isListEmpty
                        vmIsListEmpty = vm.isListEmpty();
                    }
                    // Slot 1 holds the list-empty source; passing null when there is no view model
                    // drops the old registration.
                    updateLiveDataRegistration(1, vmIsListEmpty);


                    if (vmIsListEmpty != null) {
                        // read vm.isListEmpty.getValue()
                        vmIsListEmptyGetValue = vmIsListEmpty.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.isListEmpty.getValue())
                    vmIsListEmptyGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsListEmptyGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmIsListEmptyGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(vm.isListEmpty.getValue()) ? View.VISIBLE : View.GONE
                    vmIsListEmptyViewGONEViewVISIBLE = ((vmIsListEmptyGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // This uses the same 0xe mask as the computation above, so it never applies the
            // starting 0 (View.VISIBLE) left over from a pass that skipped that block.
            this.emptyText.setVisibility(vmIsListEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The progress bar is paired the same way with the 0xd mask.
            this.progressBar.setVisibility(vmIsLoadingViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isLoading
        flag 1 (0x2L): vm.isListEmpty
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewDataBinding.safeUnbox(vm.isLoading.getValue()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ViewDataBinding.safeUnbox(vm.isLoading.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): ViewDataBinding.safeUnbox(vm.isListEmpty.getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): ViewDataBinding.safeUnbox(vm.isListEmpty.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
