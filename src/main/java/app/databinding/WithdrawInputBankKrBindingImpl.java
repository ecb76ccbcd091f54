/*
 * Data-binding implementation of fragment_withdraw_input_bank_kr (the Korean bank account input of
 * the withdraw flow). mapBindings collects the id'd views and the included
 * input_field_verification_code_2 binding into one array and the constructor hands them to
 * WithdrawInputBankKrBinding in its parameter order. The two view models are stored, flagged dirty
 * and announced. executeBindings binds the form's six text fields both ways to the withdraw view
 * model's holder names, email, address and account number (the Korean holder name, email, address
 * and account number fields have no ids: slots 31 to 34), shows the chosen bank's name, shows the
 * bank selection layer while the form's view model says it is open and hands the phone
 * verification's step to the included code input; then it runs the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import java.util.List;
import to.valreza.android.R;
import to.valreza.android.model.CodeVerificationSteps;
import to.valreza.android.ui.withdraw.WithdrawInputBankKrViewModel;
import to.valreza.android.ui.withdraw.WithdrawViewModel;

public class WithdrawInputBankKrBindingImpl extends WithdrawInputBankKrBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(35);
    sIncludes.setIncludes(0,
        new String[] {"input_field_verification_code_2"},
        new int[] {26},
        new int[] {R.layout.input_field_verification_code_2});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bankBookDeleteButton, 1);
    sViewsWithIds.put(R.id.bankBookPreview, 2);
    sViewsWithIds.put(R.id.bankBookUploadButton, 3);
    sViewsWithIds.put(R.id.bankChangeButton, 4);
    sViewsWithIds.put(R.id.bankEditText, 5);
    sViewsWithIds.put(R.id.bankList, 6);
    sViewsWithIds.put(R.id.bankSelectButton, 7);
    sViewsWithIds.put(R.id.bankSelectionLayer, 8);
    sViewsWithIds.put(R.id.bankSelectionLayerCloseButton, 9);
    sViewsWithIds.put(R.id.bankSelectionLayerTitle, 10);
    sViewsWithIds.put(R.id.holderEnFirstName, 11);
    sViewsWithIds.put(R.id.holderEnFirstNameUnderline, 12);
    sViewsWithIds.put(R.id.holderEnLastName, 13);
    sViewsWithIds.put(R.id.idDeleteButton, 14);
    sViewsWithIds.put(R.id.idPreview, 15);
    sViewsWithIds.put(R.id.idUploadButton, 16);
    sViewsWithIds.put(R.id.phoneNumberEditText, 17);
    sViewsWithIds.put(R.id.phoneNumberEditTextLine, 18);
    sViewsWithIds.put(R.id.showTermsButton, 19);
    sViewsWithIds.put(R.id.submitButton, 20);
    sViewsWithIds.put(R.id.submitButtonLayout, 21);
    sViewsWithIds.put(R.id.submitButtonTitle, 22);
    sViewsWithIds.put(R.id.termsAgreeCheckBox, 23);
    sViewsWithIds.put(R.id.toolbar, 24);
    sViewsWithIds.put(R.id.verificationCodeButtonBarrier, 25);
    sViewsWithIds.put(R.id.verificationCodeRequestButton, 27);
    sViewsWithIds.put(R.id.verificationCodeResendButton, 28);
    sViewsWithIds.put(R.id.verificationErrorTextView, 29);
    sViewsWithIds.put(R.id.verificationSuccessLayout, 30);
  }

  @NonNull
  public final FrameLayout mboundView0;

  /** The fields without ids: the holder name in Korean, the email, the address and the account number. */
  @NonNull
  public final AppCompatEditText mboundView31, mboundView32, mboundView33, mboundView34;

  /**
   * Bits 0x1 to 0x100: the observed LiveData of slots 0 to 8 (the bank name, the selection layer's
   * flag, the six texts in the order of texts(), then the verification step); 0x200 and 0x400: the
   * two view models; 0x800: the first binding, which installs the text watchers.
   */
  public long mDirtyFlags = -1L;

  /** The six text fields, in the order of the view model's texts. */
  private final TextView[] fields;

  /** Each field's edits go into the withdraw view model's matching text. */
  private final InverseBindingListener[] fieldListeners = new InverseBindingListener[6];

  public WithdrawInputBankKrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }

  public WithdrawInputBankKrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 9,
        (MaterialButton) bindings[1],
        (AppCompatImageView) bindings[2],
        (MaterialButton) bindings[3],
        (MaterialButton) bindings[4],
        (AppCompatTextView) bindings[5],
        (RecyclerView) bindings[6],
        (MaterialButton) bindings[7],
        (ConstraintLayout) bindings[8],
        (MaterialButton) bindings[9],
        (TextView) bindings[10],
        (AppCompatEditText) bindings[11],
        (View) bindings[12],
        (AppCompatEditText) bindings[13],
        (MaterialButton) bindings[14],
        (AppCompatImageView) bindings[15],
        (MaterialButton) bindings[16],
        (AppCompatEditText) bindings[17],
        (View) bindings[18],
        (MaterialButton) bindings[19],
        (MaterialButton) bindings[20],
        (ConstraintLayout) bindings[21],
        (TextView) bindings[22],
        (AppCompatCheckBox) bindings[23],
        (Toolbar) bindings[24],
        (Barrier) bindings[25],
        (InputFieldVerificationCodeBinding) bindings[26],
        (MaterialButton) bindings[27],
        (MaterialButton) bindings[28],
        (AppCompatTextView) bindings[29],
        (LinearLayoutCompat) bindings[30]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView31 = (AppCompatEditText) bindings[31];
    this.mboundView32 = (AppCompatEditText) bindings[32];
    this.mboundView33 = (AppCompatEditText) bindings[33];
    this.mboundView34 = (AppCompatEditText) bindings[34];
    this.fields = new TextView[] {mboundView31, holderEnFirstName, holderEnLastName, mboundView32, mboundView33, mboundView34};
    for (int i = 0; i < fields.length; i++) {
      fields[i].setTag(null);
      final int index = i;
      fieldListeners[i] = () -> {
        WithdrawViewModel vm = withdrawViewModel;
        if (vm != null) texts(vm).get(index).setValue(TextViewBindingAdapter.getTextString(fields[index]));
      };
    }
    setContainedBinding(this.verificationCodeInputLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0xFFFL;
    }
    verificationCodeInputLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (verificationCodeInputLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (50 == variableId) {
      setWithdrawInputBankKrViewModel((WithdrawInputBankKrViewModel) variable);
    } else if (51 == variableId) {
      setWithdrawViewModel((WithdrawViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWithdrawInputBankKrViewModel(@Nullable WithdrawInputBankKrViewModel withdrawInputBankKrViewModel) {
    this.withdrawInputBankKrViewModel = withdrawInputBankKrViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public void setWithdrawViewModel(@Nullable WithdrawViewModel withdrawViewModel) {
    this.withdrawViewModel = withdrawViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    verificationCodeInputLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != 0 || localFieldId < 0 || localFieldId > 8) return false;
    synchronized(this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  /** The form's texts, in the order of the fields. */
  private static List<MutableLiveData<String>> texts(WithdrawViewModel vm) {
    return List.of(vm.getHolderNameInKo(), vm.getFirstNameInEn(), vm.getLastNameInEn(), vm.getEmail(), vm.getAddressInEn(),
        vm.getAccountNumber());
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WithdrawViewModel vm = withdrawViewModel;
    WithdrawInputBankKrViewModel bankKrVm = withdrawInputBankKrViewModel;
    if ((dirtyFlags & 0x401L) != 0) {
      LiveData<String> bankName = vm == null ? null : vm.getBankKrBankName();
      updateLiveDataRegistration(0, bankName);
      TextViewBindingAdapter.setText(bankEditText, bankName == null ? null : bankName.getValue());
    }
    if ((dirtyFlags & 0x202L) != 0) {
      LiveData<Boolean> open = bankKrVm == null ? null : bankKrVm.getLoading();
      updateLiveDataRegistration(1, open);
      bankSelectionLayer.setVisibility(open != null && Boolean.TRUE.equals(open.getValue()) ? View.VISIBLE : View.GONE);
    }
    for (int i = 0; i < fields.length; i++) {
      if ((dirtyFlags & (0x400L | 4L << i)) == 0) continue;
      MutableLiveData<String> text = vm == null ? null : texts(vm).get(i);
      updateLiveDataRegistration(2 + i, text);
      TextViewBindingAdapter.setText(fields[i], text == null ? null : text.getValue());
    }
    if ((dirtyFlags & 0x300L) != 0) {
      MutableLiveData<CodeVerificationSteps> steps = bankKrVm == null ? null : bankKrVm.getMutableSteps();
      updateLiveDataRegistration(8, steps);
      verificationCodeInputLayout.setCodeVerificationSteps(steps == null ? null : steps.getValue());
    }
    if ((dirtyFlags & 0x800L) != 0) {
      for (int i = 0; i < fields.length; i++) TextViewBindingAdapter.setTextWatcher(fields[i], null, null, null, fieldListeners[i]);
    }
    executeBindingsOn(verificationCodeInputLayout);
  }
}
