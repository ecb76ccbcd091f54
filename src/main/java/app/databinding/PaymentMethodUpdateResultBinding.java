/*
 * Declares the binding for fragment_payment_method_update_result, which holds a close button, a
 * toolbar, a result text view and a bindable view model. All the static inflate and bind methods
 * resolve to that one layout resource. The forms without a component fill in the default binding
 * component. A concrete subclass supplies setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.billing.PaymentMethodUpdateResultViewModel;

public abstract class PaymentMethodUpdateResultBinding extends ViewDataBinding {

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView updateResultText;


    @Bindable
    protected PaymentMethodUpdateResultViewModel viewModel;

    /**
     * Stores the three views as passed. The local field count goes to ViewDataBinding, which sizes
     * its observer slots from it.
     */
    public PaymentMethodUpdateResultBinding(Object _bindingComponent, View _root, int _localFieldCount, Button closeButton, Toolbar toolbar, TextView updateResultText) {
        super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.toolbar = toolbar;
    this.updateResultText = updateResultText;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable PaymentMethodUpdateResultViewModel viewModel);

  @androidx.annotation.Nullable
  public PaymentMethodUpdateResultViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PaymentMethodUpdateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentMethodUpdateResultBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against a container.
    return ViewDataBinding.<PaymentMethodUpdateResultBinding>inflateInternal(inflater, R.layout.fragment_payment_method_update_result, null, false, component);
  }

  @NonNull
  public static PaymentMethodUpdateResultBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentMethodUpdateResultBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<PaymentMethodUpdateResultBinding>inflateInternal(inflater, R.layout.fragment_payment_method_update_result, root, attachToRoot, component);
  }

  public static PaymentMethodUpdateResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view with an explicit binding component passed as Object.
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static PaymentMethodUpdateResultBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The view must be the root of fragment_payment_method_update_result. The cast relies on the
    // binding class that this layout id selects.
    return (PaymentMethodUpdateResultBinding)bind(component, view, R.layout.fragment_payment_method_update_result);
  }
}
