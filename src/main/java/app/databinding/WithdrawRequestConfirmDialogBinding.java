/*
 * Binds a withdrawal confirmation dialog to a WithdrawRequestConfirmDialogViewModel, showing only
 * those of the bank, agency and PayPal sections whose sub-state is present in the current UI
 * state. The uiState StateFlow is registered in slot 0, so each emission calls onUiStateChanged,
 * which sets bit 0x1 in mDirtyFlags. setViewModel sets 0x2 and invalidateAll sets 0x4.
 * executeBindings then takes the flags, reads the state value once and updates all three section
 * visibilities together, since any of the three bits affects all of them, and fills the
 * description and each section's lines from its sub-state (a bank's country and name lines are
 * hidden when it has none).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.flow.StateFlow;

import to.valreza.android.R;
import to.valreza.android.model.WithdrawRequestConfirmDialogAgencyInfoUiState;
import to.valreza.android.model.WithdrawRequestConfirmDialogBankInfoUiState;
import to.valreza.android.model.WithdrawRequestConfirmDialogPaypalInfoUiState;
import to.valreza.android.model.WithdrawRequestConfirmDialogUiState;
import to.valreza.android.ui.withdraw.WithdrawRequestConfirmDialogViewModel;

public class WithdrawRequestConfirmDialogBinding extends DialogFragmentWithdrawRequestConfirmBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Lists id-only views and their slots; slots 0 to 3 are the root and the three section layouts,
   * which are located by tag and handled in this class.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.bankAccountHolderName, 5);
    sViewsWithIds.put(R.id.bankCountryLayout, 6);
    sViewsWithIds.put(R.id.bankCountry, 7);
    sViewsWithIds.put(R.id.bankNameLayout, 8);
    sViewsWithIds.put(R.id.bankName, 9);
    sViewsWithIds.put(R.id.bankAccountNumber, 10);
    sViewsWithIds.put(R.id.agencyName, 11);
    sViewsWithIds.put(R.id.paypalName, 12);
    sViewsWithIds.put(R.id.paypalId, 13);
    sViewsWithIds.put(R.id.cancelButton, 14);
    sViewsWithIds.put(R.id.confirmButton, 15);
  }
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final LinearLayoutCompat rootLayout;
  @NonNull
  public final LinearLayoutCompat bankLayout;
  @NonNull
  public final LinearLayoutCompat agencyLayout;
  @NonNull
  public final LinearLayoutCompat paypalLayout;

  public WithdrawRequestConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public WithdrawRequestConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single observable slot, used for the uiState StateFlow.
    super(bindingComponent, root, 1
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[7]
        , (LinearLayoutCompat) bindings[6]
        , (AppCompatTextView) bindings[9]
        , (LinearLayoutCompat) bindings[8]
        , (MaterialButton) bindings[14]
        , (MaterialButton) bindings[15]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[12]
        );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.bankLayout = (LinearLayoutCompat) bindings[1];
    this.bankLayout.setTag(null);
    this.agencyLayout = (LinearLayoutCompat) bindings[2];
    this.agencyLayout.setTag(null);
    this.paypalLayout = (LinearLayoutCompat) bindings[3];
    this.paypalLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Leaves only 0x4, which falls inside the 0x7 mask, so the next pass rereads the state and
        // resets every section.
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
    // Handles only variable id 50; other ids return false.
    if (50 == variableId) {
      setViewModel((WithdrawRequestConfirmDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable WithdrawRequestConfirmDialogViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The only slot is 0, the uiState StateFlow; any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onUiStateChanged((StateFlow<WithdrawRequestConfirmDialogUiState>) object, fieldId);
    }
    return false;
  }
  public final boolean onUiStateChanged(StateFlow<WithdrawRequestConfirmDialogUiState> VmUiState, int fieldId) {
    // Only fieldId 0 marks the binding dirty.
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
    // Copies and clears the flags under the lock, so a state emission during this pass sets new
    // bits for a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean vmUiStateValueAgencyInfoUiStateJavaLangObjectNull = false;
    boolean vmUiStateValueBankInfoUiStateJavaLangObjectNull1 = false;
    WithdrawRequestConfirmDialogViewModel viewModel = this.viewModel;
    WithdrawRequestConfirmDialogBankInfoUiState vmUiStateValueBankInfoUiState = null;
    boolean vmUiStateValueJavaLangObjectNull1 = false;
    WithdrawRequestConfirmDialogAgencyInfoUiState vmUiStateValueAgencyInfoUiState = null;
    WithdrawRequestConfirmDialogPaypalInfoUiState vmUiStateValuePaypalInfoUiState = null;
    String vmUiStateValuePaypalInfoUiStateName = null;
    String vmUiStateValuePaypalInfoUiStatePaypalId = null;
    String vmUiStateValueDescription = null;
    String vmUiStateValueBankInfoUiStateHolderName = null;
    String vmUiStateValueBankInfoUiStateCountry = null;
    String vmUiStateValueBankInfoUiStateName = null;
    String vmUiStateValueBankInfoUiStateAccountNumber = null;
    String vmUiStateValueAgencyInfoUiStateName = null;
    StateFlow<WithdrawRequestConfirmDialogUiState> vmUiState = null;
    WithdrawRequestConfirmDialogUiState vmUiStateValue = null;

    // Bits 0x1, 0x2 and 0x4 all lead to the same full reread, since every view here depends on the
    // one state value.
    if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.uiState
                    vmUiState = viewModel.getUiState();
                }
                // Moves slot 0 to the current view model's uiState, or to nothing when the view
                // model is null, so future emissions reach onUiStateChanged.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);


                if (vmUiState != null) {
                    // read viewModel.uiState.getValue()
                    vmUiStateValue = vmUiState.getValue();
                }

                // With no state value, all three sub-states stay null and every section is hidden
                // below.
                if (vmUiStateValue != null) {
                    // read viewModel.uiState.value.agencyInfoUiState
                    vmUiStateValueAgencyInfoUiState = vmUiStateValue.getAgencyInfoUiState();
                    // read viewModel.uiState.value.paypalInfoUiState
                    vmUiStateValuePaypalInfoUiState = vmUiStateValue.getPaypalInfoUiState();
                    // read viewModel.uiState.value.bankInfoUiState
                    vmUiStateValueBankInfoUiState = vmUiStateValue.getBankInfoUiState();
                    // read viewModel.uiState.value.getDescription(getRoot().getContext())
                    vmUiStateValueDescription = vmUiStateValue.getDescription(getRoot().getContext());
                }
                if (vmUiStateValueBankInfoUiState != null) {
                    // read the bank sub-state's lines; country and name are null when the data has none
                    vmUiStateValueBankInfoUiStateHolderName = vmUiStateValueBankInfoUiState.getBankAccountHolderName(getRoot().getContext());
                    vmUiStateValueBankInfoUiStateCountry = vmUiStateValueBankInfoUiState.getBankCountry(getRoot().getContext());
                    vmUiStateValueBankInfoUiStateName = vmUiStateValueBankInfoUiState.getBankName(getRoot().getContext());
                    vmUiStateValueBankInfoUiStateAccountNumber = vmUiStateValueBankInfoUiState.getBankAccountNumber(getRoot().getContext());
                }
                if (vmUiStateValueAgencyInfoUiState != null) {
                    // read viewModel.uiState.value.agencyInfoUiState.getAgencyName(getRoot().getContext())
                    vmUiStateValueAgencyInfoUiStateName = vmUiStateValueAgencyInfoUiState.getAgencyName(getRoot().getContext());
                }
                if (vmUiStateValuePaypalInfoUiState != null) {
                    // read viewModel.uiState.value.paypalInfoUiState.getName(getRoot().getContext())
                    vmUiStateValuePaypalInfoUiStateName = vmUiStateValuePaypalInfoUiState.getName(getRoot().getContext());
                    // read viewModel.uiState.value.paypalInfoUiState.getPaypalId(getRoot().getContext())
                    vmUiStateValuePaypalInfoUiStatePaypalId = vmUiStateValuePaypalInfoUiState.getPaypalId(getRoot().getContext());
                }


                // read (viewModel.uiState.value.agencyInfoUiState) != (null)
                vmUiStateValueAgencyInfoUiStateJavaLangObjectNull = (vmUiStateValueAgencyInfoUiState) != (null);
                // read (viewModel.uiState.value.paypalInfoUiState) != (null)
                vmUiStateValueJavaLangObjectNull1 = (vmUiStateValuePaypalInfoUiState) != (null);
                // read (viewModel.uiState.value.bankInfoUiState) != (null)
                vmUiStateValueBankInfoUiStateJavaLangObjectNull1 = (vmUiStateValueBankInfoUiState) != (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateValueAgencyInfoUiStateJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateValueJavaLangObjectNull1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUiStateValueBankInfoUiStateJavaLangObjectNull1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
    }

    if ((dirtyFlags & 0x7L) != 0) {

        // Example: a state with a bank sub-state and null agency and PayPal sub-states shows
        // bankLayout and sets the other two to GONE; a null view model hides all three.
        this.bankLayout.setVisibility(((vmUiStateValueBankInfoUiStateJavaLangObjectNull1) ? (View.VISIBLE) : (View.GONE)));
        this.agencyLayout.setVisibility(((vmUiStateValueAgencyInfoUiStateJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE)));
        this.paypalLayout.setVisibility(((vmUiStateValueJavaLangObjectNull1) ? (View.VISIBLE) : (View.GONE)));
        TextViewBindingAdapter.setText(this.paypalName, vmUiStateValuePaypalInfoUiStateName);
        TextViewBindingAdapter.setText(this.paypalId, vmUiStateValuePaypalInfoUiStatePaypalId);
        TextViewBindingAdapter.setText(this.description, vmUiStateValueDescription);
        TextViewBindingAdapter.setText(this.bankAccountHolderName, vmUiStateValueBankInfoUiStateHolderName);
        TextViewBindingAdapter.setText(this.bankCountry, vmUiStateValueBankInfoUiStateCountry);
        this.bankCountryLayout.setVisibility(vmUiStateValueBankInfoUiStateCountry != null ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(this.bankName, vmUiStateValueBankInfoUiStateName);
        this.bankNameLayout.setVisibility(vmUiStateValueBankInfoUiStateName != null ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(this.bankAccountNumber, vmUiStateValueBankInfoUiStateAccountNumber);
        TextViewBindingAdapter.setText(this.agencyName, vmUiStateValueAgencyInfoUiStateName);
    }
}
}
