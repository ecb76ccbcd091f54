/*
 * Holds the views of the fragment_withdraw_upload_bank_paypal layout as final fields, together
 * with a bindable WithdrawPaypalSharedViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and uses the default binding
 * component when none is given. A concrete subclass supplies setViewModel and the work of pushing
 * view model data into the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.withdraw.WithdrawPaypalSharedViewModel;

public abstract class FragmentWithdrawUploadBankPaypalBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final AppCompatImageView preview;

  @NonNull
  public final MaterialButton uploadButton;

  @NonNull
  public final TextView redStarText;

  @NonNull
  public final MaterialButton showTermsButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ConstraintLayout submitButtonLayout;

  @NonNull
  public final TextView submitButtonTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout withdrawUploadPaypalMainLayout;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected WithdrawPaypalSharedViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   * The view arguments are stored unchanged, with idDeleteButton, idPreview and idUploadButton
   * going to deleteButton, preview and uploadButton.
   */
  public FragmentWithdrawUploadBankPaypalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton idDeleteButton, AppCompatImageView idPreview,
      MaterialButton idUploadButton, TextView redStarText, MaterialButton showTermsButton,
      MaterialButton submitButton, ConstraintLayout submitButtonLayout, TextView submitButtonTitle,
      Toolbar toolbar, LinearLayout withdrawUploadPaypalMainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = idDeleteButton;
    this.preview = idPreview;
    this.uploadButton = idUploadButton;
    this.redStarText = redStarText;
    this.showTermsButton = showTermsButton;
    this.submitButton = submitButton;
    this.submitButtonLayout = submitButtonLayout;
    this.submitButtonTitle = submitButtonTitle;
    this.toolbar = toolbar;
    this.withdrawUploadPaypalMainLayout = withdrawUploadPaypalMainLayout;
  }

  /**
   * Left to the subclass, which is expected to store the value in viewModel and schedule a rebind.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable WithdrawPaypalSharedViewModel viewModel);

  @androidx.annotation.Nullable
  public WithdrawPaypalSharedViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentWithdrawUploadBankPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWithdrawUploadBankPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a caller with no custom DataBindingComponent can call this
    // directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawUploadBankPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The layout id fixed here decides which layout is inflated, whatever parent or component is
    // passed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_withdraw_upload_bank_paypal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawUploadBankPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // With no parent, layout parameters in the layout's root element are not resolved against a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_withdraw_upload_bank_paypal, null, false, component);
  }

  public static FragmentWithdrawUploadBankPaypalBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawUploadBankPaypalBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // A view inflated from a different layout yields another binding type, and this cast then
    // throws ClassCastException.
    return (FragmentWithdrawUploadBankPaypalBinding)bind(component, view, R.layout.fragment_withdraw_upload_bank_paypal);
  }
}
