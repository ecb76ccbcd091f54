/*
 * Keeps references to the views of the fragment_payment_method_update layout: a Stripe
 * CardMultilineWidget for card entry, a country spinner, a submit button and a toolbar. It also
 * holds one bindable PaymentMethodUpdateViewModel. Instances come only from the static inflate and
 * bind factories, which go through ViewDataBinding with this layout id. Callers then supply the
 * view model through setViewModel, which a concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.view.CardMultilineWidget;

import to.valreza.android.R;
import to.valreza.android.ui.billing.PaymentMethodUpdateViewModel;

public abstract class FragmentPaymentMethodUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardInfoTitle;

  /**
   * The card entry widget comes from the Stripe Android library. Read card details from this
   * reference, since the binding does not copy them anywhere.
   */
  @NonNull
  public final CardMultilineWidget cardInputWidget;

  /**
   * Country choices are not set here. Any adapter is attached by code outside this class.
   */
  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final ConstraintLayout countrySpinnerLayout;

  /**
   * The submit button comes with its own layout and title text view, so text and visibility can be
   * set on three separate views.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout submitButtonLayout;

  @NonNull
  public final TextView submitButtonTitle;

  /**
   * Spelled toolBar with a capital B. That name differs from the toolbar field in the other
   * bindings.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * Public and bindable. A direct assignment skips setViewModel.
   */
  @Bindable
  protected PaymentMethodUpdateViewModel viewModel;

  /**
   * Stores the eight views in the order they are passed. Several share the types TextView or
   * ConstraintLayout, so a swapped argument compiles without error.
   */
  public FragmentPaymentMethodUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cardInfoTitle, CardMultilineWidget cardInputWidget,
      AppCompatSpinner countrySpinner, ConstraintLayout countrySpinnerLayout, Button submitButton,
      ConstraintLayout submitButtonLayout, TextView submitButtonTitle, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInfoTitle = cardInfoTitle;
    this.cardInputWidget = cardInputWidget;
    this.countrySpinner = countrySpinner;
    this.countrySpinnerLayout = countrySpinnerLayout;
    this.submitButton = submitButton;
    this.submitButtonLayout = submitButtonLayout;
    this.submitButtonTitle = submitButtonTitle;
    this.toolBar = toolBar;
  }

  @Nullable
  public PaymentMethodUpdateViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations must accept null.
   */
  public abstract void setViewModel(@Nullable PaymentMethodUpdateViewModel viewModel);

  @NonNull
  public static FragmentPaymentMethodUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPaymentMethodUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentMethodUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_payment_method_update. Both root-taking overloads route here with the
    // component they were given.
    return ViewDataBinding.<FragmentPaymentMethodUpdateBinding>inflateInternal(inflater, R.layout.fragment_payment_method_update, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentMethodUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view stays detached.
    return ViewDataBinding.<FragmentPaymentMethodUpdateBinding>inflateInternal(inflater, R.layout.fragment_payment_method_update, null, false, component);
  }

  public static FragmentPaymentMethodUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentMethodUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from fragment_payment_method_update.
    return (FragmentPaymentMethodUpdateBinding)bind(component, view, R.layout.fragment_payment_method_update);
  }
}
