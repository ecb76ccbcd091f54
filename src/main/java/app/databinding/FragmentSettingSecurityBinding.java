/*
 * Holds typed references to the security settings screen: two section layouts, for account and
 * media, and four SettingMenuView entries for password change, logging out all devices, paid post
 * configuration and watermark configuration. It also has a bindable view-model slot. All factories
 * reach the data-binding library with the same layout id and cast the result to this type. The
 * concrete subclass implements setViewModel, and getViewModel returns the stored model or null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.setting.SettingMenuView;
import to.valreza.android.ui.setting.security.SecuritySettingViewModel;

public abstract class FragmentSettingSecurityBinding
  extends ViewDataBinding
{
  /**
   * Null until a subclass's setViewModel assigns it; getViewModel returns the field unchanged.
   */
  @Bindable
  protected SecuritySettingViewModel viewModel;
  @NonNull
  public final LinearLayoutCompat accountSecurityLayout;
  @NonNull
  public final SettingMenuView changePasswordContainer;
  @NonNull
  public final SettingMenuView logoutAllDevicesContainer;
  @NonNull
  public final LinearLayoutCompat mediaSecurityLayout;
  @NonNull
  public final SettingMenuView paidPostConfigContainer;
  @NonNull
  public final SettingMenuView watermarkConfigContainer;
  
  /**
   * The four SettingMenuView arguments are assigned positionally, in the order changePassword,
   * logoutAllDevices, paidPostConfig, watermarkConfig, with the two layouts at positions one and
   * four. Because same-typed arguments are interchangeable to the compiler, a reordered call would
   * attach menu entries to the wrong fields.
   */
  public FragmentSettingSecurityBinding(Object paramObject, View paramView, int paramInt, LinearLayoutCompat paramLinearLayoutCompat1, SettingMenuView paramSettingMenuView1, SettingMenuView paramSettingMenuView2, LinearLayoutCompat paramLinearLayoutCompat2, SettingMenuView paramSettingMenuView3, SettingMenuView paramSettingMenuView4)
  {
    super(paramObject, paramView, paramInt);
    this.accountSecurityLayout = paramLinearLayoutCompat1;
    this.changePasswordContainer = paramSettingMenuView1;
    this.logoutAllDevicesContainer = paramSettingMenuView2;
    this.mediaSecurityLayout = paramLinearLayoutCompat2;
    this.paidPostConfigContainer = paramSettingMenuView3;
    this.watermarkConfigContainer = paramSettingMenuView4;
  }
  
  /**
   * Uses the default component, and the view must be this layout's root for the cast to hold.
   */
  public static FragmentSettingSecurityBinding bindView(@NonNull View paramView)
  {
    return bindViewWithComponent(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentSettingSecurityBinding bindViewWithComponent(@NonNull View paramView, @Nullable Object paramObject)
  {
    // The component may be null; the downcast depends on the library resolving this layout id to
    // this binding type.
    return (FragmentSettingSecurityBinding)bind(paramObject, paramView, R.layout.fragment_setting_security);
  }
  
  @NonNull
  public static FragmentSettingSecurityBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    // Delegates with the default component, so the layout is inflated with no parent and left
    // unattached.
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static FragmentSettingSecurityBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // The parent gives layout parameters, and the boolean chooses whether the inflated root is
    // added to it.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FragmentSettingSecurityBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject)
  {
    return (FragmentSettingSecurityBinding)inflateInternal(paramLayoutInflater, R.layout.fragment_setting_security, paramViewGroup, paramBoolean, paramObject);
  }
  
  @Deprecated
  @NonNull
  public static FragmentSettingSecurityBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject)
  {
    // Passing a null parent and false returns a detached root with no container layout parameters.
    return (FragmentSettingSecurityBinding)inflateInternal(paramLayoutInflater, R.layout.fragment_setting_security, null, false, paramObject);
  }
  
  @Nullable
  public SecuritySettingViewModel getViewModel()
  {
    return this.viewModel;
  }
  
  /**
   * Abstract, leaving the concrete binding to decide how a new model updates the menu entries.
   */
  public abstract void setViewModel(@Nullable SecuritySettingViewModel paramSecuritySettingViewModel);
}
