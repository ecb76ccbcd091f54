/*
 * Holds typed references to the views of the withdraw request confirmation dialog layout, plus one
 * bindable view-model slot. Every static factory ends in the data-binding library's bind or
 * inflateInternal with the same layout id. The cast of each result therefore holds only while the
 * library maps that layout to this class. The concrete subclass supplies setViewModel, and
 * getViewModel returns whatever was last stored there, or null before any store.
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

import androidx.annotation.Nullable;
import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.withdraw.WithdrawRequestConfirmDialogViewModel;

public abstract class DialogFragmentWithdrawRequestConfirmBinding
  extends ViewDataBinding
{
  /**
   * Null until a subclass's setViewModel stores a model; getViewModel reads this field directly
   * with no copy or check.
   */
  @Bindable
  protected WithdrawRequestConfirmDialogViewModel viewModel;
  @NonNull
  public final AppCompatTextView agencyName;
  @NonNull
  public final AppCompatTextView bankAccountHolderName;
  @NonNull
  public final AppCompatTextView bankAccountNumber;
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
  public final AppCompatTextView description;
  @NonNull
  public final AppCompatTextView paypalId;
  @NonNull
  public final AppCompatTextView paypalName;
  
  /**
   * The first three arguments go to ViewDataBinding unchanged. The widgets are assigned
   * positionally, so a caller must pass them in the order agencyName, bankAccountHolderName,
   * bankAccountNumber, bankCountry, bankCountryLayout, bankName, bankNameLayout, cancelButton,
   * confirmButton, description, paypalId, paypalName. A swapped pair of the same type would
   * compile but leave the fields pointing at the wrong widgets.
   */
  public DialogFragmentWithdrawRequestConfirmBinding(Object paramObject, View paramView, int paramInt, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2, AppCompatTextView paramAppCompatTextView3, AppCompatTextView paramAppCompatTextView4, LinearLayoutCompat paramLinearLayoutCompat1, AppCompatTextView paramAppCompatTextView5, LinearLayoutCompat paramLinearLayoutCompat2, MaterialButton paramMaterialButton1, MaterialButton paramMaterialButton2, AppCompatTextView paramAppCompatTextView6, AppCompatTextView paramAppCompatTextView7, AppCompatTextView paramAppCompatTextView8)
  {
    super(paramObject, paramView, paramInt);
    this.agencyName = paramAppCompatTextView1;
    this.bankAccountHolderName = paramAppCompatTextView2;
    this.bankAccountNumber = paramAppCompatTextView3;
    this.bankCountry = paramAppCompatTextView4;
    this.bankCountryLayout = paramLinearLayoutCompat1;
    this.bankName = paramAppCompatTextView5;
    this.bankNameLayout = paramLinearLayoutCompat2;
    this.cancelButton = paramMaterialButton1;
    this.confirmButton = paramMaterialButton2;
    this.description = paramAppCompatTextView6;
    this.paypalId = paramAppCompatTextView7;
    this.paypalName = paramAppCompatTextView8;
  }
  
  /**
   * Uses the default component, and the view must be the root of the confirmation layout because
   * bind is asked for exactly that layout id.
   */
  public static DialogFragmentWithdrawRequestConfirmBinding bindView(@NonNull View paramView)
  {
    return bindViewWithComponent(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static DialogFragmentWithdrawRequestConfirmBinding bindViewWithComponent(@NonNull View paramView, @Nullable Object paramObject)
  {
    // The component may be null; the downcast succeeds only when the library resolves this layout
    // id to this binding type.
    return (DialogFragmentWithdrawRequestConfirmBinding)bind(paramObject, paramView, R.layout.dialog_fragment_withdraw_request_confirm);
  }
  
  @NonNull
  public static DialogFragmentWithdrawRequestConfirmBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static DialogFragmentWithdrawRequestConfirmBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // The parent supplies layout parameters, and the boolean decides whether the inflated root is
    // added to it.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static DialogFragmentWithdrawRequestConfirmBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject)
  {
    return (DialogFragmentWithdrawRequestConfirmBinding)inflateInternal(paramLayoutInflater, R.layout.dialog_fragment_withdraw_request_confirm, paramViewGroup, paramBoolean, paramObject);
  }
  
  @Deprecated
  @NonNull
  public static DialogFragmentWithdrawRequestConfirmBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject)
  {
    // Passes a null parent and false, so the root gets no container layout parameters and stays
    // detached until the caller adds it.
    return (DialogFragmentWithdrawRequestConfirmBinding)inflateInternal(paramLayoutInflater, R.layout.dialog_fragment_withdraw_request_confirm, null, false, paramObject);
  }
  
  @Nullable
  public WithdrawRequestConfirmDialogViewModel getViewModel()
  {
    return this.viewModel;
  }
  
  /**
   * Abstract, so each concrete binding decides how a new model reaches the dialog's widgets.
   */
  public abstract void setViewModel(@Nullable WithdrawRequestConfirmDialogViewModel paramWithdrawRequestConfirmDialogViewModel);
}
