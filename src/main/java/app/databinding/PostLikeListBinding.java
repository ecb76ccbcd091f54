/*
 * Declares the views of the post like list screen (empty text, RecyclerView, ProgressBar and
 * Toolbar) together with a bindable PostLikeListViewModel. It is an abstract data-binding type
 * whose subclass implements setViewModel and the binding work. Every inflate and bind overload
 * resolves to activity_post_like_list, using DataBindingUtil.getDefaultComponent() unless a
 * component is passed.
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

public abstract class PostLikeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView likeList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected PostLikeListViewModel viewModel;

  public PostLikeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    return viewModel;
  }

  @NonNull
  public static PostLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; root may be null when not attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PostLikeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_like_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PostLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller places the returned root view itself.
    return (PostLikeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_like_list, null, false, component);
  }

  public static PostLikeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostLikeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast assumes that view was inflated from
    // activity_post_like_list.
    return (PostLikeListBinding)bind(component, view, R.layout.activity_post_like_list);
  }
}
