/*
 * Declares the view references and two bindable view models for the withdrawal bank input layout,
 * along with static factories that inflate or bind that layout. Every view reference is final and
 * filled once by the constructor, so a subclass supplies the views in the constructor's parameter
 * order. The concrete setters for the two view models are left to that subclass. The inflate and
 * bind overloads without a component fetch DataBindingUtil.getDefaultComponent() and delegate to
 * deprecated overloads that pass R.layout.fragment_withdraw_input_bank_kr to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.withdraw.WithdrawInputBankKrViewModel;
import to.valreza.android.ui.withdraw.WithdrawViewModel;

/**
 * Abstract because setWithdrawViewModel and setWithdrawInputBankKrViewModel have no body here;
 * instances are obtained through inflate or bind.
 */
public abstract class WithdrawInputBankKrBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton bankBookDeleteButton;

  @NonNull
  public final AppCompatImageView bankBookPreview;

  @NonNull
  public final MaterialButton bankBookUploadButton;

  @NonNull
  public final MaterialButton bankChangeButton;

  /**
   * bankEditText is typed as an AppCompatTextView, not an editable field, so editing methods from
   * AppCompatEditText are not available on it without a cast.
   */
  @NonNull
  public final AppCompatTextView bankEditText;

  @NonNull
  public final RecyclerView bankList;

  @NonNull
  public final MaterialButton bankSelectButton;

  @NonNull
  public final ConstraintLayout bankSelectionLayer;

  @NonNull
  public final MaterialButton bankSelectionLayerCloseButton;

  @NonNull
  public final TextView bankSelectionLayerTitle;

  @NonNull
  public final AppCompatEditText holderEnFirstName;

  /**
   * holderEnFirstNameUnderline and phoneNumberEditTextLine are plain View references, so only View
   * methods such as visibility or background apply to them without a cast.
   */
  @NonNull
  public final View holderEnFirstNameUnderline;

  @NonNull
  public final AppCompatEditText holderEnLastName;

  @NonNull
  public final MaterialButton idDeleteButton;

  @NonNull
  public final AppCompatImageView idPreview;

  @NonNull
  public final MaterialButton idUploadButton;

  @NonNull
  public final AppCompatEditText phoneNumberEditText;

  @NonNull
  public final View phoneNumberEditTextLine;

  @NonNull
  public final MaterialButton showTermsButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ConstraintLayout submitButtonLayout;

  @NonNull
  public final TextView submitButtonTitle;

  @NonNull
  public final AppCompatCheckBox termsAgreeCheckBox;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A ConstraintLayout Barrier draws nothing itself; it only gives other views a position that
   * follows the views it references.
   */
  @NonNull
  public final Barrier verificationCodeButtonBarrier;

  /**
   * Typed as InputFieldVerificationCodeBinding rather than a View, so callers go through that
   * object to reach the views it holds.
   */
  @NonNull
  public final InputFieldVerificationCodeBinding verificationCodeInputLayout;

  @NonNull
  public final MaterialButton verificationCodeRequestButton;

  @NonNull
  public final MaterialButton verificationCodeResendButton;

  @NonNull
  public final AppCompatTextView verificationErrorTextView;

  @NonNull
  public final LinearLayoutCompat verificationSuccessLayout;

  @Bindable
  protected WithdrawViewModel withdrawViewModel;

  @Bindable
  protected WithdrawInputBankKrViewModel withdrawInputBankKrViewModel;

  /**
   * Pass every view in this exact order. Many adjacent parameters share a type, such as
   * MaterialButton or AppCompatEditText, so swapping two of them still compiles but wires the
   * wrong view to a field.
   */
  public WithdrawInputBankKrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton bankBookDeleteButton, AppCompatImageView bankBookPreview,
      MaterialButton bankBookUploadButton, MaterialButton bankChangeButton,
      AppCompatTextView bankEditText, RecyclerView bankList, MaterialButton bankSelectButton,
      ConstraintLayout bankSelectionLayer, MaterialButton bankSelectionLayerCloseButton,
      TextView bankSelectionLayerTitle, AppCompatEditText holderEnFirstName,
      View holderEnFirstNameUnderline, AppCompatEditText holderEnLastName,
      MaterialButton idDeleteButton, AppCompatImageView idPreview, MaterialButton idUploadButton,
      AppCompatEditText phoneNumberEditText, View phoneNumberEditTextLine,
      MaterialButton showTermsButton, MaterialButton submitButton,
      ConstraintLayout submitButtonLayout, TextView submitButtonTitle,
      AppCompatCheckBox termsAgreeCheckBox, Toolbar toolbar,
      Barrier verificationCodeButtonBarrier, InputFieldVerificationCodeBinding verificationCodeInputLayout,
      MaterialButton verificationCodeRequestButton, MaterialButton verificationCodeResendButton,
      AppCompatTextView verificationErrorTextView, LinearLayoutCompat verificationSuccessLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankBookDeleteButton = bankBookDeleteButton;
    this.bankBookPreview = bankBookPreview;
    this.bankBookUploadButton = bankBookUploadButton;
    this.bankChangeButton = bankChangeButton;
    this.bankEditText = bankEditText;
    this.bankList = bankList;
    this.bankSelectButton = bankSelectButton;
    this.bankSelectionLayer = bankSelectionLayer;
    this.bankSelectionLayerCloseButton = bankSelectionLayerCloseButton;
    this.bankSelectionLayerTitle = bankSelectionLayerTitle;
    this.holderEnFirstName = holderEnFirstName;
    this.holderEnFirstNameUnderline = holderEnFirstNameUnderline;
    this.holderEnLastName = holderEnLastName;
    this.idDeleteButton = idDeleteButton;
    this.idPreview = idPreview;
    this.idUploadButton = idUploadButton;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberEditTextLine = phoneNumberEditTextLine;
    this.showTermsButton = showTermsButton;
    this.submitButton = submitButton;
    this.submitButtonLayout = submitButtonLayout;
    this.submitButtonTitle = submitButtonTitle;
    this.termsAgreeCheckBox = termsAgreeCheckBox;
    this.toolbar = toolbar;
    this.verificationCodeButtonBarrier = verificationCodeButtonBarrier;
    this.verificationCodeInputLayout = verificationCodeInputLayout;
    this.verificationCodeRequestButton = verificationCodeRequestButton;
    this.verificationCodeResendButton = verificationCodeResendButton;
    this.verificationErrorTextView = verificationErrorTextView;
    this.verificationSuccessLayout = verificationSuccessLayout;
  }

  /**
   * The concrete setter comes from a subclass; the getter below only returns the stored field.
   */
  public abstract void setWithdrawViewModel(@androidx.annotation.Nullable WithdrawViewModel withdrawViewModel);

  @androidx.annotation.Nullable
  public WithdrawViewModel getWithdrawViewModel() {
    return withdrawViewModel;
  }

  public abstract void setWithdrawInputBankKrViewModel(
      @androidx.annotation.Nullable WithdrawInputBankKrViewModel withdrawInputBankKrViewModel);

  @androidx.annotation.Nullable
  public WithdrawInputBankKrViewModel getWithdrawInputBankKrViewModel() {
    return withdrawInputBankKrViewModel;
  }

  /**
   * Inflates with no parent, so the returned root gets no parent layout parameters and is not
   * attached.
   */
  @NonNull
  public static WithdrawInputBankKrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WithdrawInputBankKrBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_withdraw_input_bank_kr, null, false, component);
  }

  @NonNull
  public static WithdrawInputBankKrBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, and root supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WithdrawInputBankKrBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_withdraw_input_bank_kr, root, attachToRoot, component);
  }

  public static WithdrawInputBankKrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawInputBankKrBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The view must have been inflated from fragment_withdraw_input_bank_kr, or the cast to this
    // type fails.
    return (WithdrawInputBankKrBinding)bind(component, view, R.layout.fragment_withdraw_input_bank_kr);
  }
}
