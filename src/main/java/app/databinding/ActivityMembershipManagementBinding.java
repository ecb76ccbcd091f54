/*
 * Declares the data-binding class for activity_membership_management and exposes its navigation
 * FragmentContainerView. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout ID. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, the object returned is the
 * concrete binding the data binding library maps to that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import to.valreza.android.R;

public abstract class ActivityMembershipManagementBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Called by the concrete binding with the view it located; _localFieldCount is forwarded to the
   * superclass unchanged.
   */
  public ActivityMembershipManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityMembershipManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMembershipManagementBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and no attach, using the given component, which may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_membership_management, null, false, component);
  }

  @NonNull
  public static ActivityMembershipManagementBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMembershipManagementBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // attachToRoot goes straight to the library inflater instead of through a separate addView as
    // in the view-binding classes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_membership_management, root, attachToRoot, component);
  }

  public static ActivityMembershipManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMembershipManagementBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
    // Binds an existing view; the view must come from this layout for the library to return this
    // binding type.
    return (ActivityMembershipManagementBinding) ViewDataBinding.bind(component, view, R.layout.activity_membership_management);
  }
}
