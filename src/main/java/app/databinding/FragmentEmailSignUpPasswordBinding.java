/*
 * Holds the views of the email sign-up password step: back and next buttons, the description text,
 * the TextArea password input, a visibility toggle button and the toolbar. It also carries a
 * bindable EmailSignUpPasswordViewModel. Instances come only from ViewDataBinding.inflateInternal
 * or bind with the fragment_email_sign_up_password layout id. The default-component overloads
 * forward to the deprecated ones. setViewModel is left to a concrete subclass, while getViewModel
 * just reads the shared field.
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
import to.valreza.android.auth.EmailSignUpPasswordViewModel;
import to.valreza.android.component.TextArea;

public abstract class FragmentEmailSignUpPasswordBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final AppCompatTextView passwordDescText;

  @NonNull
  public final TextArea passwordInput;

  @NonNull
  public final MaterialButton passwordVisibilityButton;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Has no initializer, so it is null until something assigns it; getViewModel returns it without
   * any check.
   */
  @Bindable
  protected EmailSignUpPasswordViewModel viewModel;

  /**
   * Six view references are stored in parameter order. The three MaterialButton parameters share a
   * type, so a misordered call would silently swap back, next and visibility buttons.
   */
  public FragmentEmailSignUpPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton backButton, MaterialButton nextButton,
      AppCompatTextView passwordDescText, TextArea passwordInput,
      MaterialButton passwordVisibilityButton, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.passwordDescText = passwordDescText;
    this.passwordInput = passwordInput;
    this.passwordVisibilityButton = passwordVisibilityButton;
    this.toolbar = toolbar;
  }

  /**
   * Left abstract: a concrete binding for this layout supplies the assignment and rebind logic, as
   * BlockSettingBindingImpl does for its own model.
   */
  public abstract void setViewModel(@Nullable EmailSignUpPasswordViewModel viewModel);

  @Nullable
  public EmailSignUpPasswordViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentEmailSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller decides where the root goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEmailSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id fixes which layout is inflated. The runtime returns the matching concrete
    // binding, typed here by the generic argument.
    return ViewDataBinding.<FragmentEmailSignUpPasswordBinding>inflateInternal(inflater, R.layout.fragment_email_sign_up_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEmailSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmailSignUpPasswordBinding>inflateInternal(inflater, R.layout.fragment_email_sign_up_password, null, false, component);
  }

  public static FragmentEmailSignUpPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailSignUpPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_email_sign_up_password, otherwise the cast of the looked-up
    // binding fails.
    return (FragmentEmailSignUpPasswordBinding)bind(component, view, R.layout.fragment_email_sign_up_password);
  }
}
