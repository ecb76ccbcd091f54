/*
 * Abstract data-binding holder for the payment management layout, exposing a ComposeView and the
 * FragmentContainerView used as the nav host. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_payment_management. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class ActivityPaymentManagementBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * _localFieldCount goes straight to ViewDataBinding, where it sizes the table of observed
   * fields. The two views are only stored, so the caller must pass them in this order.
   */
  public ActivityPaymentManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView, FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityPaymentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the result is never attached to anything here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_management, null, false, component);
  }

  @NonNull
  public static ActivityPaymentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflater adds the view to root itself. With a null root the flag
    // has no effect.
    return ViewDataBinding.<ActivityPaymentManagementBinding>inflateInternal(inflater, R.layout.activity_payment_management, root, attachToRoot, component);
  }

  public static ActivityPaymentManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID is passed alongside the view so the library resolves the binding for that
    // layout. The cast relies on view having been inflated from activity_payment_management.
    return (ActivityPaymentManagementBinding) bind(component, view, R.layout.activity_payment_management);
  }
}
