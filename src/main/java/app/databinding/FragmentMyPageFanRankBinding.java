/*
 * Declares the loading indicator, the rank list and the view-model slot for the fan-rank page
 * layout, and offers static methods that inflate fragment_my_page_fan_rank or bind an existing
 * view of it. The overloads without a component use DataBindingUtil's default and end in the same
 * inflateInternal or base bind call. The concrete subclass passes the two views to the constructor
 * and implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import to.valreza.android.R;
import to.valreza.android.ui.fanRank.FanRankListViewModel;

public abstract class FragmentMyPageFanRankBinding extends ViewDataBinding {

  /**
   * Final and assigned once in the constructor, so it always refers to the view found when the
   * binding was created.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView rankList;

  /**
   * getViewModel returns this field as is, so it reflects only what the setViewModel
   * implementation stored.
   */
  @Bindable
  protected FanRankListViewModel viewModel;

  /**
   * The subclass must pass the progress bar before the list, matching this parameter order.
   */
  public FragmentMyPageFanRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingProgress, RecyclerView rankList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingProgress = loadingProgress;
    this.rankList = rankList;
  }

  /**
   * Binds the view with the default binding component.
   *
   * @param view view to bind.
   * @return The instance of {@link FragmentMyPageFanRankBinding} with all bindings.
   */
  public static FragmentMyPageFanRankBinding bind(@NonNull View view) {
    // Uses the default component, so a default set through DataBindingUtil also reaches this
    // binding.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view view to bind.
   * @param component dataBindingComponent to bind.
   * @return The instance of {@link FragmentMyPageFanRankBinding} with all bindings.
   */
  @Deprecated
  public static FragmentMyPageFanRankBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed here is fragment_my_page_fan_rank, which tells
    // the base class which binding to build.
    return (FragmentMyPageFanRankBinding)bind(component, view, R.layout.fragment_my_page_fan_rank);
  }

  /**
   * Inflates the binding.
   *
   * @param inflater inflater to provide {@link LayoutInflater}.
   * @return The instance of {@link FragmentMyPageFanRankBinding} with all bindings.
   */
  @NonNull
  public static FragmentMyPageFanRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the path with no parent, so the root comes back detached.
    return inflateWithComponentNoRoot(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the binding.
   *
   * @param inflater inflater to provide {@link LayoutInflater}.
   * @param root parent {@link ViewGroup}.
   * @param attachToRoot true to attach the inflated view to root, false otherwise.
   * @return The instance of {@link FragmentMyPageFanRankBinding} with all bindings.
   */
  @NonNull
  public static FragmentMyPageFanRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; the parent and attach flag pass through unchanged.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the binding.
   *
   * @param inflater inflater to provide {@link LayoutInflater}.
   * @param component dataBindingComponent to bind.
   * @return The instance of {@link FragmentMyPageFanRankBinding} with all bindings.
   */
  @Deprecated
  @NonNull
  public static FragmentMyPageFanRankBinding inflateWithComponentNoRoot(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the root gets no layout parameters from a parent.
    return (FragmentMyPageFanRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_page_fan_rank, null, false, component);
  }

  /**
   * Inflates the binding.
   *
   * @param inflater inflater to provide {@link LayoutInflater}.
   * @param root parent {@link ViewGroup}.
   * @param attachToRoot true to attach the inflated view to root, false otherwise.
   * @param component dataBindingComponent to bind.
   * @return The instance of {@link FragmentMyPageFanRankBinding} with all bindings.
   */
  @Deprecated
  @NonNull
  public static FragmentMyPageFanRankBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root, while the binding still wraps the
    // layout's own root.
    return (FragmentMyPageFanRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_page_fan_rank, root, attachToRoot, component);
  }

  @Nullable
  public FanRankListViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations must store the value in viewModel, because getViewModel reads nothing else.
   */
  public abstract void setViewModel(@Nullable FanRankListViewModel viewModel);
}
