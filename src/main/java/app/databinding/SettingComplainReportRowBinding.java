/*
 * Abstract data binding for a row that holds one radio button, with three bindable variables: a
 * reason string and enabled and checked flags. The setters are abstract, so the concrete binding
 * returned by inflateInternal or bind decides how values reach the button. The getters only read
 * the m-prefixed fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class SettingComplainReportRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton radioButton;

  @Bindable
  public String mReason;

  /**
   * A boxed Boolean, so getEnabled can return null; unboxing it without a null check throws a
   * NullPointerException.
   */
  @Bindable
  public Boolean mEnabled;

  /**
   * Also boxed, so the same null risk applies to getChecked.
   */
  @Bindable
  public Boolean mChecked;

  public SettingComplainReportRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  public abstract void setReason(@Nullable String reason);

  @Nullable
  public String getReason() {
    return mReason;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  /**
   * Abstract; how checked reaches the radio button is up to the concrete binding.
   */
  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @NonNull
  public static SettingComplainReportRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingComplainReportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingComplainReportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must match the one used in bind, so that both paths produce this binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_setting_complain_report_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingComplainReportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_setting_complain_report_row, null, false, component);
  }

  public static SettingComplainReportRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingComplainReportRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the same row layout.
    return (SettingComplainReportRowBinding)bind(component, view, R.layout.layout_setting_complain_report_row);
  }
}
