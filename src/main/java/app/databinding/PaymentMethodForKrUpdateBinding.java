/*
 * Binds a payment-method form to two view models: it keeps the submit button's label and enabled
 * state and four agreement checkboxes in step with LiveData from PaymentMethodForKrUpdateViewModel
 * and PaymentManagementViewModel, and writes user checkbox toggles back. Changes reach it through
 * onFieldChange or the two setters. Each of these only ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, re-reads and re-registers only the
 * LiveData whose bits are set, and pushes the values to the views. invalidateAll must run once,
 * and the constructor does this, so that the first pass reads everything and attaches the three
 * inverse listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import to.valreza.android.R;
import to.valreza.android.ui.billing.PaymentManagementViewModel;
import to.valreza.android.ui.billing.PaymentMethodForKrUpdateViewModel;
import to.valreza.android.ui.common.CardNumberEditText;
import to.valreza.android.ui.common.ExpiryDateEditText;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The view index layout is fixed: slot 0 is the root ConstraintLayout, slots 1 to 5 are the tagged
 * views this class updates, and slots 6 to 13 are the id-only views listed in sViewsWithIds.
 */
public class PaymentMethodForKrUpdateBinding extends PaymentMethodForKrUpdateFragmentBinding {
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings fills. The constructor casts
     * from these same indexes, so the two must change together.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.cardNumberEditText, 7);
        sViewsWithIds.put(R.id.cardExpiryEditText, 8);
        sViewsWithIds.put(R.id.birthEditText, 9);
        sViewsWithIds.put(R.id.passwordEditText, 10);
        sViewsWithIds.put(R.id.viewFinancialPolicyButton, 11);
        sViewsWithIds.put(R.id.viewAutoChargePolicyButton, 12);
        sViewsWithIds.put(R.id.viewPrivacyPolicyButton, 13);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers: write the checkbox state back into the view model
    public InverseBindingListener autoChargeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the checkbox changes, once executeBindings has registered this listener.
            // It copies the checked state into isAutoChargePolicyAgreed and does nothing while the
            // view model or its LiveData is null. The setValue comes back through onFieldChange as
            // bit 0x20, which re-renders the checkbox.
            boolean checked = autoChargeAgreementCheckbox.isChecked();
            PaymentMethodForKrUpdateViewModel vm = mPaymentMethodForKrUpdateViewModel;
            if (vm != null) {
                MutableLiveData<Boolean> vmIsAutoChargePolicyAgreed = vm.getSecondAgreed();
                if (vmIsAutoChargePolicyAgreed != null) {
                    vmIsAutoChargePolicyAgreed.setValue(checked);
                }
            }
        }
    };
    /**
     * Same flow for the financial checkbox: it feeds isFinancialPolicyAgreed and returns as bit
     * 0x1.
     */
    public InverseBindingListener financialCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = financialAgreementCheckbox.isChecked();
            PaymentMethodForKrUpdateViewModel vm = mPaymentMethodForKrUpdateViewModel;
            if (vm != null) {
                MutableLiveData<Boolean> vmIsFinancialPolicyAgreed = vm.getFirstAgreed();
                if (vmIsFinancialPolicyAgreed != null) {
                    vmIsFinancialPolicyAgreed.setValue(checked);
                }
            }
        }
    };
    /**
     * Same flow for the pp checkbox: it feeds isPpAgreed and returns as bit 0x2.
     */
    public InverseBindingListener ppCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = ppAgreementCheckbox.isChecked();
            PaymentMethodForKrUpdateViewModel vm = mPaymentMethodForKrUpdateViewModel;
            if (vm != null) {
                MutableLiveData<Boolean> vmIsPpAgreed = vm.getThirdAgreed();
                if (vmIsPpAgreed != null) {
                    vmIsPpAgreed.setValue(checked);
                }
            }
        }
    };
    /**
     * Bits 0x1 financial, 0x2 pp, 0x4 request-in-process, 0x8 button text, 0x10 all-agreed and
     * 0x20 auto-charge match LiveData slots 0 to 5. 0x40 and 0x80 are the two view model
     * variables, and 0x100 is full invalidation. 0x200 and 0x400 are set only on the local copy in
     * executeBindings. Access is guarded by synchronized(this), and the constructor replaces the
     * -1 start through invalidateAll.
     */
    public long dirtyFlags = -1;

    public PaymentMethodForKrUpdateBinding(@androidx.annotation.Nullable DataBindingComponent DataBindingComponent, @NonNull View root) {
        // Asks mapBindings for a 14-slot array, one slot per index 0 to 13, then delegates to the
        // three-argument constructor.
        this(DataBindingComponent, root, ViewDataBinding.mapBindings(DataBindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public PaymentMethodForKrUpdateBinding(DataBindingComponent DataBindingComponent, View root, Object[] bindingComponents) {
        // The 6 is the number of LiveData registration slots that onFieldChange and
        // updateLiveDataRegistration use; each cast picks a view by its index.
        super(DataBindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatCheckBox) bindingComponents[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindingComponents[3]
            , (android.widget.EditText) bindingComponents[9]
            , (ExpiryDateEditText) bindingComponents[8]
            , (CardNumberEditText) bindingComponents[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindingComponents[2]
            , (android.widget.EditText) bindingComponents[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindingComponents[4]
            , (com.google.android.material.button.MaterialButton) bindingComponents[5]
            , (androidx.appcompat.widget.Toolbar) bindingComponents[6]
            , (android.widget.TextView) bindingComponents[12]
            , (android.widget.TextView) bindingComponents[11]
            , (android.widget.TextView) bindingComponents[13]
            );
        // Clears the tags that mapBindings used to find the tagged views, then tags the root with
        // this binding.
        this.agreeAllCheckbox.setTag(null);
        this.autoChargeAgreementCheckbox.setTag(null);
        this.financialAgreementCheckbox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
        this.ppAgreementCheckbox.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Sets only 0x100, which every mask in executeBindings includes, so the first pass reads
        // every value and attaches the inverse listeners.
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passes to updateLiveDataRegistration.
        // Slots 0 to 5 dispatch to the handlers below, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onIsFinancialPolicyAgreedChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onIsPpAgreedChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onIsRequestInProcessChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onSubmitButtonTextChanged((LiveData<String>) object, fieldId);
            case 4 :
                return onIsAllAgreedChanged((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onIsAutoChargePolicyAgreedChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onIsFinancialPolicyAgreedChanged(MutableLiveData<Boolean> VmIsFinancialPolicyAgreed, int fieldId) {
        // Only fieldId 0 marks this input dirty; returning true signals that a rebind is needed.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onIsPpAgreedChanged(MutableLiveData<Boolean> VmIsPpAgreed, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 falls under the 0x1d4 mask, so a change to the shared request flag re-evaluates
     * isAllAgreed before the button state.
     */
    public final boolean onIsRequestInProcessChanged(LiveData<Boolean> SharedVmIsRequestInProcess, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSubmitButtonTextChanged(LiveData<String> VmSubmitButtonTextBinding, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onIsAllAgreedChanged(LiveData<Boolean> VmIsAllAgreed, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onIsAutoChargePolicyAgreedChanged(MutableLiveData<Boolean> VmIsAutoChargePolicyAgreed, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the pending bits under the lock, so a change arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each view model is read once per pass. If either is null, every LiveData read from it
        // yields null or false.
        PaymentMethodForKrUpdateViewModel vm = this.mPaymentMethodForKrUpdateViewModel;
        PaymentManagementViewModel sharedVm = this.mPaymentManagementViewModel;
        boolean vmIsFinancialPolicyAgreedObserveGet;
        boolean vmIsPpAgreedObserveGet;
        String vmSubmitButtonTextObserveGet;
        boolean vmIsAllAgreedObserveGet;
        boolean vmIsAutoChargePolicyAgreedObserveGet;

        // 0x1ff covers every input bit. Each inner mask adds 0x40 and 0x100 to its own LiveData
        // bit, so replacing the view model or invalidating re-reads all five of its LiveData.
        if ((dirtyFlags & 0x1ffL) != 0) {
                if ((dirtyFlags & 0x141L) != 0) {
                        MutableLiveData<Boolean> vmIsFinancialPolicyAgreed = null;
                        if (vm != null) {
                            // read vm.isFinancialPolicyAgreed
                            vmIsFinancialPolicyAgreed = vm.getFirstAgreed();
                        }
                        // Re-registering slot 0 moves the observer to the current LiveData, or
                        // drops it when the LiveData is null; a null LiveData or null value
                        // unboxes to false.
                        updateLiveDataRegistration(0, vmIsFinancialPolicyAgreed);

                        // read safeUnbox(vm.isFinancialPolicyAgreed.getValue())
                        vmIsFinancialPolicyAgreedObserveGet = ViewDataBinding.safeUnbox(vmIsFinancialPolicyAgreed != null ? vmIsFinancialPolicyAgreed.getValue() : null);
                } else {
                        // This default is never applied, because the checkbox update below uses
                        // the same 0x141 mask.
                        vmIsFinancialPolicyAgreedObserveGet = false;
                }
                if ((dirtyFlags & 0x142L) != 0) {
                        MutableLiveData<Boolean> vmIsPpAgreed = null;
                        if (vm != null) {
                            // read vm.isPpAgreed
                            vmIsPpAgreed = vm.getThirdAgreed();
                        }
                        updateLiveDataRegistration(1, vmIsPpAgreed);

                        // read safeUnbox(vm.isPpAgreed.getValue())
                        vmIsPpAgreedObserveGet = ViewDataBinding.safeUnbox(vmIsPpAgreed != null ? vmIsPpAgreed.getValue() : null);
                } else {
                        vmIsPpAgreedObserveGet = false;
                }
                if ((dirtyFlags & 0x148L) != 0) {
                        LiveData<String> vmSubmitButtonTextBinding = null;
                        if (vm != null) {
                            // read vm.submitButtonTextBinding
                            vmSubmitButtonTextBinding = vm.getSubmitButtonText();
                        }
                        updateLiveDataRegistration(3, vmSubmitButtonTextBinding);

                        if (vmSubmitButtonTextBinding != null) {
                            // read vm.submitButtonTextBinding.getValue()
                            vmSubmitButtonTextObserveGet = vmSubmitButtonTextBinding.getValue();
                        } else {
                            vmSubmitButtonTextObserveGet = null;
                        }
                } else {
                        vmSubmitButtonTextObserveGet = null;
                }
                // Combines the all-agreed bit, the request bit, both view model bits and 0x100,
                // because the button's enabled state depends on both view models.
                long allAgreedDirtyFlags = dirtyFlags & 0x1d4L;
                if (allAgreedDirtyFlags != 0) {
                        LiveData<Boolean> vmIsAllAgreed = null;
                        if (vm != null) {
                            // read vm.isAllAgreed
                            vmIsAllAgreed = vm.isAllAgreed();
                        }
                        updateLiveDataRegistration(4, vmIsAllAgreed);

                        // read safeUnbox(vm.isAllAgreed.getValue())
                        vmIsAllAgreedObserveGet = ViewDataBinding.safeUnbox(vmIsAllAgreed != null ? vmIsAllAgreed.getValue() : null);

                    // Records the branch taken: 0x400 when all are agreed, 0x200 otherwise. Only
                    // 0x400 is tested below.
                    if (allAgreedDirtyFlags != 0) {
                        if (vmIsAllAgreedObserveGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                } else {
                        vmIsAllAgreedObserveGet = false;
                }
                if ((dirtyFlags & 0x160L) != 0) {
                        MutableLiveData<Boolean> vmIsAutoChargePolicyAgreed = null;
                        if (vm != null) {
                            // read vm.isAutoChargePolicyAgreed
                            vmIsAutoChargePolicyAgreed = vm.getSecondAgreed();
                        }
                        updateLiveDataRegistration(5, vmIsAutoChargePolicyAgreed);

                        // read safeUnbox(vm.isAutoChargePolicyAgreed.getValue())
                        vmIsAutoChargePolicyAgreedObserveGet = ViewDataBinding.safeUnbox(vmIsAutoChargePolicyAgreed != null ? vmIsAutoChargePolicyAgreed.getValue() : null);
                } else {
                        vmIsAutoChargePolicyAgreedObserveGet = false;
                }
        } else {
                // Nothing input-related is dirty, and every view write below needs a bit inside
                // 0x1ff, so these defaults are never applied.
                vmSubmitButtonTextObserveGet = null;
                vmIsAutoChargePolicyAgreedObserveGet = false;
                vmIsFinancialPolicyAgreedObserveGet = false;
                vmIsPpAgreedObserveGet = false;
                vmIsAllAgreedObserveGet = false;
        }

        boolean submitButtonEnabled;
        // The request flag is read and observed only on the 0x400 branch. For example, isAllAgreed
        // true with isRequestInProcess false sets 0x400 and gives true. isAllAgreed false leaves
        // 0x400 clear, skips the read and gives false.
        if ((dirtyFlags & 0x400L) != 0) {
                LiveData<Boolean> sharedVmIsRequestInProcess = null;
                if (sharedVm != null) {
                    // read sharedVm.isRequestInProcess
                    sharedVmIsRequestInProcess = sharedVm.getEnabled();
                }
                updateLiveDataRegistration(2, sharedVmIsRequestInProcess);

                // read !safeUnbox(sharedVm.isRequestInProcess.getValue())
                submitButtonEnabled = !ViewDataBinding.safeUnbox(sharedVmIsRequestInProcess != null ? sharedVmIsRequestInProcess.getValue() : null);
        } else {
                submitButtonEnabled = false;
        }
        // read vm.isAllAgreed.getValue() && !sharedVm.isRequestInProcess.getValue()
        long submitButtonDirtyFlags = dirtyFlags & 0x1d4L;
        // Forces false when no 0x1d4 bit is set or not all are agreed. In the first case the value
        // is never applied, so only the second case affects the button.
        if (submitButtonDirtyFlags == 0 || !vmIsAllAgreedObserveGet) {
                submitButtonEnabled = false;
        }
        // Each view is written only when a bit in its mask is set. 0x150 is the all-agreed bit
        // plus the view model and full-invalidation bits.
        if ((dirtyFlags & 0x150L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeAllCheckbox, vmIsAllAgreedObserveGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.autoChargeAgreementCheckbox, vmIsAutoChargePolicyAgreedObserveGet);
        }
        // The inverse listeners are attached only on full invalidation: in the first pass after
        // construction and after any later invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoChargeAgreementCheckbox, null, autoChargeCallback);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.financialAgreementCheckbox, null, financialCallback);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ppAgreementCheckbox, null, ppCallback);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.financialAgreementCheckbox, vmIsFinancialPolicyAgreedObserveGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.ppAgreementCheckbox, vmIsPpAgreedObserveGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // The text is null when the view model or its LiveData is absent.
            TextViewBindingAdapter.setText(this.submitButton, vmSubmitButtonTextObserveGet);
        }
        if (submitButtonDirtyFlags != 0) {
            // Applied whenever any 0x1d4 bit is set, including when not all are agreed, which then
            // disables the button.
            this.submitButton.setEnabled(submitButtonEnabled);
        }
    }
    @Override
    public void setPaymentManagementViewModel(@androidx.annotation.Nullable PaymentManagementViewModel SharedVm) {
        // Sets 0x80, which only the 0x1d4 mask includes, so only isAllAgreed and the enabled state
        // are recomputed. Id 33 is the same id that setVariable maps to this setter.
        this.mPaymentManagementViewModel = SharedVm;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setPaymentMethodForKrUpdateViewModel(@androidx.annotation.Nullable PaymentMethodForKrUpdateViewModel Vm) {
        // Sets 0x40, which every LiveData mask includes, so all of this view model's LiveData are
        // re-read and re-registered.
        this.mPaymentMethodForKrUpdateViewModel = Vm;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any bit counts as pending, including the initial -1 and 0x100.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. An unknown id leaves
        // both view models untouched and returns false, and a wrongly typed value fails the cast.
        if (50 == variableId) {
            setPaymentMethodForKrUpdateViewModel((PaymentMethodForKrUpdateViewModel) variable);
        }
        else if (33 == variableId) {
            setPaymentManagementViewModel((PaymentManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x100 alone suffices: every mask in
                // executeBindings contains it.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

}
