/*
 * Exposes the single FragmentContainerView of activity_explore_category_show_more, which holds
 * this screen's fragments. The binding has no variables, so all it needs are the static inflate
 * and bind factories, and each of them ends in ViewDataBinding with that layout id.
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

public abstract class ActivityExploreCategoryShowMoreBinding extends ViewDataBinding {

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Only the container is kept here; the other arguments go to ViewDataBinding untouched.
   */
  public ActivityExploreCategoryShowMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  /**
   * Falls back to the default binding component and, through the component overload, inflates
   * without a parent.
   */
  @NonNull
  public static ActivityExploreCategoryShowMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot through unchanged, together with the default component.
   */
  @NonNull
  public static ActivityExploreCategoryShowMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExploreCategoryShowMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both deprecated inflate overloads call inflateInternal directly with the layout id; they
    // differ only in the parent and attach arguments.
    return ViewDataBinding.<ActivityExploreCategoryShowMoreBinding>inflateInternal(inflater, R.layout.activity_explore_category_show_more, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExploreCategoryShowMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityExploreCategoryShowMoreBinding>inflateInternal(inflater, R.layout.activity_explore_category_show_more, null, false, component);
  }

  /**
   * Use this on a view already inflated from this layout; the component overload casts the
   * inherited result to this type.
   */
  public static ActivityExploreCategoryShowMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExploreCategoryShowMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityExploreCategoryShowMoreBinding)bind(component, view, R.layout.activity_explore_category_show_more);
  }
}
