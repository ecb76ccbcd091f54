/*
 * Binding base for the fragment_post_like_list layout. It holds four views by name and a
 * PostLikeListViewModel, and its static inflate and bindView methods build a binding from that
 * layout. setViewModel is left to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.feed.PostLikeListViewModel;

public abstract class FragmentPostLikeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView likeList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolBar;

  /**
   * getViewModel returns whatever is in this field, so it is null until something stores a view
   * model here.
   */
  @Bindable
  public PostLikeListViewModel mViewModel;

  /**
   * The views arrive from the caller in a fixed order and are stored as they are; _localFieldCount
   * is handed to ViewDataBinding.
   */
  public FragmentPostLikeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView likeList, ProgressBar progressBar, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.likeList = likeList;
    this.progressBar = progressBar;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable PostLikeListViewModel viewModel);

  @Nullable
  public PostLikeListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPostLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short forms fill in DataBindingUtil.getDefaultComponent() and delegate to the
    // component-taking overloads below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPostLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPostLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostLikeListBinding>inflateInternal(inflater, R.layout.fragment_post_like_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPostLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentPostLikeListBinding>inflateInternal(inflater, R.layout.fragment_post_like_list, null, false, component);
  }

  public static FragmentPostLikeListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostLikeListBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of fragment_post_like_list, since bind is given
    // that layout id.
    return (FragmentPostLikeListBinding)bind(component, view, R.layout.fragment_post_like_list);
  }
}
