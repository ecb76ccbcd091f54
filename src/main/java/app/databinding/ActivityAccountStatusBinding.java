/*
 * Holds the single view of the account status activity layout, its navigation host container. It
 * offers inflate and bind entry points that all resolve to R.layout.activity_account_status and
 * return the binding the library creates for that layout.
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

public abstract class ActivityAccountStatusBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Subclasses pass their observable field count through unchanged, and the container is kept as a
   * final field.
   */
  public ActivityAccountStatusBinding(Object _bindingComponent,
      View _root, int _localFieldCount, FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityAccountStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, delegating to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountStatusBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null root with attachToRoot false returns the inflated layout with no parent attached.
    return (ActivityAccountStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_status, null, false, component);
  }

  @NonNull
  public static ActivityAccountStatusBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountStatusBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (ActivityAccountStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_status, root, attachToRoot, component);
  }

  public static ActivityAccountStatusBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountStatusBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (ActivityAccountStatusBinding)bind(component, view, R.layout.activity_account_status);
  }
}
