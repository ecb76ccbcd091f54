package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.model.search.SearchHomeListExplorePostChunk;
import to.valreza.android.ui.model.search.SearchHomeListPostItemIntentListener;

/**
 * Binds one explore post tile from the item_search_home_list_explore_post_chunk_single layout,
 * exposing an image view and a media play icon. The tile also carries two bindable variables, the
 * SearchHomeListExplorePostChunk.Single item and a SearchHomeListPostItemIntentListener. The
 * concrete subclass implements both setters and applies them to the views. Instances come from the
 * static bind and inflate overloads, all of which resolve against that single layout id.
 */
public abstract class SearchExplorePostChunkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView mediaPlay;

  /**
   * Listener set through setListener and kept separate from item, so one listener can be reused
   * across items when the tile is rebound.
   */
  @Bindable
  protected SearchHomeListPostItemIntentListener listener;

  /**
   * Post data for this tile, null until setItem is called.
   */
  @Bindable
  protected SearchHomeListExplorePostChunk.Single item;

  /**
   * The mediaPlayLayout argument is stored in the mediaPlay field.
   */
  public SearchExplorePostChunkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image, AppCompatImageView mediaPlayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.mediaPlay = mediaPlayLayout;
  }

  public static SearchExplorePostChunkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchExplorePostChunkBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from item_search_home_list_explore_post_chunk_single; the
    // result is cast to this abstract type.
    return (SearchExplorePostChunkBinding)bind(component, view, R.layout.item_search_home_list_explore_post_chunk_single);
  }

  @NonNull
  public static SearchExplorePostChunkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchExplorePostChunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchExplorePostChunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tile is added to root, which must then be non-null.
    return ViewDataBinding.<SearchExplorePostChunkBinding>inflateInternal(inflater, R.layout.item_search_home_list_explore_post_chunk_single, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchExplorePostChunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, so the caller adds the tile to a parent, for example a list holder,
    // itself.
    return ViewDataBinding.<SearchExplorePostChunkBinding>inflateInternal(inflater, R.layout.item_search_home_list_explore_post_chunk_single, null, false, component);
  }

  @Nullable
  public SearchHomeListPostItemIntentListener getListener() {
    // Returns the last listener given to setListener, or null if none was set.
    return listener;
  }

  @Nullable
  public SearchHomeListExplorePostChunk.Single getItem() {
    // Returns the last item given to setItem, or null if none was set.
    return item;
  }

  /**
   * The subclass stores the listener and schedules a rebind so the views pick it up.
   */
  public abstract void setListener(@Nullable SearchHomeListPostItemIntentListener listener);

  /**
   * The subclass stores the item and schedules a rebind so the image and play icon follow the new
   * post.
   */
  public abstract void setItem(@Nullable SearchHomeListExplorePostChunk.Single item);
}
