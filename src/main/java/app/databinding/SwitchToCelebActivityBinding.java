/*
 * Declares the typed view fields of the switch-to-celeb activity layout and the factory methods
 * that build a binding for it through the data-binding runtime. Every inflate overload ends in
 * inflateInternal with R.layout.activity_switch_to_celeb, and the overloads without a component
 * fill in DataBindingUtil's default one. bind does the same for a view that is already inflated
 * and casts the runtime's result. The class is abstract, so the instance returned is a concrete
 * subclass supplied by the runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import to.valreza.android.R;

public abstract class SwitchToCelebActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  public SwitchToCelebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout loadingLayout, FragmentContainerView navHostFragment, Toolbar toolbar,
      TextView toolbarTitle) {
    // _localFieldCount is passed through to ViewDataBinding, which sizes its tracking of
    // observable fields by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static SwitchToCelebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the deprecated overloads let a caller pass its own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwitchToCelebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree that the caller must place
    // itself.
    return ViewDataBinding.<SwitchToCelebActivityBinding>inflateInternal(inflater, R.layout.activity_switch_to_celeb, null, false, component);
  }

  @NonNull
  public static SwitchToCelebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwitchToCelebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater still uses root to build the
    // inflated view's layout parameters.
    return ViewDataBinding.<SwitchToCelebActivityBinding>inflateInternal(inflater, R.layout.activity_switch_to_celeb, root, attachToRoot, component);
  }

  public static SwitchToCelebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchToCelebActivityBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id tells the runtime which binding class to build for view.
    return (SwitchToCelebActivityBinding)bind(component, view, R.layout.activity_switch_to_celeb);
  }
}
