/*
 * Declares the views and the view-model slot for the email sign-up layout, and provides static
 * entry points that inflate fragment_email_sign_up or bind an existing view of it. Every inflate
 * overload ends in inflateInternal and every bind overload ends in the base bind call, using the
 * default component when none is given. The concrete subclass fills these fields through the
 * constructor and implements setViewModel.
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
import to.valreza.android.auth.EmailSignUpViewModel;
import to.valreza.android.component.TextArea;

public abstract class FragmentEmailSignUpBinding extends ViewDataBinding {

  /**
   * Each view field is final and set once in the constructor from the bound layout, so it refers
   * to the same view for the whole life of the binding.
   */
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton emailClearButton;

  @NonNull
  public final AppCompatTextView emailError;

  @NonNull
  public final TextArea emailInput;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Holds the bound view model; getViewModel reads it directly, so it shows whatever the
   * setViewModel implementation last stored.
   */
  @Bindable
  protected EmailSignUpViewModel viewModel;

  /**
   * _localFieldCount fixes how many observable slots the subclass may register with the base
   * class; the views must arrive in the order of these parameters.
   */
  public FragmentEmailSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, MaterialButton emailClearButton, AppCompatTextView emailError,
      TextArea emailInput, MaterialButton nextButton, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emailClearButton = emailClearButton;
    this.emailError = emailError;
    this.emailInput = emailInput;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
  }

  /**
   * Binds the view with the default binding component.
   *
   * @param view view to bind.
   * @return The instance of {@link FragmentEmailSignUpBinding} with all bindings.
   */
  public static FragmentEmailSignUpBinding bind(@NonNull View view) {
    // Uses the app-wide default component from DataBindingUtil, so a default component set there
    // also applies to this overload.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view view to bind.
   * @param component dataBindingComponent to bind.
   * @return The instance of {@link FragmentEmailSignUpBinding} with all bindings.
   */
  @Deprecated
  public static FragmentEmailSignUpBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view; the cast depends on
    // that id being fragment_email_sign_up.
    return (FragmentEmailSignUpBinding)bind(component, view, R.layout.fragment_email_sign_up);
  }

  /**
   * Inflates the binding.
   *
   * @param inflater inflater to provide {@link LayoutInflater}.
   * @return The instance of {@link FragmentEmailSignUpBinding} with all bindings.
   */
  @NonNull
  public static FragmentEmailSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Follows the no-parent path, so the root view comes back detached.
    return inflateWithComponentNoRoot(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the binding.
   *
   * @param inflater inflater to provide {@link LayoutInflater}.
   * @param root parent {@link ViewGroup}.
   * @param attachToRoot true to attach the inflated view to root, false otherwise.
   * @return The instance of {@link FragmentEmailSignUpBinding} with all bindings.
   */
  @NonNull
  public static FragmentEmailSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only supplies the default component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the binding.
   *
   * @param inflater inflater to provide {@link LayoutInflater}.
   * @param component dataBindingComponent to bind.
   * @return The instance of {@link FragmentEmailSignUpBinding} with all bindings.
   */
  @Deprecated
  @NonNull
  public static FragmentEmailSignUpBinding inflateWithComponentNoRoot(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root is not attached to anything, so layout parameters that
    // depend on a parent are not applied.
    return (FragmentEmailSignUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_sign_up, null, false, component);
  }

  /**
   * Inflates the binding.
   *
   * @param inflater inflater to provide {@link LayoutInflater}.
   * @param root parent {@link ViewGroup}.
   * @param attachToRoot true to attach the inflated view to root, false otherwise.
   * @param component dataBindingComponent to bind.
   * @return The instance of {@link FragmentEmailSignUpBinding} with all bindings.
   */
  @Deprecated
  @NonNull
  public static FragmentEmailSignUpBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; the returned binding wraps the
    // layout's own root either way.
    return (FragmentEmailSignUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_sign_up, root, attachToRoot, component);
  }

  @Nullable
  public EmailSignUpViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations must store the value in viewModel, because getViewModel only returns that
   * field.
   */
  public abstract void setViewModel(@Nullable EmailSignUpViewModel viewModel);
}
