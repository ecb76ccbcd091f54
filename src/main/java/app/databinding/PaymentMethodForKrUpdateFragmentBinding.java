/*
 * Gives typed access to the card form in fragment_payment_method_for_kr_update: the card number,
 * expiry, birth and password inputs, four agreement checkboxes, three policy text links, the
 * submit button and the toolbar, plus two view-model slots. Instances come only from the static
 * inflate and bind factories. These hand the layout id to ViewDataBinding and get back a concrete
 * subclass, which implements the two abstract setters and decides how a new view model reaches the
 * views. The getters return the stored fields, which stay null until a view model is assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.billing.PaymentManagementViewModel;
import to.valreza.android.ui.billing.PaymentMethodForKrUpdateViewModel;
import to.valreza.android.ui.common.CardNumberEditText;
import to.valreza.android.ui.common.ExpiryDateEditText;

public abstract class PaymentMethodForKrUpdateFragmentBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatCheckBox agreeAllCheckbox;

  @NonNull
  public final AppCompatCheckBox autoChargeAgreementCheckbox;

  @NonNull
  public final EditText birthEditText;

  @NonNull
  public final ExpiryDateEditText cardExpiryEditText;

  @NonNull
  public final CardNumberEditText cardNumberEditText;

  @NonNull
  public final AppCompatCheckBox financialAgreementCheckbox;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final AppCompatCheckBox ppAgreementCheckbox;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewAutoChargePolicyButton;

  @NonNull
  public final TextView viewFinancialPolicyButton;

  @NonNull
  public final TextView viewPrivacyPolicyButton;

  /**
   * Read back by getPaymentManagementViewModel; it holds null until a view model is assigned.
   */
  @Bindable
  public PaymentManagementViewModel mPaymentManagementViewModel;

  @Bindable
  public PaymentMethodForKrUpdateViewModel mPaymentMethodForKrUpdateViewModel;

  /**
   * Called by the concrete subclass after it has found every view in the inflated layout. Each
   * view is stored once in a final field, and _bindingComponent, _root and _localFieldCount go to
   * ViewDataBinding unchanged.
   */
  public PaymentMethodForKrUpdateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox agreeAllCheckbox,
      AppCompatCheckBox autoChargeAgreementCheckbox, EditText birthEditText,
      ExpiryDateEditText cardExpiryEditText, CardNumberEditText cardNumberEditText,
      AppCompatCheckBox financialAgreementCheckbox, EditText passwordEditText,
      AppCompatCheckBox ppAgreementCheckbox, MaterialButton submitButton, Toolbar toolbar,
      TextView viewAutoChargePolicyButton, TextView viewFinancialPolicyButton,
      TextView viewPrivacyPolicyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeAllCheckbox = agreeAllCheckbox;
    this.autoChargeAgreementCheckbox = autoChargeAgreementCheckbox;
    this.birthEditText = birthEditText;
    this.cardExpiryEditText = cardExpiryEditText;
    this.cardNumberEditText = cardNumberEditText;
    this.financialAgreementCheckbox = financialAgreementCheckbox;
    this.passwordEditText = passwordEditText;
    this.ppAgreementCheckbox = ppAgreementCheckbox;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.viewAutoChargePolicyButton = viewAutoChargePolicyButton;
    this.viewFinancialPolicyButton = viewFinancialPolicyButton;
    this.viewPrivacyPolicyButton = viewPrivacyPolicyButton;
  }

  /**
   * Implemented by the concrete subclass; the parameter is marked nullable, so null is an allowed
   * argument.
   */
  public abstract void setPaymentManagementViewModel(
      @Nullable PaymentManagementViewModel paymentManagementViewModel);

  @Nullable
  public PaymentManagementViewModel getPaymentManagementViewModel() {
    return mPaymentManagementViewModel;
  }

  public abstract void setPaymentMethodForKrUpdateViewModel(
      @Nullable PaymentMethodForKrUpdateViewModel paymentMethodForKrUpdateViewModel);

  @Nullable
  public PaymentMethodForKrUpdateViewModel getPaymentMethodForKrUpdateViewModel() {
    return mPaymentMethodForKrUpdateViewModel;
  }

  /**
   * Uses the default binding component and, through the component overload, inflates with no
   * parent and without attaching.
   */
  @NonNull
  public static PaymentMethodForKrUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot go straight through to inflateInternal along with the default binding
   * component; root may be null when not attaching.
   */
  @NonNull
  public static PaymentMethodForKrUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentMethodForKrUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends here: inflateInternal inflates the layout and returns the
    // binding built for it, typed by the explicit generic argument.
    return ViewDataBinding.<PaymentMethodForKrUpdateFragmentBinding>inflateInternal(inflater, R.layout.fragment_payment_method_for_kr_update, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PaymentMethodForKrUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is fixed to null and attach to false, the caller must add the returned
    // root view to a hierarchy itself.
    return ViewDataBinding.<PaymentMethodForKrUpdateFragmentBinding>inflateInternal(inflater, R.layout.fragment_payment_method_for_kr_update, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static PaymentMethodForKrUpdateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentMethodForKrUpdateFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns the general ViewDataBinding type, so the result is cast to this
    // class.
    return (PaymentMethodForKrUpdateFragmentBinding)bind(component, view, R.layout.fragment_payment_method_for_kr_update);
  }
}
