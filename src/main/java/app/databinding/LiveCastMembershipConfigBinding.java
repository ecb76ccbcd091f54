/*
 * Declares the views and view model of the live cast membership configuration layout for a
 * subclass to bind. The constructor stores the ten views, already located by the caller, and
 * passes the local field count on to ViewDataBinding. setViewModel is left to subclasses, and
 * getViewModel returns whatever mViewModel holds. The static inflate and bind methods all route to
 * ViewDataBinding with the dialog_fragment_live_cast_membership_config layout, the non-deprecated
 * ones using DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.common.ValrezaSpinnerView;
import to.valreza.android.ui.live.LiveCastMembershipConfigViewModel;

public abstract class LiveCastMembershipConfigBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayoutCompat membershipPlanLayout;

  @NonNull
  public final RecyclerView membershipPlanList;

  @NonNull
  public final ConstraintLayout permissionButtonLayout;

  @NonNull
  public final AppCompatImageView permissionDescIcon;

  @NonNull
  public final ConstraintLayout permissionDescLayout;

  @NonNull
  public final AppCompatTextView permissionTitle;

  @NonNull
  public final ValrezaSpinnerView permissionSelector;

  @NonNull
  public final AppCompatTextView permissionSelectorErrorMessage;

  @Bindable
  public LiveCastMembershipConfigViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to the superclass and fixes how many observed fields a
   * subclass can register.
   */
  public LiveCastMembershipConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, MaterialButton confirmButton,
      LinearLayoutCompat membershipPlanLayout, RecyclerView membershipPlanList,
      ConstraintLayout permissionButtonLayout, AppCompatImageView permissionDescIcon,
      ConstraintLayout permissionDescLayout, AppCompatTextView permissionTitle,
      ValrezaSpinnerView permissionSelector, AppCompatTextView permissionSelectorErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.membershipPlanLayout = membershipPlanLayout;
    this.membershipPlanList = membershipPlanList;
    this.permissionButtonLayout = permissionButtonLayout;
    this.permissionDescIcon = permissionDescIcon;
    this.permissionDescLayout = permissionDescLayout;
    this.permissionTitle = permissionTitle;
    this.permissionSelector = permissionSelector;
    this.permissionSelectorErrorMessage = permissionSelectorErrorMessage;
  }

  public abstract void setViewModel(@Nullable LiveCastMembershipConfigViewModel viewModel);

  @Nullable
  public LiveCastMembershipConfigViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LiveCastMembershipConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveCastMembershipConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveCastMembershipConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false are passed, so the view is created detached.
    return ViewDataBinding.<LiveCastMembershipConfigBinding>inflateInternal(inflater, R.layout.dialog_fragment_live_cast_membership_config, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LiveCastMembershipConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Unlike the three-argument form, the component is supplied by the caller; root and
    // attachToRoot are passed through unchanged.
    return ViewDataBinding.<LiveCastMembershipConfigBinding>inflateInternal(inflater, R.layout.dialog_fragment_live_cast_membership_config, root, attachToRoot, bindingComponent);
  }

  public static LiveCastMembershipConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveCastMembershipConfigBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view, and the result
    // is cast to this type.
    return (LiveCastMembershipConfigBinding)bind(bindingComponent, view, R.layout.dialog_fragment_live_cast_membership_config);
  }
}
