/*
 * Declares the abstract binding for the fragment_email_code_verification layout. It keeps final
 * references to the screen's buttons, toolbar, AuthCodeInputField and error text, plus a bindable
 * EmailCodeVerificationViewModel whose setter a subclass implements. The static inflate and bind
 * factories resolve against that layout id through ViewDataBinding.inflateInternal or bind. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.auth.emailVerification.EmailCodeVerificationViewModel;
import to.valreza.android.ui.common.AuthCodeInputField;

public abstract class EmailCodeVerificationFragmentBinding extends ViewDataBinding {

  /**
   * getViewModel reads this field. It is null until something assigns it.
   */
  @androidx.databinding.Bindable
  protected EmailCodeVerificationViewModel viewModel;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final AuthCodeInputField codeInputView;

  @NonNull
  public final AppCompatTextView emailCodeVerificationDesc;

  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final MaterialButton verificationButton;

  @NonNull
  public final AppCompatTextView verificationCodeErrText;

  /**
   * The subclass's super call must pass the views in exactly this order. With three
   * MaterialButton, two ConstraintLayout and two AppCompatTextView parameters, swapping two
   * arguments of the same type would still compile but bind the wrong views.
   */
  public EmailCodeVerificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, ConstraintLayout buttonLayout, AuthCodeInputField codeInputView,
      AppCompatTextView emailCodeVerificationDesc, MaterialButton resendButton, ConstraintLayout toolbar,
      MaterialButton verificationButton, AppCompatTextView verificationCodeErrText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buttonLayout = buttonLayout;
    this.codeInputView = codeInputView;
    this.emailCodeVerificationDesc = emailCodeVerificationDesc;
    this.resendButton = resendButton;
    this.toolbar = toolbar;
    this.verificationButton = verificationButton;
    this.verificationCodeErrText = verificationCodeErrText;
  }

  /**
   * Null is accepted, and the subclass decides how a null model is reflected in the views.
   */
  public abstract void setViewModel(@Nullable EmailCodeVerificationViewModel viewModel);

  @Nullable
  public EmailCodeVerificationViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static EmailCodeVerificationFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached, so the caller must attach the returned root
    // view.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmailCodeVerificationFragmentBinding inflateViewWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters for the inflated top view. attachToRoot decides
    // whether the tree is also added to it.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailCodeVerificationFragmentBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_code_verification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EmailCodeVerificationFragmentBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same layout as the method above, but with no parent, so the root element's layout parameters
    // are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_code_verification, null, false, component);
  }

  public static EmailCodeVerificationFragmentBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailCodeVerificationFragmentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind returns a plain ViewDataBinding, so unlike the inflate paths this one casts. The view
    // is expected to be the root of fragment_email_code_verification.
    return (EmailCodeVerificationFragmentBinding)bind(component, view, R.layout.fragment_email_code_verification);
  }
}
