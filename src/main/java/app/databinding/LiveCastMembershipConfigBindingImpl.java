/*
 * Keeps the confirm button's enabled state in step with a flow held by the live cast membership
 * config view model. Construction maps the layout's views into an eleven-slot array, hands them to
 * the parent binding and schedules a first rebind. setViewModel and flow changes each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads the flow, re-registers it as local field 0, and applies the unboxed value to
 * confirmButton.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import to.valreza.android.R;

public class LiveCastMembershipConfigBindingImpl extends LiveCastMembershipConfigBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array. Slots 0 and 1, the root and the bound confirm
     * button, are absent here, and their tags are cleared in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.liveCastConfigPermissionTitle, 2);
        sViewsWithIds.put(R.id.liveCastConfigPermissionDescLayout, 3);
        sViewsWithIds.put(R.id.liveCastConfigPermissionDescIcon, 4);
        sViewsWithIds.put(R.id.permissionSelector, 5);
        sViewsWithIds.put(R.id.permissionSelectorErrorMessage, 6);
        sViewsWithIds.put(R.id.liveCastConfigMembershipPlanLayout, 7);
        sViewsWithIds.put(R.id.liveCastConfigMembershipPlanList, 8);
        sViewsWithIds.put(R.id.liveCastConfigPermissionButtonLayout, 9);
        sViewsWithIds.put(R.id.cancelButton, 10);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Bit 0 means the confirmButtonEnabled flow changed, bit 1 that the view model was replaced,
     * and bit 2 that everything was invalidated. The starting value of -1 marks all bits until
     * invalidateAll narrows it to bit 2.
     */
    public long mDirtyFlags = -1L;

    public LiveCastMembershipConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each mapped view from index 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public LiveCastMembershipConfigBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the number of observed local fields, the confirmButtonEnabled flow at index 0;
        // the array slots are cast in the order the parent constructor expects.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (to.valreza.android.ui.common.ValrezaSpinnerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.confirmButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 50 is the only variable id this binding accepts, routed to setViewModel; any other id
        // leaves everything unchanged and returns false.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.live.LiveCastMembershipConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.live.LiveCastMembershipConfigViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 1 is set, but executeBindings treats any of the three bits the same way, so
            // a new view model always re-reads and re-registers its flow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfirmButtonEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A change with fieldId 0 from the observed StateFlow marks bit 0 and returns true, so the base
     * class schedules a rebind; other field ids are ignored and return false.
     */
    public final boolean onChangeConfirmButtonEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelConfirmButtonEnabled, int fieldId) {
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
        synchronized(this) {
            // Flags are copied and cleared in one synchronized step, so a change that arrives
            // during the rest of this method sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelConfirmButtonEnabledGetValue = null;
        to.valreza.android.ui.live.LiveCastMembershipConfigViewModel viewModel = mViewModel;
        boolean viewModelConfirmButtonEnabled = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelConfirmButtonEnabled1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.confirmButtonEnabled
                    viewModelConfirmButtonEnabled1 = viewModel.getConfirmButtonEnabled();
                }
                // Registers the current flow, or null when there is no view model, under local
                // field 0, replacing the previous registration so an old flow no longer drives
                // this binding.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelConfirmButtonEnabled1);


                if (viewModelConfirmButtonEnabled1 != null) {
                    // read viewModel.confirmButtonEnabled.getValue()
                    viewModelConfirmButtonEnabledGetValue = viewModelConfirmButtonEnabled1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.confirmButtonEnabled.getValue())
                viewModelConfirmButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmButtonEnabledGetValue);
        }
        // safeUnbox above turns a null value into false, so with no view model or no flow value
        // any dirty bit leaves the button disabled.
        if ((dirtyFlags & 0x7L) != 0) {

            this.confirmButton.setEnabled(viewModelConfirmButtonEnabled);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmButtonEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
