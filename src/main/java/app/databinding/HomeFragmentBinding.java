/*
 * Declares the abstract binding for the fragment_home layout and exposes its views as final
 * fields. These include the app bar, category TabLayout, a ViewPager2, the fan RecyclerView, two
 * SwipeRefreshLayouts, the toolbar buttons and two toolbar titles. Two bindable values, a
 * HomeUiIntentListener and a HomeViewModel, are stored here but set only through abstract setters,
 * so a subclass decides how each assignment leads to a rebind. The static factories inflate or
 * bind against fragment_home and fill in DataBindingUtil.getDefaultComponent() when no component
 * is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.home.HomeViewModel;
import to.valreza.android.ui.model.explore.HomeUiIntentListener;

public abstract class HomeFragmentBinding extends ViewDataBinding {

  /**
   * Bindable listener field returned by getUiIntentListener. It is separate from the view model,
   * so the two can be assigned independently, and each is null until set.
   */
  @androidx.databinding.Bindable
  protected HomeUiIntentListener uiIntentListener;

  /**
   * getViewModel returns this field, which is null until assigned.
   */
  @androidx.databinding.Bindable
  protected HomeViewModel viewModel;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayoutCompat buttonComponentLayout;

  @NonNull
  public final MaterialButton categoryConfigButton;

  @NonNull
  public final TabLayout categoryTabLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ViewPager2 creatorCategoryContent;

  @NonNull
  public final SwipeRefreshLayout creatorListSwipeLayout;

  @NonNull
  public final RecyclerView fanList;

  @NonNull
  public final SwipeRefreshLayout fanListSwipeLayout;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final MaterialButton toolBarNotificationButton;

  @NonNull
  public final MaterialButton toolBarSearchButton;

  @NonNull
  public final AppCompatTextView toolbarTitleCreator;

  @NonNull
  public final AppCompatTextView toolbarTitleFan;

  /**
   * Stores views that were resolved from fragment_home. The two SwipeRefreshLayout parameters and
   * the two MaterialButton toolbar parameters share types, so the caller must keep this order or
   * the fields will point at the wrong views without any compile error.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayoutCompat buttonComponentLayout,
      MaterialButton categoryConfigButton, TabLayout categoryTabLayout, FrameLayout contentLayout,
      ViewPager2 creatorCategoryContent, SwipeRefreshLayout creatorListSwipeLayout,
      RecyclerView fanList, SwipeRefreshLayout fanListSwipeLayout, ConstraintLayout tabLayout,
      MaterialButton toolBarNotificationButton, MaterialButton toolBarSearchButton,
      AppCompatTextView toolbarTitleCreator, AppCompatTextView toolbarTitleFan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.buttonComponentLayout = buttonComponentLayout;
    this.categoryConfigButton = categoryConfigButton;
    this.categoryTabLayout = categoryTabLayout;
    this.contentLayout = contentLayout;
    this.creatorCategoryContent = creatorCategoryContent;
    this.creatorListSwipeLayout = creatorListSwipeLayout;
    this.fanList = fanList;
    this.fanListSwipeLayout = fanListSwipeLayout;
    this.tabLayout = tabLayout;
    this.toolBarNotificationButton = toolBarNotificationButton;
    this.toolBarSearchButton = toolBarSearchButton;
    this.toolbarTitleCreator = toolbarTitleCreator;
    this.toolbarTitleFan = toolbarTitleFan;
  }

  /**
   * The annotation accepts null. Storing the listener and scheduling any rebind is left to the
   * subclass.
   */
  public abstract void setUiIntentListener(@Nullable HomeUiIntentListener uiIntentListener);

  @Nullable
  public HomeUiIntentListener getUiIntentListener() {
    return uiIntentListener;
  }

  /**
   * Same contract as setUiIntentListener, but for the view model.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets its layout parameters apply to the inflated top view. With attachToRoot
    // true, the tree is also added to root.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attachToRoot, so the root element's layout parameters are
    // not resolved against any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static HomeFragmentBinding bindView(@NonNull View view) {
    // Wraps an already inflated fragment_home tree instead of creating a new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind returns a plain ViewDataBinding, hence the explicit cast here.
    return (HomeFragmentBinding)bind(component, view, R.layout.fragment_home);
  }
}
