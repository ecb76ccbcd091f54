/*
 * Declares the settings home screen binding: typed fields for the account menu, the settings menu
 * rows and the logout container, plus the bindable SettingHomeViewModel. The static inflate and
 * bind methods all go through ViewDataBinding with the fragment_setting_home layout and cast what
 * it returns to this type. That object must therefore be a concrete subclass that implements
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.setting.SettingHomeViewModel;
import to.valreza.android.ui.setting.SettingMenuView;

/**
 * Abstract because setViewModel has no body here; instances come from the static factories below,
 * which return a subclass.
 */
public abstract class FragmentSettingHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountInfoMenu;
  @NonNull
  public final AppCompatImageView accountInfoMenuArrowIcon;
  @NonNull
  public final LinearLayoutCompat accountInfoMenuEmailVerificationBadge;
  @NonNull
  public final SettingMenuView alarmSettingContainer;
  @NonNull
  public final SettingMenuView appManagementSettingContainer;
  @NonNull
  public final SettingMenuView blockSettingContainer;
  @NonNull
  public final SettingMenuView chatSettingContainer;
  @NonNull
  public final SettingMenuView followMessageSettingContainer;
  @NonNull
  public final ConstraintLayout logoutContainer;
  @NonNull
  public final SettingMenuView securitySettingContainer;
  @NonNull
  public final SettingMenuView settingsTermsLayout;
  @NonNull
  public final SettingMenuView shareInviteLinkContainer;
  @NonNull
  public final SettingMenuView snsAccountAuthContainer;
  @NonNull
  public final SettingMenuView videoChatSettingContainer;

  /**
   * Read directly by getViewModel, so it stays null until something assigns it.
   */
  @Bindable
  public SettingHomeViewModel mViewModel;

  /**
   * Views arrive already resolved and are stored in parameter order; _localFieldCount is handed to
   * ViewDataBinding as the number of observed-field slots.
   */
  public FragmentSettingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout accountInfoMenu
      , AppCompatImageView accountInfoMenuArrowIcon
      , LinearLayoutCompat accountInfoMenuEmailVerificationBadge
      , SettingMenuView alarmSettingContainer
      , SettingMenuView appManagementSettingContainer
      , SettingMenuView blockSettingContainer
      , SettingMenuView chatSettingContainer
      , SettingMenuView followMessageSettingContainer
      , ConstraintLayout logoutContainer
      , SettingMenuView securitySettingContainer
      , SettingMenuView settingsTermsLayout
      , SettingMenuView shareInviteLinkContainer
      , SettingMenuView snsAccountAuthContainer
      , SettingMenuView videoChatSettingContainer
  ) {
    // The superclass must be set up first, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInfoMenu = accountInfoMenu;
    this.accountInfoMenuArrowIcon = accountInfoMenuArrowIcon;
    this.accountInfoMenuEmailVerificationBadge = accountInfoMenuEmailVerificationBadge;
    this.alarmSettingContainer = alarmSettingContainer;
    this.appManagementSettingContainer = appManagementSettingContainer;
    this.blockSettingContainer = blockSettingContainer;
    this.chatSettingContainer = chatSettingContainer;
    this.followMessageSettingContainer = followMessageSettingContainer;
    this.logoutContainer = logoutContainer;
    this.securitySettingContainer = securitySettingContainer;
    this.settingsTermsLayout = settingsTermsLayout;
    this.shareInviteLinkContainer = shareInviteLinkContainer;
    this.snsAccountAuthContainer = snsAccountAuthContainer;
    this.videoChatSettingContainer = videoChatSettingContainer;
  }

  /**
   * Left to a subclass, which decides how a new model triggers rebinding.
   */
  public abstract void setViewModel(@Nullable SettingHomeViewModel viewModel);

  @Nullable
  public SettingHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a ViewDataBinding, and the cast assumes the fragment_setting_home
    // layout yields this type; a mismatch throws ClassCastException.
    return (FragmentSettingHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attachment, so the caller must add the root view itself.
    return (FragmentSettingHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting_home, null, false, component);
  }

  public static FragmentSettingHomeBinding bind(@NonNull View view) {
    // Binds an already inflated view, which must come from fragment_setting_home for the cast
    // further down to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the cast then
    // narrows the result to this type.
    return (FragmentSettingHomeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_setting_home);
  }
}
