/*
 * Gives typed access to the activity_profile_fan layout, whose only exposed view is the
 * navHostFragment container. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id. bind wraps a view that is already inflated. Overloads that take no component
 * fill in DataBindingUtil.getDefaultComponent() and forward to the overloads that take one.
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

public abstract class ActivityProfileFanBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  public ActivityProfileFanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityProfileFanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and does not attach, so
    // the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root only supplies layout parameters, unless attachToRoot is true, in which case the
    // inflated view is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile_fan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProfileFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile_fan, null, false, component);
  }

  public static ActivityProfileFanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileFanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_profile_fan, because the
    // lookup is keyed by that layout id.
    return (ActivityProfileFanBinding)bind(component, view, R.layout.activity_profile_fan);
  }
}
