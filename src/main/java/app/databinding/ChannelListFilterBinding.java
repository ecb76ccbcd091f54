/*
 * Keeps three radio buttons in the channel-list filter layout checked according to a view model's
 * selected filter. setViewModel stores the model and sets a dirty bit, then asks for a rebind.
 * executeBindings later reads the model's selectedFilter state flow and registers it as observed
 * field 0. It checks the button matching the flow's value and unchecks the other two. When that
 * flow emits, onFieldChange sets another dirty bit so the next pass rereads the value. All dirty
 * bits live in mDirtyFlags and are read and written under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.model.ChannelListFilterType;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class ChannelListFilterBinding extends ChannelListFilterSelectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots of the bindings array passed to the second constructor. Slots 4
        // to 10 are the views found by id, and the casts there use the same numbers, so changing
        // one side without the other puts the wrong view in a field. Slots 0 to 3 (the root and
        // the three radio buttons) have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterTypeAllLayout, 4);
        sViewsWithIds.put(R.id.filterTypeUnreadLayout, 5);
        sViewsWithIds.put(R.id.filterTypeNotRepliedLayout, 6);
        sViewsWithIds.put(R.id.bottomLayout, 7);
        sViewsWithIds.put(R.id.bottomLayoutGuideline, 8);
        sViewsWithIds.put(R.id.cancelButton, 9);
        sViewsWithIds.put(R.id.confirmButton, 10);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton mboundView3;

    public ChannelListFilterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots, one for each index 0 to 10 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ChannelListFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; its only slot, 0, holds the selectedFilter flow
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The tag is cleared once the view has been placed in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatRadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatRadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatRadioButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the buttons reflect the model, or are all unchecked when no
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set rather than every bit; executeBindings tests the mask 0x7,
                // so any single bit forces a full reread of the model.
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
        // 50 is the same variable id that setViewModel passes to notifyPropertyChanged; any other
        // id leaves the binding unchanged and returns false.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.chat.ChannelListFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.chat.ChannelListFilterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch selectedFilter from the new model, which also
            // moves the flow registration off the old model's flow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the flow registered by updateStateFlowRegistration in
                // executeBindings.
                return onVmSelectedFilterChanged((kotlinx.coroutines.flow.MutableStateFlow<to.valreza.android.model.ChannelListFilterType>) object, fieldId);
        }
        return false;
    }
    public final boolean onVmSelectedFilterChanged(kotlinx.coroutines.flow.MutableStateFlow<to.valreza.android.model.ChannelListFilterType> VmSelectedFilter, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other ids are ignored.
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
        // The snapshot and clear happen under the lock, so a change that arrives while the views
        // are being updated sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        to.valreza.android.ui.chat.ChannelListFilterViewModel vm = mViewModel;
        boolean vmSelectedFilterIsAll = false;
        boolean vmSelectedFilterIsNotReplied;
        boolean vmSelectedFilterIsUnread;

        // Bits 0x1, 0x2 and 0x4 all lead to the same work. Example: after invalidateAll the flags
        // are 0x4, and 0x4 & 0x7 = 4, so the model is reread. With no model, the flow and its
        // value stay null, all three booleans end false and every button is unchecked.
        if ((dirtyFlags & 0x7L) != 0) {
            ChannelListFilterType vmSelectedFilterValue = null;
            kotlinx.coroutines.flow.MutableStateFlow<to.valreza.android.model.ChannelListFilterType> vmSelectedFilter;
            if (vm != null) {
                // read vm.selectedFilter
                vmSelectedFilter = vm.getFilterState();
            }
            else {
                vmSelectedFilter = null;
            }
            // Observes the current flow as field 0; passing null drops the previous registration,
            // so nothing is observed.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmSelectedFilter);

            if (vmSelectedFilter != null) {
                // read vm.selectedFilter.getValue()
                vmSelectedFilterValue = vmSelectedFilter.getValue();
            }
            // The value is compared by reference against each enum constant, so at most one flag
            // is true; a null value or any other constant leaves all three false.
            vmSelectedFilterIsNotReplied = vmSelectedFilterValue == ChannelListFilterType.NOT_REPLIED;
            vmSelectedFilterIsUnread = vmSelectedFilterValue == ChannelListFilterType.UNREAD;
            if (vmSelectedFilterValue == ChannelListFilterType.ALL) {
                vmSelectedFilterIsAll = true;
            }
        }
        else {
            vmSelectedFilterIsNotReplied = false;
            vmSelectedFilterIsUnread = false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setChecked is called for all three buttons, so a button checked in an earlier pass
            // is unchecked when the value moves on.
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, vmSelectedFilterIsAll);
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, vmSelectedFilterIsUnread);
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, vmSelectedFilterIsNotReplied);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedFilter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
