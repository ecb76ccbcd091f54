/*
 * Abstract binding for the activity_setting layout that holds a fragment container, a progress
 * bar, and a toolbar with centre and end text views, plus a bindable SettingViewModel. Concrete
 * subclasses receive the views through the constructor and supply setViewModel. getViewModel reads
 * mViewModel back and returns null until a model is stored. Inflate and bind overloads without a
 * component argument delegate to the deprecated ones with DataBindingUtil.getDefaultComponent(),
 * and all of them pass R.layout.activity_setting to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.setting.SettingViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar settingToolbar;

  @NonNull
  public final TextView settingToolbarCenterText;

  @NonNull
  public final TextView settingToolbarEndText;

  @Bindable
  public SettingViewModel mViewModel;

  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment, ProgressBar progress, Toolbar settingToolbar,
      TextView settingToolbarCenterText, TextView settingToolbarEndText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
    // The constructor parameter is named progress, but its value goes into the progressBar field.
    this.progressBar = progress;
    this.settingToolbar = settingToolbar;
    this.settingToolbarCenterText = settingToolbarCenterText;
    this.settingToolbarEndText = settingToolbarEndText;
  }

  /**
   * Left abstract, so the concrete binding decides how a new model reaches mViewModel and the
   * views.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root, but the binding still wraps the
    // layout's own root view and not root itself.
    return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_setting);
  }
}
