/*
 * Binds a three-post explore chunk to its author texts and play-indicator layouts, and turns taps
 * on its top-start, bottom-start and end images into listener calls carrying the tapped item.
 * setChunk, setListener and invalidateAll each set a bit in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * those bits cover. The three OnClickListeners are created once in the constructor and lead back
 * to _internalCallbackOnClick with a slot number. That callback reads the current chunk and
 * listener at tap time, so a new listener takes effect without any rebinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import callback.ClickListener;
import to.valreza.android.ui.model.search.SearchHomeListExplorePostChunk;
import to.valreza.android.ui.model.search.SearchHomeListExplorePostChunkItem;
import to.valreza.android.ui.model.search.SearchHomeListPostItemIntentListener;

/**
 * The image and play-layout view fields, as well as chunk and listener, belong to the
 * superclass; this class adds the root, the three author texts and the click listeners.
 */
public class SearchHomeListExplorePostItemBinding extends ItemSearchHomeListExplorePostChunkTripleABinding implements ClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Both are null: this layout includes no other layouts and registers no extra views by id.
        includes = null;
        viewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView topAuthorText;
    @NonNull
    public final AppCompatTextView bottomStartAuthorText;
    @NonNull
    public final AppCompatTextView endAuthorText;
    @Nullable
    public final android.view.View.OnClickListener endItemClickListener;
    @Nullable
    public final android.view.View.OnClickListener topStartItemClickListener;
    @Nullable
    public final android.view.View.OnClickListener bottomStartItemClickListener;
    /**
     * Bit set of pending work: 0x1 means the chunk changed, 0x2 the listener changed, 0x4 a full
     * invalidation. It starts at -1 (every bit set) until invalidateAll in the constructor
     * replaces it with 0x4.
     */
    public long dirtyFlags = -1;

    public SearchHomeListExplorePostItemBinding(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        // 10 is the number of view slots the layout exposes, indices 0 through 9, which the other
        // constructor reads back out of the bindings array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    public SearchHomeListExplorePostItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six image views are handed to the superclass by fixed indices. The root and text
        // views take the remaining indices 0, 2, 5 and 8 below, so every index has to match that
        // view's slot in the layout.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[3]
        );
        // Tags are cleared once each view has been captured, so no view keeps a binding tag after
        // construction.
        this.bottomStartImage.setTag(null);
        this.bottomStartMediaPlayLayout.setTag(null);
        this.endImage.setTag(null);
        this.endMediaPlayLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topAuthorText = (AppCompatTextView) bindings[2];
        this.topAuthorText.setTag(null);
        this.bottomStartAuthorText = (AppCompatTextView) bindings[5];
        this.bottomStartAuthorText.setTag(null);
        this.endAuthorText = (AppCompatTextView) bindings[8];
        this.endAuthorText.setTag(null);
        this.topStartImage.setTag(null);
        this.topStartMediaPlayLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.endItemClickListener = new ClickListener(this, 3);
        this.topStartItemClickListener = new ClickListener(this, 1);
        this.bottomStartItemClickListener = new ClickListener(this, 2);
        // Called last, after the listeners exist, so the first executeBindings can attach them
        // through the 0x4 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 or 0x2 bit is replaced. Nothing is
                // lost, because 0x4 alone satisfies both the 0x5 test and the 0x4 test in
                // executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, so a listener change alone still reports pending work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the chunk variable id, 13 the listener variable id
        if (20 == variableId) {
            // An argument of the wrong type throws ClassCastException here instead of returning
            // false.
            setChunk((to.valreza.android.ui.model.search.SearchHomeListExplorePostChunk.Triple.TypeA) variable);
        }
        else if (13 == variableId) {
            setListener((to.valreza.android.ui.model.search.SearchHomeListPostItemIntentListener) variable);
        }
        else {
            // Unknown ids are reported back as not handled rather than throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChunk(@Nullable SearchHomeListExplorePostChunk.Triple.TypeA Item) {
        this.chunk = Item;
        synchronized(this) {
            // The lock pairs with the one in executeBindings, so a bit set during a rebind
            // survives for the next pass.
            dirtyFlags |= 0x1L;
        }
        // Uses the same id 20 that setVariable accepts, then schedules the rebind.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable SearchHomeListPostItemIntentListener IntentListener) {
        this.listener = IntentListener;
        synchronized(this) {
            // No branch of executeBindings tests 0x2. The listener is read at click time, so
            // setting it refreshes no view.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Work flagged after this point stays in
        // this.dirtyFlags and is handled by a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String chunkBottomStartItemAuthorName = null;
        int chunkBottomStartItemIsVideoViewVISIBLEViewGONE = 0;
        String chunkEndItemAuthorName = null;
        int chunkEndItemIsVideoViewVISIBLEViewGONE = 0;
        boolean chunkBottomStartItemIsVideo = false;
        boolean chunkEndItemIsVideo = false;
        SearchHomeListExplorePostChunkItem chunkBottomStartItem = null;
        String chunkTopStartItemAuthorName = null;
        SearchHomeListExplorePostChunk.Triple.TypeA chunk = this.chunk;
        boolean chunkTopStartItemIsVideo = false;
        SearchHomeListExplorePostChunkItem chunkEndItem = null;
        int chunkTopStartItemIsVideoViewVISIBLEViewGONE = 0;
        SearchHomeListExplorePostChunkItem chunkTopStartItem = null;

        // 0x5 covers a chunk change or a full invalidation. With only setChunk called, dirtyFlags
        // is 0x1 and 0x1 & 0x5 = 0x1, so this block runs while the 0x4 listener block below is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null chunk leaves all three items null, so every author name stays null and
                // every isVideo stays false. All three play layouts then end up GONE.
                if (chunk != null) {
                    // read chunk.bottomStartItem
                    chunkBottomStartItem = chunk.getBottomStartItem();
                    // read chunk.endItem
                    chunkEndItem = chunk.getEndItem();
                    // read chunk.topStartItem
                    chunkTopStartItem = chunk.getTopStartItem();
                }


                // Each slot is null-checked on its own, so one missing item blanks only its own
                // author text and play layout.
                if (chunkBottomStartItem != null) {
                    // read chunk.bottomStartItem.authorName
                    chunkBottomStartItemAuthorName = chunkBottomStartItem.getAuthorName();
                    // read chunk.bottomStartItem.isVideo
                    chunkBottomStartItemIsVideo = chunkBottomStartItem.isVideo();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if (chunkBottomStartItemIsVideo) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                if (chunkEndItem != null) {
                    // read chunk.endItem.authorName
                    chunkEndItemAuthorName = chunkEndItem.getAuthorName();
                    // read chunk.endItem.isVideo
                    chunkEndItemIsVideo = chunkEndItem.isVideo();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if (chunkEndItemIsVideo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                if (chunkTopStartItem != null) {
                    // read chunk.topStartItem.authorName
                    chunkTopStartItemAuthorName = chunkTopStartItem.getAuthorName();
                    // read chunk.topStartItem.isVideo
                    chunkTopStartItemIsVideo = chunkTopStartItem.isVideo();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if (chunkTopStartItemIsVideo) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read chunk.bottomStartItem.isVideo ? View.VISIBLE : View.GONE
                chunkBottomStartItemIsVideoViewVISIBLEViewGONE = ((chunkBottomStartItemIsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read chunk.endItem.isVideo ? View.VISIBLE : View.GONE
                chunkEndItemIsVideoViewVISIBLEViewGONE = ((chunkEndItemIsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read chunk.topStartItem.isVideo ? View.VISIBLE : View.GONE
                chunkTopStartItemIsVideoViewVISIBLEViewGONE = ((chunkTopStartItemIsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All three slots are written in one pass. A non-video item sets its play layout to GONE
        // instead of keeping the visibility left by an earlier chunk.
        if ((dirtyFlags & 0x5L) != 0) {

            this.bottomStartMediaPlayLayout.setVisibility(chunkBottomStartItemIsVideoViewVISIBLEViewGONE);
            this.endMediaPlayLayout.setVisibility(chunkEndItemIsVideoViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.topAuthorText, chunkTopStartItemAuthorName);
            TextViewBindingAdapter.setText(this.bottomStartAuthorText, chunkBottomStartItemAuthorName);
            TextViewBindingAdapter.setText(this.endAuthorText, chunkEndItemAuthorName);
            this.topStartMediaPlayLayout.setVisibility(chunkTopStartItemIsVideoViewVISIBLEViewGONE);
        }
        // Only a full invalidation reattaches the click listeners. The listener objects never
        // change, so attaching them on the constructor's invalidateAll is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bottomStartImage.setOnClickListener(this.bottomStartItemClickListener);
            this.endImage.setOnClickListener(this.endItemClickListener);
            this.topStartImage.setOnClickListener(this.topStartItemClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety

        switch(sourceId) {
            case 1: {

                SearchHomeListPostItemIntentListener listener = this.listener;
                SearchHomeListExplorePostChunk.Triple.TypeA chunk = this.chunk;
                boolean listenerNotNull = (listener != null);
                boolean javaLangObjectChunkNotNull = false;
                SearchHomeListExplorePostChunkItem chunkTopStartItem = null;

                // A tap with no listener or no chunk does nothing. A non-null chunk whose
                // top-start item is null still calls onClick, with null.
                if (listenerNotNull) {

                    javaLangObjectChunkNotNull = (chunk) != (null);
                    if (javaLangObjectChunkNotNull) {

                        chunkTopStartItem = chunk.getTopStartItem();

                        listener.onClick(chunkTopStartItem);
                    }
                }
                break;
            }
            // Same checks as the top-start case, but it passes the bottom-start item.
            case 2: {

                SearchHomeListPostItemIntentListener listener = this.listener;
                SearchHomeListExplorePostChunk.Triple.TypeA chunk = this.chunk;
                boolean listenerNotNull = (listener != null);
                boolean javaLangObjectChunkNotNull = false;
                SearchHomeListExplorePostChunkItem chunkBottomStartItem = null;

                if (listenerNotNull) {

                    javaLangObjectChunkNotNull = (chunk) != (null);
                    if (javaLangObjectChunkNotNull) {

                        chunkBottomStartItem = chunk.getBottomStartItem();

                        listener.onClick(chunkBottomStartItem);
                    }
                }
                break;
            }
            // Same checks again, passing the end item; this is the id given to
            // endItemClickListener.
            case 3: {

                SearchHomeListPostItemIntentListener listener = this.listener;
                SearchHomeListExplorePostChunk.Triple.TypeA chunk = this.chunk;
                boolean listenerNotNull = (listener != null);
                boolean javaLangObjectChunkNotNull = false;
                SearchHomeListExplorePostChunkItem chunkEndItem = null;

                if (listenerNotNull) {

                    javaLangObjectChunkNotNull = (chunk) != (null);
                    if (javaLangObjectChunkNotNull) {

                        chunkEndItem = chunk.getEndItem();

                        listener.onClick(chunkEndItem);
                    }
                }
                break;
            }
        }
    }
}
