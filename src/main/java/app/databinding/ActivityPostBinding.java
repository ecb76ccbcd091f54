/*
 * Abstract binding for the activity_post layout that exposes a ComposeView and a fragment
 * container as final fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_post and casts
 * the result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class ActivityPostBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  public ActivityPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, FragmentContainerView navHostFragment) {
    // The base constructor must run before the fields are set, and the local field count is
    // forwarded unchanged from the concrete subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the returned binding's root is the layout's
    // own root view, detached from any container.
    return (ActivityPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_post, null, false, component);
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_post, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_post instead of inflating a new one, so that view
   * must come from this layout.
   */
  public static ActivityPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPostBinding) ViewDataBinding.bind(component, view, R.layout.activity_post);
  }
}
