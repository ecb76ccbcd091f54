/*
 * Declares the views and two bindable variables of a data-binding layout that shows two images,
 * each with its own media-play view. The setters are abstract, so the concrete subclass returned
 * by inflateInternal or bind decides what setting a value does. The getters here only read the
 * m-prefixed fields. Every inflate and bind overload ends in inflateInternal or the inherited bind
 * with the same layout id, using DataBindingUtil's default component when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.model.search.SearchHomeListExplorePostChunk;
import to.valreza.android.ui.model.search.SearchHomeListPostItemIntentListener;

public abstract class SearchHomeListExplorePostChunkDoubleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView endImage;

  @NonNull
  public final AppCompatImageView endMediaPlayLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView startImage;

  @NonNull
  public final AppCompatImageView startMediaPlayLayout;

  /**
   * getIntentListener returns exactly what this field holds, with no fallback.
   */
  @Bindable
  public SearchHomeListPostItemIntentListener mIntentListener;

  @Bindable
  public SearchHomeListExplorePostChunk.Double mChunk;

  /**
   * _bindingComponent and _localFieldCount are passed unchanged to ViewDataBinding; this
   * constructor only stores the five view references.
   */
  public SearchHomeListExplorePostChunkDoubleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView endImage, AppCompatImageView endMediaPlayLayout,
      Guideline guideline, AppCompatImageView startImage, AppCompatImageView startMediaPlayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endImage = endImage;
    this.endMediaPlayLayout = endMediaPlayLayout;
    this.guideline = guideline;
    this.startImage = startImage;
    this.startMediaPlayLayout = startMediaPlayLayout;
  }

  /**
   * Abstract, so the concrete binding defines what setting the listener does; the getter below
   * reads only mIntentListener.
   */
  public abstract void setIntentListener(
      @Nullable SearchHomeListPostItemIntentListener intentListener);

  @Nullable
  public SearchHomeListPostItemIntentListener getIntentListener() {
    return mIntentListener;
  }

  /**
   * Takes the nested Double chunk type specifically, not any SearchHomeListExplorePostChunk.
   */
  public abstract void setChunk(@Nullable SearchHomeListExplorePostChunk.Double chunk);

  @Nullable
  public SearchHomeListExplorePostChunk.Double getChunk() {
    return mChunk;
  }

  @NonNull
  public static SearchHomeListExplorePostChunkDoubleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchHomeListExplorePostChunkDoubleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHomeListExplorePostChunkDoubleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id passed here has to match the one in bind below, so that inflated and bound
    // views produce the same binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_home_list_explore_post_chunk_double, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchHomeListExplorePostChunkDoubleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_home_list_explore_post_chunk_double, null, false, component);
  }

  public static SearchHomeListExplorePostChunkDoubleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHomeListExplorePostChunkDoubleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout; the result is then returned as
    // this abstract type.
    return (SearchHomeListExplorePostChunkDoubleBinding)bind(component, view, R.layout.item_search_home_list_explore_post_chunk_double);
  }
}
