/*
 * Binds the fragment_find_password_by_email layout. It holds the email EditText, the error
 * TextView for that field, a login TextView, a submit MaterialButton and the toolbar, plus a
 * bindable FindPasswordViewModel. The class is abstract: the static inflate and bind methods
 * resolve the concrete subclass through ViewDataBinding by layout id, and that subclass implements
 * setViewModel. Every overload that takes no component uses DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.auth.FindPasswordViewModel;

/**
 * fragment_find_password_by_email 레이아웃의 databinding 이다.
 */
public abstract class FindPasswordByEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailField;
  @NonNull
  public final TextView errorTextForEmailField;
  @NonNull
  public final TextView loginButton;
  @NonNull
  public final MaterialButton submitButton;
  @NonNull
  public final Toolbar toolbar;
  /**
   * Null until set. Writes should go through setViewModel so the subclass can schedule a rebind.
   * getViewModel only returns this field.
   */
  @Bindable
  protected FindPasswordViewModel viewModel;

  /**
   * The view arguments must come in the same order as the fields: email field, its error text,
   * login button, submit button, then toolbar.
   */
  public FindPasswordByEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailField, TextView errorTextForEmailField, TextView loginButton,
      MaterialButton submitButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailField = emailField;
    this.errorTextForEmailField = errorTextForEmailField;
    this.loginButton = loginButton;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so that the subclass decides how the view model is stored and which bindings it
   * refreshes. Null is allowed.
   */
  public abstract void setViewModel(@Nullable FindPasswordViewModel viewModel);

  @Nullable
  public FindPasswordViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FindPasswordByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindPasswordByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a root that is attached to nothing.
    return ViewDataBinding.<FindPasswordByEmailBinding>inflateInternal(inflater, R.layout.fragment_find_password_by_email, null, false, component);
  }

  @NonNull
  public static FindPasswordByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the future parent as root so the layout params are resolved against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindPasswordByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the resource to inflate and the binding type created for it.
    return ViewDataBinding.<FindPasswordByEmailBinding>inflateInternal(inflater, R.layout.fragment_find_password_by_email, root, attachToRoot, component);
  }

  public static FindPasswordByEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindPasswordByEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from fragment_find_password_by_email.
    return (FindPasswordByEmailBinding)bind(component, view, R.layout.fragment_find_password_by_email);
  }
}
