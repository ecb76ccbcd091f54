/*
 * Abstract data binding for a search home list item showing three images: a start image and two
 * end images, each paired with a media play view. A concrete subclass implements the setters for
 * the listener and the TypeB data, and the getters here read those values back from the bindable
 * fields. All inflate and bindView overloads go through ViewDataBinding with the same layout,
 * using DataBindingUtil's default component unless one is passed in.
 */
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

public abstract class SearchHomeListExplorePostChunkTripleBBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bottomEndImage;

  @NonNull
  public final AppCompatImageView bottomEndMediaPlayLayout;

  @NonNull
  public final AppCompatImageView startImage;

  @NonNull
  public final AppCompatImageView startMediaPlayLayout;

  @NonNull
  public final AppCompatImageView topEndImage;

  @NonNull
  public final AppCompatImageView topEndMediaPlayLayout;

  /**
   * Returned by getListener. It starts null, and this class never assigns it, since setListener is
   * abstract.
   */
  @Bindable
  public SearchHomeListPostItemIntentListener mListener;

  /**
   * Returned by getTypeB. It starts null, and this class never assigns it, because setTypeB is
   * abstract.
   */
  @Bindable
  public SearchHomeListExplorePostChunk.Triple.TypeB mTypeB;

  public SearchHomeListExplorePostChunkTripleBBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bottomEndImage,
      AppCompatImageView bottomEndMediaPlayLayout, AppCompatImageView startImage,
      AppCompatImageView startMediaPlayLayout, AppCompatImageView topEndImage,
      AppCompatImageView topEndMediaPlayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomEndImage = bottomEndImage;
    this.bottomEndMediaPlayLayout = bottomEndMediaPlayLayout;
    this.startImage = startImage;
    this.startMediaPlayLayout = startMediaPlayLayout;
    this.topEndImage = topEndImage;
    this.topEndMediaPlayLayout = topEndMediaPlayLayout;
  }

  public abstract void setListener(@Nullable SearchHomeListPostItemIntentListener listener);

  @Nullable
  public SearchHomeListPostItemIntentListener getListener() {
    return mListener;
  }

  public abstract void setTypeB(@Nullable SearchHomeListExplorePostChunk.Triple.TypeB typeB);

  @Nullable
  public SearchHomeListExplorePostChunk.Triple.TypeB getTypeB() {
    return mTypeB;
  }

  @NonNull
  public static SearchHomeListExplorePostChunkTripleBBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component and no parent, so the result is not
    // attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchHomeListExplorePostChunkTripleBBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHomeListExplorePostChunkTripleBBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. Because this class is abstract,
    // the object returned is always a concrete subclass.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_home_list_explore_post_chunk_triple_b, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchHomeListExplorePostChunkTripleBBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_home_list_explore_post_chunk_triple_b, null, false, component);
  }

  /**
   * Expects a view already inflated from this layout and uses the default component, as inflate
   * does.
   */
  public static SearchHomeListExplorePostChunkTripleBBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHomeListExplorePostChunkTripleBBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if bind returns a binding of another type, so the view
    // must come from item_search_home_list_explore_post_chunk_triple_b.
    return (SearchHomeListExplorePostChunkTripleBBinding)bind(component, view, R.layout.item_search_home_list_explore_post_chunk_triple_b);
  }
}
