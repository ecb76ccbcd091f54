/*
 * Holds the views of the email-verification-required screen, plus a bindable viewModel of type
 * EmailVerificationRequiredViewModel. The views are a back button, a toolbar, a button container,
 * the current email text and three action buttons. The static inflate and bind methods route to
 * the library's inflateInternal or bind with R.layout.fragment_email_verification_required.
 * setViewModel is left to a concrete subclass. The fields are final and set once from constructor
 * arguments in positional order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.auth.emailVerification.EmailVerificationRequiredViewModel;

public abstract class EmailVerificationRequiredFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final AppCompatTextView currentEmail;

  @NonNull
  public final MaterialButton loginOtherAccountButton;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final MaterialButton updateAuthEmailButton;

  @NonNull
  public final MaterialButton verificationButton;

  /**
   * Starts null; getViewModel returns whatever this field currently holds.
   */
  @Bindable
  protected EmailVerificationRequiredViewModel viewModel;

  /**
   * Four MaterialButton parameters share a type. Only their order keeps backButton,
   * loginOtherAccountButton, updateAuthEmailButton and verificationButton apart.
   */
  public EmailVerificationRequiredFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton backButton, ConstraintLayout buttonLayout,
      AppCompatTextView currentEmail, MaterialButton loginOtherAccountButton,
      ConstraintLayout toolbar, MaterialButton updateAuthEmailButton,
      MaterialButton verificationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buttonLayout = buttonLayout;
    this.currentEmail = currentEmail;
    this.loginOtherAccountButton = loginOtherAccountButton;
    this.toolbar = toolbar;
    this.updateAuthEmailButton = updateAuthEmailButton;
    this.verificationButton = verificationButton;
  }

  @Nullable
  public EmailVerificationRequiredViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable EmailVerificationRequiredViewModel viewModel);

  @NonNull
  public static EmailVerificationRequiredFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflater attaches the view to root
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailVerificationRequiredFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmailVerificationRequiredFragmentBinding>inflateInternal(inflater, R.layout.fragment_email_verification_required, root, attachToRoot, component);
  }

  @NonNull
  public static EmailVerificationRequiredFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailVerificationRequiredFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view with no parent, for callers that add the view later.
    return ViewDataBinding.<EmailVerificationRequiredFragmentBinding>inflateInternal(inflater, R.layout.fragment_email_verification_required, null, false, component);
  }

  public static EmailVerificationRequiredFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailVerificationRequiredFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind here is ViewDataBinding's own static method, given the layout id the view came from.
    // The cast fails if that call yields a different binding type.
    return (EmailVerificationRequiredFragmentBinding)bind(component, view, R.layout.fragment_email_verification_required);
  }
}
