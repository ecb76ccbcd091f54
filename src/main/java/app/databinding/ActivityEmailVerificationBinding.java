/*
 * Holds the single FragmentContainerView, navHostFragment, of the activity_email_verification
 * layout, which declares no bindable variables. The inflate overloads build that layout through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view already inflated from it.
 * DataBindingUtil's default component is used whenever no component is passed.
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

public abstract class ActivityEmailVerificationBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Stores the container view found by the concrete binding, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ActivityEmailVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Detached inflate: no parent and no attaching, so the caller places the root view.
    return ViewDataBinding.<ActivityEmailVerificationBinding>inflateInternal(inflater, R.layout.activity_email_verification, null, false, component);
  }

  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, otherwise root only serves as
    // the parent for layout parameters.
    return ViewDataBinding.<ActivityEmailVerificationBinding>inflateInternal(inflater, R.layout.activity_email_verification, root, attachToRoot, component);
  }

  public static ActivityEmailVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailVerificationBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast expects the view to come from activity_email_verification.
    return (ActivityEmailVerificationBinding)bind(component, view, R.layout.activity_email_verification);
  }
}
