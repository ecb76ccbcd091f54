/*
 * Declares the data-binding holder for the grid skeleton layout, with eight grid start and end
 * views, a guideline and a bindable isVisible flag. The inflate and bind overloads all reach
 * ViewDataBinding with the view_grid_skeleton layout. Those without a component argument pass the
 * default component from DataBindingUtil. The isVisible flag is written only through the abstract
 * setter, which a concrete subclass supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public abstract class GridSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final View grid01End;

  @NonNull
  public final View grid01Start;

  @NonNull
  public final View grid02End;

  @NonNull
  public final View grid02Start;

  @NonNull
  public final View grid03End;

  @NonNull
  public final View grid03Start;

  @NonNull
  public final View grid04End;

  @NonNull
  public final View grid04Start;

  @NonNull
  public final Guideline guideLine;

  /**
   * Nullable Boolean, so the flag has three states: unset, true and false. getIsVisible returns it
   * unchanged, including null.
   */
  @Bindable
  public Boolean mIsVisible;

  public GridSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View grid01End, View grid01Start, View grid02End, View grid02Start, View grid03End,
      View grid03Start, View grid04End, View grid04Start, Guideline guideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grid01End = grid01End;
    this.grid01Start = grid01Start;
    this.grid02End = grid02End;
    this.grid02Start = grid02Start;
    this.grid03End = grid03End;
    this.grid03Start = grid03Start;
    this.grid04End = grid04End;
    this.grid04Start = grid04Start;
    this.guideLine = guideLine;
  }

  /**
   * The concrete subclass stores the value in mIsVisible and schedules a rebind for the layout
   * expressions that read it.
   */
  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static GridSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, creating a view with no
    // parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates view_grid_skeleton and returns the binding created for it, typed
    // here as GridSkeletonBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_grid_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static GridSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same as the deprecated overload above, except the default component is filled in for the
    // caller.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_grid_skeleton, null, false, component);
  }

  @Deprecated
  public static GridSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_grid_skeleton, so the binding returned for
    // it is a GridSkeletonBinding.
    return (GridSkeletonBinding)ViewDataBinding.bind(component, view, R.layout.view_grid_skeleton);
  }

  public static GridSkeletonBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component; the view must come from
    // view_grid_skeleton.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
