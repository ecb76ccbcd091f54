/*
 * Connects the activity_app_update layout to an AppUpdateActivity through the data-binding
 * library. Every static bind and inflate overload ends in ViewDataBinding's bind or
 * inflateInternal with this layout id. The overloads that take no component fill in
 * DataBindingUtil's default component and pass the call on. So the deprecated overloads that take
 * a component are the ones that do the work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.common.AppUpdateActivity;

public abstract class AppUpdateActivityBinding extends ViewDataBinding {

  /**
   * The field is public and writable, but the abstract setActivity is where a concrete subclass
   * handles a new value. Assigning the field directly does not run setActivity.
   */
  @Bindable
  protected AppUpdateActivity activity;

  public AppUpdateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static AppUpdateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link AppUpdateActivityBinding#bind(View)}
   */
  @Deprecated
  public static AppUpdateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding library which generated binding to build for view. The
    // view is expected to come from activity_app_update.
    return (AppUpdateActivityBinding) bind(component, view, R.layout.activity_app_update);
  }

  @NonNull
  public static AppUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link AppUpdateActivityBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static AppUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_update, root, attachToRoot, component);
  }

  /**
   * @deprecated use {@link AppUpdateActivityBinding#inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static AppUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root is detached, and its layout attributes are
    // not resolved against any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_update, null, false, component);
  }

  @Nullable
  public AppUpdateActivity getActivity() {
    return activity;
  }

  public abstract void setActivity(@Nullable AppUpdateActivity activity);
}
