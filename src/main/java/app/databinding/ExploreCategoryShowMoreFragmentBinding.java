/*
 * Gives typed access to the explore category show-more screen and to a bindable
 * ExploreCategoryShowMoreViewModel. The screen is a toolbar with a back button and a title, plus a
 * RecyclerView and a SwipeRefreshLayout. inflate and bind produce an instance from the same layout
 * resource through the data binding library. The subclass's setViewModel writes the field that
 * getViewModel returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.home.category.ExploreCategoryShowMoreViewModel;

public abstract class ExploreCategoryShowMoreFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView showMoreBackButton;

  @NonNull
  public final RecyclerView showMoreList;

  @NonNull
  public final SwipeRefreshLayout showMoreSwipeRefreshLayout;

  @NonNull
  public final TextView showMoreTitle;

  @NonNull
  public final ConstraintLayout showMoreToolbar;

  /**
   * Null until setViewModel runs; getViewModel returns the field as it is and creates nothing.
   */
  @Bindable
  protected ExploreCategoryShowMoreViewModel viewModel;

  /**
   * Every parameter has a different view type, so passing the views in the wrong order fails to
   * compile.
   */
  public ExploreCategoryShowMoreFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView showMoreBackButton, RecyclerView showMoreList,
      SwipeRefreshLayout showMoreSwipeRefreshLayout, TextView showMoreTitle,
      ConstraintLayout showMoreToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showMoreBackButton = showMoreBackButton;
    this.showMoreList = showMoreList;
    this.showMoreSwipeRefreshLayout = showMoreSwipeRefreshLayout;
    this.showMoreTitle = showMoreTitle;
    this.showMoreToolbar = showMoreToolbar;
  }

  public abstract void setViewModel(@Nullable ExploreCategoryShowMoreViewModel viewModel);

  @Nullable
  public ExploreCategoryShowMoreViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ExploreCategoryShowMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and a detached inflate, with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExploreCategoryShowMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets a container supply layout parameters; fragments usually pass attachToRoot false,
    // because the fragment manager adds their view to the container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreCategoryShowMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_explore_category_show_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExploreCategoryShowMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_explore_category_show_more, null, false, component);
  }

  public static ExploreCategoryShowMoreFragmentBinding bind(@NonNull View view) {
    // Attaches to a view already built from this layout, such as a view a fragment inflated
    // earlier, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExploreCategoryShowMoreFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library call returns the base binding type.
    return (ExploreCategoryShowMoreFragmentBinding)bind(component, view, R.layout.fragment_explore_category_show_more);
  }
}
