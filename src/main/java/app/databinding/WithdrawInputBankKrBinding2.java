/*
 * Data-binding implementation of fragment_withdraw_input_bank_kr (the Korean bank account input of
 * the withdraw flow). mapBindings collects the id'd views and the included
 * input_field_verification_code_2 binding into one array and the constructor hands them to
 * WithdrawInputBankKrBinding in its parameter order. The two view models are stored, flagged dirty
 * and announced; the layout binds no expressions, so executeBindings only clears the flags and
 * runs the included binding.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import to.valreza.android.R;
import to.valreza.android.ui.withdraw.WithdrawInputBankKrViewModel;
import to.valreza.android.ui.withdraw.WithdrawViewModel;

public class WithdrawInputBankKrBinding2 extends WithdrawInputBankKrBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(31);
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

  public long mDirtyFlags = -1L;

  public WithdrawInputBankKrBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  public WithdrawInputBankKrBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1,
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
    setContainedBinding(this.verificationCodeInputLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public void setWithdrawViewModel(@Nullable WithdrawViewModel withdrawViewModel) {
    this.withdrawViewModel = withdrawViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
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
    switch (localFieldId) {
      case 0:
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(verificationCodeInputLayout);
  }
}
