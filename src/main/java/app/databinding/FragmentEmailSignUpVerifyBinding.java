/*
 * Holds typed references to the views of the fragment_email_sign_up_verify layout, including the
 * code-entry field and the back, next and resend controls, plus a bindable
 * EmailSignUpVerifyViewModel. The static inflate overloads build that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * Both fall back to DataBindingUtil's default component when none is given. Writing the view model
 * is left to a subclass through the abstract setViewModel, while getViewModel only reads the
 * field.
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

import to.valreza.android.R;
import to.valreza.android.auth.EmailSignUpVerifyViewModel;
import to.valreza.android.ui.common.AuthCodeInputField;

public abstract class FragmentEmailSignUpVerifyBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final AppCompatTextView emailVerifyDesc;

  @NonNull
  public final AppCompatTextView emailVerifyErrText;

  @NonNull
  public final AppCompatTextView emailVerifyTitle;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final AuthCodeInputField pinInputField;

  @NonNull
  public final AppCompatTextView resendVerifyCodeButton;

  @NonNull
  public final ConstraintLayout toolbar;

  @Bindable
  protected EmailSignUpVerifyViewModel viewModel;

  /**
   * Called by the concrete binding with views it already found in the layout, and
   * _localFieldCount, its number of observed fields, is handed to ViewDataBinding unchanged.
   */
  public FragmentEmailSignUpVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, AppCompatTextView emailVerifyDesc, AppCompatTextView emailVerifyErrText,
      AppCompatTextView emailVerifyTitle, MaterialButton nextButton, AuthCodeInputField pinInputField,
      AppCompatTextView resendVerifyCodeButton, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emailVerifyDesc = emailVerifyDesc;
    this.emailVerifyErrText = emailVerifyErrText;
    this.emailVerifyTitle = emailVerifyTitle;
    this.nextButton = nextButton;
    this.pinInputField = pinInputField;
    this.resendVerifyCodeButton = resendVerifyCodeButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentEmailSignUpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component DataBindingUtil currently holds as its default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailSignUpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // No parent and no attaching, so the returned root view is detached and the caller must add it
    // somewhere.
    return ViewDataBinding.<FragmentEmailSignUpVerifyBinding>inflateInternal(inflater, R.layout.fragment_email_sign_up_verify, null, false, component);
  }

  @NonNull
  public static FragmentEmailSignUpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailSignUpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<FragmentEmailSignUpVerifyBinding>inflateInternal(inflater, R.layout.fragment_email_sign_up_verify, root, attachToRoot, component);
  }

  public static FragmentEmailSignUpVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailSignUpVerifyBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Returns the binding for a view inflated from fragment_email_sign_up_verify, and the cast
    // expects that layout's binding type.
    return (FragmentEmailSignUpVerifyBinding)bind(component, view, R.layout.fragment_email_sign_up_verify);
  }

  @androidx.annotation.Nullable
  public EmailSignUpVerifyViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Left abstract so the concrete binding decides how a new model reaches the views.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable EmailSignUpVerifyViewModel viewModel);
}
