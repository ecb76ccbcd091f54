/*
 * Holds typed references to the views of the account-info edit screen's layout, one public final
 * field per view, plus a bindable viewModel slot. Every instance comes from the static bind and
 * inflate methods, which all pass R.layout.fragment_account_info_edit to ViewDataBinding together
 * with a binding component, the default one unless a caller supplies its own. The constructor only
 * stores the views. Subclasses supply setViewModel and decide what a model does to the views; this
 * class itself only reads the model back through getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.setting.SettingMenuView;
import to.valreza.android.ui.setting.accountInfo.AccountInfoEditViewModel;

/**
 * Abstract: the factories below return a subclass that implements setViewModel, so callers hold
 * this type and never the subclass.
 */
public abstract class AccountInfoEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView signUpInfoDesc;

  @NonNull
  public final SettingMenuView accountDeleteLayout;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final View birthdayBottomStroke;

  @NonNull
  public final AppCompatTextView birthdayDesc;

  @NonNull
  public final ConstraintLayout birthdayLayout;

  @NonNull
  public final AppCompatTextView birthdayPublicLabel;

  @NonNull
  public final ConstraintLayout birthdayPublicLayout;

  @NonNull
  public final SwitchCompat birthdayPublicSwitch;

  @NonNull
  public final ConstraintLayout birthdayTextLayout;

  @NonNull
  public final AppCompatTextView birthdayTitle;

  @NonNull
  public final AppCompatTextView certifiedPhoneNumbTitle;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final AppCompatTextView genderTitle;

  @NonNull
  public final AppCompatCheckBox sexualContentIncludedCheckBox;

  @NonNull
  public final View sexualContentIncludedClickable;

  @NonNull
  public final AppCompatTextView sexualContentIncludedDesc;

  @NonNull
  public final AppCompatTextView sexualContentIncludedTitle;

  @NonNull
  public final LinearLayoutCompat signUpInfoEmailVerificationBadge;

  @NonNull
  public final AppCompatImageView signUpInfoIcon;

  @NonNull
  public final AppCompatTextView signUpInfoTitle;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Non-final and never assigned in this class, so it stays null until something writes it;
   * getViewModel is its only reader here.
   */
  @Bindable
  protected AccountInfoEditViewModel viewModel;

  public AccountInfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView signUpInfoDesc, SettingMenuView accountDeleteLayout, MaterialButton backButton,
      View birthdayBottomStroke, AppCompatTextView birthdayDesc, ConstraintLayout birthdayLayout,
      AppCompatTextView birthdayPublicLabel, ConstraintLayout birthdayPublicLayout,
      SwitchCompat birthdayPublicSwitch, ConstraintLayout birthdayTextLayout,
      AppCompatTextView birthdayTitle, AppCompatTextView certifiedPhoneNumbTitle, TextView doneButton,
      AppCompatTextView genderTitle, AppCompatCheckBox sexualContentIncludedCheckBox,
      View sexualContentIncludedClickable, AppCompatTextView sexualContentIncludedDesc,
      AppCompatTextView sexualContentIncludedTitle, LinearLayoutCompat signUpInfoEmailVerificationBadge,
      AppCompatImageView signUpInfoIcon, AppCompatTextView signUpInfoTitle, SwipeRefreshLayout swipeLayout,
      ConstraintLayout toolbarLayout, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signUpInfoDesc = signUpInfoDesc;
    this.accountDeleteLayout = accountDeleteLayout;
    this.backButton = backButton;
    this.birthdayBottomStroke = birthdayBottomStroke;
    this.birthdayDesc = birthdayDesc;
    this.birthdayLayout = birthdayLayout;
    this.birthdayPublicLabel = birthdayPublicLabel;
    this.birthdayPublicLayout = birthdayPublicLayout;
    this.birthdayPublicSwitch = birthdayPublicSwitch;
    this.birthdayTextLayout = birthdayTextLayout;
    this.birthdayTitle = birthdayTitle;
    this.certifiedPhoneNumbTitle = certifiedPhoneNumbTitle;
    this.doneButton = doneButton;
    this.genderTitle = genderTitle;
    this.sexualContentIncludedCheckBox = sexualContentIncludedCheckBox;
    this.sexualContentIncludedClickable = sexualContentIncludedClickable;
    this.sexualContentIncludedDesc = sexualContentIncludedDesc;
    this.sexualContentIncludedTitle = sexualContentIncludedTitle;
    this.signUpInfoEmailVerificationBadge = signUpInfoEmailVerificationBadge;
    this.signUpInfoIcon = signUpInfoIcon;
    this.signUpInfoTitle = signUpInfoTitle;
    this.swipeLayout = swipeLayout;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * A null model is allowed, as the Nullable mark shows; what a new model changes in the views is
   * left entirely to the subclass.
   */
  public abstract void setViewModel(@Nullable AccountInfoEditViewModel viewModel);

  /**
   * Returns the raw field with no copy or check, so it is null until a model has been assigned.
   */
  @Nullable
  public AccountInfoEditViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Binds to a view that is already inflated from this layout, using DataBindingUtil's default
   * component; it is the same as calling bindWithComponent with that default.
   */
  public static AccountInfoEditBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountInfoEditBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for
    // fragment_account_info_edit; the component may be null per its mark.
    return (AccountInfoEditBinding)ViewDataBinding.bind(component, view, R.layout.fragment_account_info_edit);
  }

  /**
   * Delegates to inflateWithComponent, which passes a null parent and attachToRoot false, so the
   * root view is detached and has no parent layout params until the caller adds it.
   */
  @NonNull
  public static AccountInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A parent lets the inflater build layout params for the root view; with attachToRoot true the
   * root is also added to that parent.
   */
  @NonNull
  public static AccountInfoEditBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountInfoEditBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AccountInfoEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_info_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AccountInfoEditBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AccountInfoEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_info_edit, null, false, component);
  }
}
