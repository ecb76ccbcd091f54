/*
 * Holds the views of the change-password screen together with a bindable viewModel. The views are
 * three password inputs, each inside a ThreeStatesConstraintLayout, an error text, a notice icon
 * and text, and the containers contentView and rootView. The static inflate and bind helpers all
 * end in the library's inflateInternal or bind for R.layout.fragment_change_password. The
 * overloads without a component use DataBindingUtil's default one. setViewModel is left abstract,
 * so a concrete subclass decides what assigning a model does to the views, while getViewModel only
 * reads the field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.common.ThreeStatesConstraintLayout;
import to.valreza.android.ui.setting.changePassword.ChangePasswordViewModel;

public abstract class ChangePasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat contentView;

  @NonNull
  public final EditText currentPasswordEditText;

  @NonNull
  public final ThreeStatesConstraintLayout currentPasswordLayout;

  @NonNull
  public final TextView dummy;

  @NonNull
  public final EditText newPasswordConfirmEditText;

  @NonNull
  public final ThreeStatesConstraintLayout newPasswordConfirmLayout;

  @NonNull
  public final EditText newPasswordEditText;

  @NonNull
  public final TextView newPasswordErrorText;

  @NonNull
  public final ThreeStatesConstraintLayout newPasswordLayout;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final LinearLayoutCompat rootView;

  @Bindable
  protected ChangePasswordViewModel viewModel;

  /**
   * Arguments are assigned by position. A caller that passes views in a different order, for
   * example swapping two of the EditText parameters, silently puts the wrong view in each field.
   */
  public ChangePasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat contentView, EditText currentPasswordEditText,
      ThreeStatesConstraintLayout currentPasswordLayout, TextView dummy,
      EditText newPasswordConfirmEditText, ThreeStatesConstraintLayout newPasswordConfirmLayout,
      EditText newPasswordEditText, TextView newPasswordErrorText,
      ThreeStatesConstraintLayout newPasswordLayout, ImageView noticeIcon, TextView noticeText,
      LinearLayoutCompat rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.currentPasswordEditText = currentPasswordEditText;
    this.currentPasswordLayout = currentPasswordLayout;
    this.dummy = dummy;
    this.newPasswordConfirmEditText = newPasswordConfirmEditText;
    this.newPasswordConfirmLayout = newPasswordConfirmLayout;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordErrorText = newPasswordErrorText;
    this.newPasswordLayout = newPasswordLayout;
    this.noticeIcon = noticeIcon;
    this.noticeText = noticeText;
    this.rootView = rootView;
  }

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflater adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so no container's layout params are applied and the view comes back
    // detached.
    return ViewDataBinding.<ChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static ChangePasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever bind returns to this type, so view must come from the change-password layout.
    return (ChangePasswordFragmentBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
