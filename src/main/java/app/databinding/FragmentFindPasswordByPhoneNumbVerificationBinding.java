/*
 * Gives typed access to the views of a phone-number verification screen in the find-password flow
 * and carries one bindable view model. Instances come only from the static inflate and bindView
 * overloads, which hand fragment_find_password_by_phone_numb_verification to the data binding base
 * class and substitute the default binding component when none is given. After creation,
 * setViewModel supplies the view model that getViewModel later returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.auth.FindPasswordByPhoneNumbVerificationViewModel;
import to.valreza.android.component.TextArea;

/**
 * Abstract because setViewModel has no body here; the concrete subclass comes from the data
 * binding library for this layout.
 */
public abstract class FragmentFindPasswordByPhoneNumbVerificationBinding extends ViewDataBinding {
  @NonNull
  public final Spinner countryCodeSpinner;

  @NonNull
  public final TextView errorTextForPhoneNumbField;

  @NonNull
  public final TextArea phoneNumbField;

  @NonNull
  public final AppCompatTextView resendButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatTextView timeLeft;

  @NonNull
  public final TextArea verificationCodeField;

  @NonNull
  public final ConstraintLayout verificationLayout;

  @Bindable
  public FindPasswordByPhoneNumbVerificationViewModel mViewModel;

  /**
   * phoneNumbField and verificationCodeField are both TextArea, and resendButton and timeLeft are
   * both AppCompatTextView. Swapping either pair in a call would compile and wire the wrong view.
   */
  public FragmentFindPasswordByPhoneNumbVerificationBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Spinner countryCodeSpinner,
      TextView errorTextForPhoneNumbField, TextArea phoneNumbField, AppCompatTextView resendButton,
      MaterialButton submitButton, AppCompatTextView timeLeft, TextArea verificationCodeField,
      ConstraintLayout verificationLayout) {
    // Must run before the assignments. The base class keeps _root for getRoot() and sizes its
    // observed-field table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodeSpinner = countryCodeSpinner;
    this.errorTextForPhoneNumbField = errorTextForPhoneNumbField;
    this.phoneNumbField = phoneNumbField;
    this.resendButton = resendButton;
    this.submitButton = submitButton;
    this.timeLeft = timeLeft;
    this.verificationCodeField = verificationCodeField;
    this.verificationLayout = verificationLayout;
  }

  /**
   * Abstract. getViewModel reads mViewModel, so an implementation must assign that field for the
   * getter to reflect the call.
   */
  public abstract void setViewModel(
      @Nullable FindPasswordByPhoneNumbVerificationViewModel viewModel);

  /**
   * Returns the field as is, which stays null until something assigns it.
   */
  @Nullable
  public FindPasswordByPhoneNumbVerificationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent or attaching, using DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentFindPasswordByPhoneNumbVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindPasswordByPhoneNumbVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentFindPasswordByPhoneNumbVerificationBinding)inflateInternal(inflater, R.layout.fragment_find_password_by_phone_numb_verification, null, false, component);
  }

  /**
   * With a non-null root, the inflater resolves the root's layout params against it. attachToRoot
   * only acts when root is non-null.
   */
  @NonNull
  public static FragmentFindPasswordByPhoneNumbVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindPasswordByPhoneNumbVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentFindPasswordByPhoneNumbVerificationBinding)inflateInternal(inflater, R.layout.fragment_find_password_by_phone_numb_verification, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentFindPasswordByPhoneNumbVerificationBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindPasswordByPhoneNumbVerificationBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so a view from any other layout will not yield this
    // type.
    return (FragmentFindPasswordByPhoneNumbVerificationBinding)bind(component, view, R.layout.fragment_find_password_by_phone_numb_verification);
  }
}
