/*
 * Declares the view references and the bindable view model for the subscription checkout layout.
 * Concrete subclasses supply setViewModel and the code that applies it to the views. Every inflate
 * and bind overload ends in the library call for layout activity_subscription_checkout, uses the
 * default component when none is passed, and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.subscription.checkout.SubscriptionCheckoutViewModel;

public abstract class ActivitySubscriptionCheckoutBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ConstraintLayout webViewContainer;

  /**
   * Holds the view model last stored by the subclass's setViewModel; getViewModel returns it as is
   * and may return null.
   */
  @Bindable
  protected SubscriptionCheckoutViewModel viewModel;

  public ActivitySubscriptionCheckoutBinding(final Object _bindingComponent,
      final View _root, final int _localFieldCount, final MaterialButton backButton,
      final ConstraintLayout toolbarLayout,
      final ConstraintLayout webViewContainer) {
    // _localFieldCount goes to the superclass, which sizes its observable-field slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.toolbarLayout = toolbarLayout;
    this.webViewContainer = webViewContainer;
  }

  @androidx.annotation.Nullable
  public SubscriptionCheckoutViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(
      @androidx.annotation.Nullable final SubscriptionCheckoutViewModel viewModel);

  @NonNull
  public static ActivitySubscriptionCheckoutBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false, through the component-taking
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubscriptionCheckoutBinding inflate(
      @NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup root,
      final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionCheckoutBinding inflate(
      @NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup root,
      final boolean attachToRoot, @androidx.annotation.Nullable final Object component) {
    // The cast relies on this layout id mapping to a subclass of this type; any other result
    // throws ClassCastException.
    return (ActivitySubscriptionCheckoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_subscription_checkout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionCheckoutBinding inflate(
      @NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final Object component) {
    return (ActivitySubscriptionCheckoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_subscription_checkout, null, false, component);
  }

  public static ActivitySubscriptionCheckoutBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionCheckoutBinding bind(@NonNull final View view,
      @androidx.annotation.Nullable final Object component) {
    // Binds an already inflated view; the view is expected to be the root of
    // activity_subscription_checkout.
    return (ActivitySubscriptionCheckoutBinding) ViewDataBinding.bind(component, view, R.layout.activity_subscription_checkout);
  }
}
