/*
 * Declares the data-binding holder for the membership plan additional-data form. It exposes email,
 * gmail, phone, postcode and two address fields, two icons, the postcode-search and submit
 * buttons, and a toolbar. A generated subclass supplies setViewModel and fills the bindable model.
 * The static inflate and bind overloads route to ViewDataBinding helpers with
 * fragment_membership_plan_additional_data_input, and they use DataBindingUtil's default component
 * when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;

import to.valreza.android.R;
import to.valreza.android.ui.membership.additionaldatainput.MembershipPlanAdditionalDataInputViewModel;

/**
 * The class is abstract, so instances come only from the inflate and bind helpers, which build the
 * concrete binding for this layout.
 */
public abstract class MembershipPlanAdditionalDataInputFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final AppCompatImageView emailIcon;

  @NonNull
  public final EditText gmailEditText;

  @NonNull
  public final AppCompatImageView gmailIcon;

  @NonNull
  public final EditText homeAddress2EditText;

  @NonNull
  public final EditText homeAddressEditText;

  @NonNull
  public final EditText phoneNumEditText;

  @NonNull
  public final EditText postcodeEditText;

  @NonNull
  public final MaterialButton postcodeSearchButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass's setViewModel writes this field and getViewModel reads it; it stays null until a
   * model is set.
   */
  @Bindable
  public MembershipPlanAdditionalDataInputViewModel mViewModel;

  /**
   * Fields are assigned by position, so a subclass must pass the views in exactly this order. The
   * six EditText parameters share one type, so swapping two of them would compile and bind the
   * wrong fields.
   */
  public MembershipPlanAdditionalDataInputFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText emailEditText, AppCompatImageView emailIcon, EditText gmailEditText,
      AppCompatImageView gmailIcon, EditText homeAddress2EditText, EditText homeAddressEditText,
      EditText phoneNumEditText, EditText postcodeEditText, MaterialButton postcodeSearchButton,
      MaterialButton submitButton, Toolbar toolbar) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.emailIcon = emailIcon;
    this.gmailEditText = gmailEditText;
    this.gmailIcon = gmailIcon;
    this.homeAddress2EditText = homeAddress2EditText;
    this.homeAddressEditText = homeAddressEditText;
    this.phoneNumEditText = phoneNumEditText;
    this.postcodeEditText = postcodeEditText;
    this.postcodeSearchButton = postcodeSearchButton;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MembershipPlanAdditionalDataInputViewModel viewModel);

  @Nullable
  public MembershipPlanAdditionalDataInputViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MembershipPlanAdditionalDataInputFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipPlanAdditionalDataInputFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attach, so the result is a detached root.
    return ViewDataBinding.<MembershipPlanAdditionalDataInputFragmentBinding>inflateInternal(inflater, R.layout.fragment_membership_plan_additional_data_input, null, false, component);
  }

  @NonNull
  public static MembershipPlanAdditionalDataInputFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipPlanAdditionalDataInputFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id selects which generated implementation inflateInternal creates.
    return ViewDataBinding.<MembershipPlanAdditionalDataInputFragmentBinding>inflateInternal(inflater, R.layout.fragment_membership_plan_additional_data_input, root, attachToRoot, component);
  }

  public static MembershipPlanAdditionalDataInputFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MembershipPlanAdditionalDataInputFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout id.
    return (MembershipPlanAdditionalDataInputFragmentBinding)bind(component, view, R.layout.fragment_membership_plan_additional_data_input);
  }
}
