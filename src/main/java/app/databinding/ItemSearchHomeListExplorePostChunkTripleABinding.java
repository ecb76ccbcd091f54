/*
 * Declares the data-binding class for an explore post chunk laid out as a triple. It holds three
 * positions (top start, bottom start, end), each with an image view and a media-play view. It
 * extends ViewDataBinding, so inflating and binding go through ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with a binding component, which defaults to
 * DataBindingUtil.getDefaultComponent(). The listener and chunk variables are @Bindable with
 * abstract setters, so a concrete subclass decides how setting them updates the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;

import to.valreza.android.R;
import to.valreza.android.ui.model.search.SearchHomeListExplorePostChunk;
import to.valreza.android.ui.model.search.SearchHomeListPostItemIntentListener;

public abstract class ItemSearchHomeListExplorePostChunkTripleABinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView bottomStartImage;

    @NonNull
    public final AppCompatImageView bottomStartMediaPlayLayout;

    @NonNull
    public final AppCompatImageView endImage;

    @NonNull
    public final AppCompatImageView endMediaPlayLayout;

    @NonNull
    public final AppCompatImageView topStartImage;

    @NonNull
    public final AppCompatImageView topStartMediaPlayLayout;

    /**
     * Nothing in this class assigns listener or chunk. Unless a subclass stores them, both stay
     * null and their getters return null.
     */
    @Bindable
    protected SearchHomeListPostItemIntentListener listener;

    @Bindable
    protected SearchHomeListExplorePostChunk.Triple.TypeA chunk;

    /**
     * _bindingComponent, _root and _localFieldCount pass straight to ViewDataBinding. The six
     * views come in alphabetical order rather than screen order (bottomStart, end, topStart), so
     * callers must match that order.
     */
    public ItemSearchHomeListExplorePostChunkTripleABinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView bottomStartImage,
            AppCompatImageView bottomStartMediaPlayLayout, AppCompatImageView endImage,
            AppCompatImageView endMediaPlayLayout, AppCompatImageView topStartImage,
            AppCompatImageView topStartMediaPlayLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomStartImage = bottomStartImage;
        this.bottomStartMediaPlayLayout = bottomStartMediaPlayLayout;
        this.endImage = endImage;
        this.endMediaPlayLayout = endMediaPlayLayout;
        this.topStartImage = topStartImage;
        this.topStartMediaPlayLayout = topStartMediaPlayLayout;
    }

    public abstract void setListener(
            @Nullable SearchHomeListPostItemIntentListener listener);

    @Nullable
    public SearchHomeListPostItemIntentListener getListener() {
        return listener;
    }

    public abstract void setChunk(@Nullable SearchHomeListExplorePostChunk.Triple.TypeA chunk);

    @Nullable
    public SearchHomeListExplorePostChunk.Triple.TypeA getChunk() {
        return chunk;
    }

    @NonNull
    public static ItemSearchHomeListExplorePostChunkTripleABinding inflate(
            @NonNull LayoutInflater inflater) {
        // Fills in the default component and delegates to the overload that inflates with a null
        // parent and attachToRoot false, so the view comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchHomeListExplorePostChunkTripleABinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSearchHomeListExplorePostChunkTripleABinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast assumes inflateInternal returns this class for this layout ID. A different
        // binding class for the layout would throw ClassCastException here.
        return (ItemSearchHomeListExplorePostChunkTripleABinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_home_list_explore_post_chunk_triple_a, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSearchHomeListExplorePostChunkTripleABinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSearchHomeListExplorePostChunkTripleABinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_home_list_explore_post_chunk_triple_a, null, false, component);
    }

    public static ItemSearchHomeListExplorePostChunkTripleABinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchHomeListExplorePostChunkTripleABinding bindViewWithComponent(
            @NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against the same layout ID with the given component. The
        // result is cast in the same way as on the inflate paths.
        return (ItemSearchHomeListExplorePostChunkTripleABinding) ViewDataBinding.bind(component, view, R.layout.item_search_home_list_explore_post_chunk_triple_a);
    }
}
