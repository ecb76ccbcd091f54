/*
 * Binds the activity_store layout, whose only view exposed to callers is a fragment container, to
 * a ViewDataBinding. Every bind and inflate overload ends in ViewDataBinding's bind or
 * inflateInternal with the activity_store layout id. When the caller passes no component,
 * DataBindingUtil's default component is used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import to.valreza.android.R;

public abstract class ActivityStoreBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Passes the binding component, root view and count of observed local fields to ViewDataBinding,
   * then stores the container view resolved from the layout.
   */
  public ActivityStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  public static ActivityStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStoreBinding)bind(component, view, R.layout.activity_store);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityStoreBinding)inflateInternal(inflater, R.layout.activity_store, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root is inflated without parent
    // layout params.
    return inflateInternal(inflater, R.layout.activity_store, null, false, component);
  }
}
