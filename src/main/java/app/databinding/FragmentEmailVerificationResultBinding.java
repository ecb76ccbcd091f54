/*
 * Keeps references to the four views of the fragment_email_verification_result layout and one
 * bindable EmailVerificationResultViewModel. The static inflate and bind factories create it
 * through ViewDataBinding with that layout id. After creation the caller supplies the view model
 * with setViewModel, which a concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.auth.emailVerification.EmailVerificationResultViewModel;

public abstract class FragmentEmailVerificationResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatTextView emailVerificationResultDesc;

  /**
   * This toolbar is a ConstraintLayout, not a Toolbar widget, so toolbar methods are not available
   * on it.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Public and bindable. Assigning it directly skips the setViewModel implementation, so use the
   * setter.
   */
  @Bindable
  protected EmailVerificationResultViewModel viewModel;

  /**
   * Stores the four views exactly as passed, without null checks. The first three arguments go
   * unchanged to ViewDataBinding.
   */
  public FragmentEmailVerificationResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout buttonLayout, MaterialButton confirmButton,
      AppCompatTextView emailVerificationResultDesc, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.confirmButton = confirmButton;
    this.emailVerificationResultDesc = emailVerificationResultDesc;
    this.toolbar = toolbar;
  }

  /**
   * Stays null until a view model has been set.
   */
  @Nullable
  public EmailVerificationResultViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations must accept null.
   */
  public abstract void setViewModel(@Nullable EmailVerificationResultViewModel viewModel);

  @NonNull
  public static FragmentEmailVerificationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEmailVerificationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. Whether the root is attached depends only on
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailVerificationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_email_verification_result. All overloads that take a root finish here.
    return ViewDataBinding.<FragmentEmailVerificationResultBinding>inflateInternal(inflater, R.layout.fragment_email_verification_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEmailVerificationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches the view, because the root is null and attachToRoot is false.
    return ViewDataBinding.<FragmentEmailVerificationResultBinding>inflateInternal(inflater, R.layout.fragment_email_verification_result, null, false, component);
  }

  public static FragmentEmailVerificationResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailVerificationResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from fragment_email_verification_result.
    return (FragmentEmailVerificationResultBinding)bind(component, view, R.layout.fragment_email_verification_result);
  }
}
