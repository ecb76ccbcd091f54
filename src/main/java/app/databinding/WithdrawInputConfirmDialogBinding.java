/*
 * Holds the views of the dialog_fragment_withdraw_confirm_bank_kr layout, plus two bindable
 * inputs: a StateFlow of WithdrawInputConfirmDialogUiState and a
 * WithdrawInputConfirmDialogIntentListener. The views are the bank and account text views, their
 * two row layouts, and the cancel and confirm buttons. Every static inflate and bind overload ends
 * in the library's inflateInternal or bind with that layout id, using the default component unless
 * one is passed. The flow and listener are supplied through abstract setters, and the getters
 * return whatever the fields hold at that moment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import kotlinx.coroutines.flow.StateFlow;

import to.valreza.android.R;
import to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog.WithdrawInputConfirmDialogIntentListener;
import to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog.WithdrawInputConfirmDialogUiState;

public abstract class WithdrawInputConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accountHolder;

  @NonNull
  public final AppCompatTextView accountNumber;

  @NonNull
  public final AppCompatTextView bankCountry;

  @NonNull
  public final LinearLayoutCompat bankCountryLayout;

  @NonNull
  public final AppCompatTextView bankName;

  @NonNull
  public final LinearLayoutCompat bankNameLayout;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatTextView homeAddress;

  @NonNull
  public final AppCompatTextView phoneNumber;

  /**
   * Starts null and is returned unchanged by getUiStateFlow, so callers of the getter must handle
   * null.
   */
  @Bindable
  public StateFlow<WithdrawInputConfirmDialogUiState> mUiStateFlow;

  /**
   * Null until assigned; getIntentListener returns it as is.
   */
  @Bindable
  public WithdrawInputConfirmDialogIntentListener mIntentListener;

  /**
   * The ten views are taken from the inflated layout and kept in final fields, so they stay fixed
   * for the binding's lifetime; _localFieldCount goes straight to ViewDataBinding.
   */
  public WithdrawInputConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView accountHolder, AppCompatTextView accountNumber,
      AppCompatTextView bankCountry, LinearLayoutCompat bankCountryLayout,
      AppCompatTextView bankName, LinearLayoutCompat bankNameLayout, MaterialButton cancelButton,
      MaterialButton confirmButton, AppCompatTextView homeAddress, AppCompatTextView phoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountHolder = accountHolder;
    this.accountNumber = accountNumber;
    this.bankCountry = bankCountry;
    this.bankCountryLayout = bankCountryLayout;
    this.bankName = bankName;
    this.bankNameLayout = bankNameLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.homeAddress = homeAddress;
    this.phoneNumber = phoneNumber;
  }

  /**
   * Abstract: storing the flow and triggering any rebind belong to the implementing class, while
   * getUiStateFlow only reads the field.
   */
  public abstract void setUiStateFlow(
      @Nullable StateFlow<WithdrawInputConfirmDialogUiState> uiStateFlow);

  @Nullable
  public StateFlow<WithdrawInputConfirmDialogUiState> getUiStateFlow() {
    return mUiStateFlow;
  }

  /**
   * Abstract like the flow setter; getIntentListener only reads mIntentListener.
   */
  public abstract void setIntentListener(
      @Nullable WithdrawInputConfirmDialogIntentListener intentListener);

  @Nullable
  public WithdrawInputConfirmDialogIntentListener getIntentListener() {
    return mIntentListener;
  }

  /**
   * Same as inflating with no parent, attachToRoot false and the default component, through the
   * two-argument overload.
   */
  @NonNull
  public static WithdrawInputConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawInputConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WithdrawInputConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true, and the returned binding is cast
    // to this type.
    return ViewDataBinding.<WithdrawInputConfirmDialogBinding>inflateInternal(inflater, R.layout.dialog_fragment_withdraw_confirm_bank_kr, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WithdrawInputConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WithdrawInputConfirmDialogBinding>inflateInternal(inflater, R.layout.dialog_fragment_withdraw_confirm_bank_kr, null, false, component);
  }

  /**
   * For a view already inflated from this layout; no new views are created.
   */
  public static WithdrawInputConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawInputConfirmDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class for the view, and the cast assumes the
    // view came from dialog_fragment_withdraw_confirm_bank_kr.
    return (WithdrawInputConfirmDialogBinding)bind(component, view, R.layout.dialog_fragment_withdraw_confirm_bank_kr);
  }
}
