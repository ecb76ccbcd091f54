/*
 * Abstract data binding for a notification guide banner whose only exposed view is a button. Every
 * inflate and bindView overload reaches ViewDataBinding with list_item_notification_guide_banner
 * and uses DataBindingUtil's default component unless one is given. A concrete subclass supplies
 * the remaining binding behaviour.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

public abstract class ListItemNotificationGuideBannerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  public ListItemNotificationGuideBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonNotificationOn) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor parameter is named buttonNotificationOn but is stored in the field button.
    this.button = buttonNotificationOn;
  }

  @NonNull
  public static ListItemNotificationGuideBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNotificationGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching is left to inflateInternal through attachToRoot, whereas the plain view bindings
    // add the view themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_notification_guide_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_notification_guide_banner, null, false, component);
  }

  public static ListItemNotificationGuideBannerBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNotificationGuideBannerBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout; otherwise the cast of bind's result
    // throws ClassCastException.
    return (ListItemNotificationGuideBannerBinding)bind(component, view, R.layout.list_item_notification_guide_banner);
  }
}
