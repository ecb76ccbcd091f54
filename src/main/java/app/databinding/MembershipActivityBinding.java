/*
 * Abstract data-binding base for the membership activity layout, exposing its fragment container.
 * Every static factory falls back to DataBindingUtil's default component when none is given, then
 * delegates to ViewDataBinding's inflateInternal or bind with the activity_membership layout id.
 * Those calls return a concrete subclass instance, which is cast back to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class MembershipActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  public MembershipActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static MembershipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is substituted here so that every path ends in the same
    // component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MembershipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag and returns the
    // binding built for it.
    return ViewDataBinding.<MembershipActivityBinding>inflateInternal(inflater, R.layout.activity_membership, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MembershipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MembershipActivityBinding>inflateInternal(inflater, R.layout.activity_membership, null, false, component);
  }

  public static MembershipActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MembershipActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_membership, because the binding is resolved for that layout
    // id before the cast.
    return (MembershipActivityBinding)bind(component, view, R.layout.activity_membership);
  }
}
