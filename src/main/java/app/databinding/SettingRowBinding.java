/*
 * Binds the layout_setting_row layout through two bindable variables only: a checked flag and a
 * row text. No view fields are exposed, so the concrete subclass's setChecked and setText reach
 * the views. Instances are obtained through bind or inflate against that layout, then the two
 * setters are called, in either order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public abstract class SettingRowBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so it can be null as well as true or false; null is the value until
   * setChecked runs.
   */
  @Bindable
  protected Boolean checked;

  /**
   * Row label, null until setText runs.
   */
  @Bindable
  protected String text;

  /**
   * No view references are passed, unlike other bindings, because the layout exposes nothing
   * beyond the two variables.
   */
  public SettingRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static SettingRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view whose layout is layout_setting_row; the cast gives the abstract type.
    return (SettingRowBinding)bind(component, view, R.layout.layout_setting_row);
  }

  @NonNull
  public static SettingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root must be non-null when attachToRoot is true, because the row is then added to it.
    return ViewDataBinding.<SettingRowBinding>inflateInternal(inflater, R.layout.layout_setting_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the caller attaches the row.
    return ViewDataBinding.<SettingRowBinding>inflateInternal(inflater, R.layout.layout_setting_row, null, false, component);
  }

  @Nullable
  public Boolean getChecked() {
    return checked;
  }

  @Nullable
  public String getText() {
    return text;
  }

  /**
   * The subclass stores the value and schedules a rebind; a null value is allowed.
   */
  public abstract void setChecked(@Nullable Boolean checked);

  /**
   * The subclass stores the text and schedules a rebind so the row label updates.
   */
  public abstract void setText(@Nullable String text);
}
