/*
 * Binds one three-cell chunk of the search home explore grid (a start cell plus top-end and
 * bottom-end cells) to a TypeB model and an item listener. Setters store the value, mark a dirty
 * bit and request a rebind. executeBindings later takes and clears the bits under the instance
 * lock and updates author names and video overlays. Click handling is installed on a full rebind
 * using three ClickListener instances whose ids match the cases in onCallback, which reads the
 * current listener and model at click time.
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

import callback.ClickListener;
import to.valreza.android.ui.model.search.SearchHomeListExplorePostChunk;
import to.valreza.android.ui.model.search.SearchHomeListExplorePostChunkItem;
import to.valreza.android.ui.model.search.SearchHomeListPostItemIntentListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchHomeListExplorePostChunkTripleBinding extends SearchHomeListExplorePostChunkTripleBBinding implements ClickListener.ClickHandler {
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView authorNameStart;
    @NonNull
    public final AppCompatTextView authorNameTopEnd;
    @NonNull
    public final AppCompatTextView authorNameBottomEnd;
    @androidx.annotation.Nullable
    public final View.OnClickListener bottomEndClickListener;
    @androidx.annotation.Nullable
    public final View.OnClickListener startClickListener;
    @androidx.annotation.Nullable
    public final View.OnClickListener topEndClickListener;
    // Bit 1: item changed, bit 2: listener changed, bit 4: full rebind.
    public long dirtyFlags;

    public SearchHomeListExplorePostChunkTripleBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 10 views from the root into an array whose indexes the next constructor relies
        // on; sIncludes and sViewsWithIds are null, so no included layouts or id-only views are
        // requested.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public SearchHomeListExplorePostChunkTripleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 1, 3, 4, 6, 7 and 9 are the six views handed to the superclass; 0 is the root,
        // and 2, 5 and 8 become the three author-name fields below.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[7], (AppCompatImageView)bindings[9], (AppCompatImageView)bindings[1], (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[4], (AppCompatImageView)bindings[6]);
        // Starts with every bit set; the invalidateAll call at the end narrows this to the
        // full-rebind bit.
        this.dirtyFlags = -1L;
        this.bottomEndImage.setTag((Object)null);
        this.bottomEndMediaPlayLayout.setTag((Object)null);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag((Object)null);
        this.authorNameStart = (AppCompatTextView)bindings[2];
        this.authorNameStart.setTag((Object)null);
        this.authorNameTopEnd = (AppCompatTextView)bindings[5];
        this.authorNameTopEnd.setTag((Object)null);
        this.authorNameBottomEnd = (AppCompatTextView)bindings[8];
        this.authorNameBottomEnd.setTag((Object)null);
        this.startImage.setTag((Object)null);
        this.startMediaPlayLayout.setTag((Object)null);
        this.topEndImage.setTag((Object)null);
        this.topEndMediaPlayLayout.setTag((Object)null);
        this.setRootTag(root);
        // The ids 1, 2 and 3 are the case labels onCallback switches on: 1 is the start cell, 2
        // the top-end cell, 3 the bottom-end cell.
        this.bottomEndClickListener = new ClickListener(this, 3);
        this.startClickListener = new ClickListener(this, 1);
        this.topEndClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; bit 4 alone is enough because the item-dependent updates
            // test mask 5, which includes it, and the listener bit is not read in executeBindings.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 20 and 13 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller the variable does not belong to this layout.
        if (20 == variableId) {
            this.setTypeB((SearchHomeListExplorePostChunk.Triple.TypeB)variable);
        } else if (13 == variableId) {
            this.setListener((SearchHomeListPostItemIntentListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setTypeB(@androidx.annotation.Nullable SearchHomeListExplorePostChunk.Triple.TypeB TypeB) {
        this.mTypeB = TypeB;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setListener(@androidx.annotation.Nullable SearchHomeListPostItemIntentListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 2 marks a listener change, but executeBindings checks only masks 4 and 5, so a
            // new listener updates no views; onCallback reads the field at click time instead.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter running during this pass
            // sets fresh bits for a later pass rather than having them lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SearchHomeListExplorePostChunk.Triple.TypeB typeB = this.mTypeB;
        boolean topEndItemVideo = false;
        boolean bottomEndItemVideo = false;
        int bottomEndVideoLayoutVisibility = 0;
        String startItemAuthorName = null;
        int topEndVideoLayoutVisibility = 0;
        String bottomEndItemAuthorName = null;
        boolean startItemVideo = false;
        String topEndItemAuthorName = null;
        int startVideoLayoutVisibility = 0;
        SearchHomeListExplorePostChunkItem topEndItem;
        // Mask 5 is bit 1 or bit 4: the model changed or a full rebind is pending.
        if ((dirtyFlags & 5L) != 0L) {
            SearchHomeListExplorePostChunkItem startItem = null;
            SearchHomeListExplorePostChunkItem bottomEndItem = null;
            topEndItem = null;
            // A null model leaves all three items null, so every cell falls back to no author name
            // and no video overlay.
            if (typeB != null) {
                startItem = typeB.getStartItem();
                bottomEndItem = typeB.getBottomEndItem();
                topEndItem = typeB.getTopEndItem();
            }

            if (startItem != null) {
                startItemVideo = startItem.isVideo();
                startItemAuthorName = startItem.getAuthorName();
            }

            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= startItemVideo ? 64L : 32L;
            }

            if (bottomEndItem != null) {
                bottomEndItemVideo = bottomEndItem.isVideo();
                bottomEndItemAuthorName = bottomEndItem.getAuthorName();
            }

            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= bottomEndItemVideo ? 256L : 128L;
            }

            if (topEndItem != null) {
                topEndItemAuthorName = topEndItem.getAuthorName();
                topEndItemVideo = topEndItem.isVideo();
            }

            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= topEndItemVideo ? 16L : 8L;
            }

            // 0 is View.VISIBLE and 8 is View.GONE. For example, a TypeB whose start item is a
            // video and whose other two are not shows only the start play overlay, and the hidden
            // overlays take no space.
            startVideoLayoutVisibility = startItemVideo ? View.VISIBLE : View.GONE;
            bottomEndVideoLayoutVisibility = bottomEndItemVideo ? View.VISIBLE : View.GONE;
            topEndVideoLayoutVisibility = topEndItemVideo ? View.VISIBLE : View.GONE;
        }

        // Bit 4 is set only by invalidateAll, including its call from the constructor, so the
        // three fixed listeners are installed once per full rebind.
        if ((dirtyFlags & 4L) != 0L) {
            this.bottomEndImage.setOnClickListener(this.bottomEndClickListener);
            this.startImage.setOnClickListener(this.startClickListener);
            this.topEndImage.setOnClickListener(this.topEndClickListener);
        }

        if ((dirtyFlags & 5L) != 0L) {
            this.bottomEndMediaPlayLayout.setVisibility(bottomEndVideoLayoutVisibility);
            // Runs under the same mask as the visibilities, so a missing item passes a null author
            // name here.
            TextViewBindingAdapter.setText(this.authorNameStart, startItemAuthorName);
            TextViewBindingAdapter.setText(this.authorNameTopEnd, topEndItemAuthorName);
            TextViewBindingAdapter.setText(this.authorNameBottomEnd, bottomEndItemAuthorName);
            this.startMediaPlayLayout.setVisibility(startVideoLayoutVisibility);
            this.topEndMediaPlayLayout.setVisibility(topEndVideoLayoutVisibility);
        }

    }

    /**
     * Each case reads listener and typeB as they are at click time and does nothing if either is
     * null; for example, id 2 calls listener.onClick with typeB.getTopEndItem(), which may itself
     * be null.
     */
    @Override
    public final void _internalCallbackOnClick(int _internalCallbackViewId, View sender) {
        SearchHomeListExplorePostChunk.Triple.TypeB typeB;
        SearchHomeListPostItemIntentListener listener;
        boolean hasListener;
        switch( _internalCallbackViewId) {
            case 1 -> {
                listener = this.mListener;
                typeB = this.mTypeB;
                if (listener != null) {
                    hasListener = true;
                } else {
                    hasListener = false;
                }

                if (hasListener && typeB != null) {
                    listener.onClick(typeB.getStartItem());
                }
            }
            case 2 -> {
                listener = this.mListener;
                typeB = this.mTypeB;
                if (listener != null) {
                    hasListener = true;
                } else {
                    hasListener = false;
                }

                if (hasListener && typeB != null) {
                    listener.onClick(typeB.getTopEndItem());
                }
            }
            case 3 -> {
                listener = this.mListener;
                typeB = this.mTypeB;
                if (listener != null) {
                    hasListener = true;
                } else {
                    hasListener = false;
                }

                if (hasListener && typeB != null) {
                    listener.onClick(typeB.getBottomEndItem());
                }
            }
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
