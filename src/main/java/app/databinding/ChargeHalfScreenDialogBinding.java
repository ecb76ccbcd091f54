/*
 * Holds the views of the half-screen charge dialog layout and two bindable inputs: a StateFlow of
 * ChargeHalfScreenDialogUiState and a ChargeDialogIntentListener. Callers get an instance from the
 * static inflate or bind methods. Each of these ends in the library's inflateInternal or bind,
 * using the dialog_fragment_charge_half_screen layout and the default component unless one is
 * given. The flow and listener arrive through abstract setters, and the getters only return what
 * the fields hold at the time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import kotlinx.coroutines.flow.StateFlow;

import to.valreza.android.R;
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogIntentListener;
import to.valreza.android.ui.model.payment.chargeDialog.ChargeHalfScreenDialogUiState;

public abstract class ChargeHalfScreenDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView billingItemList;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout chargeDialogLayout;

  @NonNull
  public final TextView heartBalance;

  @NonNull
  public final TextView heartBalanceLabel;

  @NonNull
  public final ProgressBar listLoadingProgress;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Starts null, and getUiStateFlow returns it unchanged, so callers of the getter must cope with
   * null.
   */
  @Bindable
  public StateFlow<ChargeHalfScreenDialogUiState> mUiStateFlow;

  /**
   * Null until assigned; getIntentListener returns it as is.
   */
  @Bindable
  public ChargeDialogIntentListener mIntentListener;

  /**
   * The eight views come from the already inflated layout and are kept in final fields, so they
   * cannot be swapped after construction; _localFieldCount goes straight to ViewDataBinding.
   */
  public ChargeHalfScreenDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView billingItemList, ConstraintLayout bodyLayout,
      ConstraintLayout chargeDialogLayout, TextView heartBalance, TextView heartBalanceLabel,
      ProgressBar listLoadingProgress, TextView title, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billingItemList = billingItemList;
    this.bodyLayout = bodyLayout;
    this.chargeDialogLayout = chargeDialogLayout;
    this.heartBalance = heartBalance;
    this.heartBalanceLabel = heartBalanceLabel;
    this.listLoadingProgress = listLoadingProgress;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  /**
   * Abstract: storing the flow and any rebind it triggers belong to the implementing class, while
   * getUiStateFlow only reads mUiStateFlow.
   */
  public abstract void setUiStateFlow(@Nullable StateFlow<ChargeHalfScreenDialogUiState> uiStateFlow);

  @Nullable
  public StateFlow<ChargeHalfScreenDialogUiState> getUiStateFlow() {
    return mUiStateFlow;
  }

  public abstract void setIntentListener(@Nullable ChargeDialogIntentListener intentListener);

  @Nullable
  public ChargeDialogIntentListener getIntentListener() {
    return mIntentListener;
  }

  /**
   * Same as inflating with no parent, attachToRoot false and the default component, through the
   * two-argument overload.
   */
  @NonNull
  public static ChargeHalfScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChargeHalfScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargeHalfScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding cast to this type.
    return ViewDataBinding.<ChargeHalfScreenDialogBinding>inflateInternal(inflater, R.layout.dialog_fragment_charge_half_screen, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChargeHalfScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChargeHalfScreenDialogBinding>inflateInternal(inflater, R.layout.dialog_fragment_charge_half_screen, null, false, component);
  }

  /**
   * For a view already inflated from this layout; no new views are created.
   */
  public static ChargeHalfScreenDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargeHalfScreenDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for the view, and the cast assumes the
    // view really came from dialog_fragment_charge_half_screen.
    return (ChargeHalfScreenDialogBinding)bind(component, view, R.layout.dialog_fragment_charge_half_screen);
  }
}
