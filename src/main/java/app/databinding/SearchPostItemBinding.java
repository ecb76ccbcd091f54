/*
 * Binds one explore-search post item to its views. setItem stores the item, marks it dirty and
 * requests a rebind. executeBindings then reads the item's author name and video flag to fill the
 * author text and to show or hide the media-play view. mDirtyFlags, guarded by the instance lock,
 * records what changed between passes: bit 2 for the item and bit 4 for a full invalidation.
 * setListener only stores the listener and sets no dirty bit, so changing it never causes a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appsflyer.R;

import to.valreza.android.ui.model.search.SearchHomeListExplorePostChunk;
import to.valreza.android.ui.model.search.SearchHomeListExplorePostChunkItem;
import to.valreza.android.ui.model.search.SearchHomeListPostItemIntentListener;

public class SearchPostItemBinding extends SearchExplorePostChunkBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView authorName;
    public long mDirtyFlags = -1L;

    public SearchPostItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Asks mapBindings for four view slots. Views listed in sViewsWithIds are found by ID and
        // the rest by their layout binding tags.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public SearchPostItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The image views in slots 3 and 2 are handed to the parent binding; slot 3 is the one
        // looked up by ID through sViewsWithIds.
        super(component, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        // Clearing the tags after mapping removes the layout binding markers from views that are
        // now held in fields.
        this.root.setTag(null);
        this.authorName = (AppCompatTextView) bindings[1];
        this.authorName.setTag(null);
        this.mediaPlay.setTag(null);
        this.setRootTag(root);
        // Replaces the initial all-ones flags with bit 4, so the first executeBindings pass fills
        // every view.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and resetting the flags under the lock means a setItem that arrives during a pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SearchHomeListExplorePostChunk.Single item = this.item;
        int isVideoViewGONEViewVISIBLE = 0;
        String authorNameItem = null;

        // Mask 6 covers both an item change (2) and a full invalidation (4).
        long item_and6 = dirtyFlags & 6L;
        if (item_and6 != 0L) {
            SearchHomeListExplorePostChunkItem chunkItem = null;
            if (item != null) {
                chunkItem = item.getItem();
            }

            boolean item_isVideo2 = false;
            if (chunkItem != null) {
                item_isVideo2 = chunkItem.isVideo();
                authorNameItem = chunkItem.getAuthorName();
            }

            if (item_and6 != 0L) {
                if (item_isVideo2) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // 8 is View.GONE. A null item, a null inner item or a non-video item all leave the
            // flag false, so the play view is hidden. For example, setItem(null) gives flags 2;
            // since 2 & 6 != 0, the visibility becomes 8 and the author name is set to null.
            if (!item_isVideo2) {
                isVideoViewGONEViewVISIBLE = 8;
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.authorName, authorNameItem);
            this.mediaPlay.setVisibility(isVideoViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 13 routes to setListener and id 20 to setItem. Any other id returns false, so the
        // caller knows this binding does not take it.
        if (13 == variableId) {
            this.setListener((SearchHomeListPostItemIntentListener) variable);
        } else {
            if (20 != variableId) {
                return false;
            }

            this.setItem((SearchHomeListExplorePostChunk.Single) variable);
        }

        return true;
    }

    @Override
    public void setListener(@Nullable SearchHomeListPostItemIntentListener listener) {
        this.listener = listener;
    }

    @Override
    public void setItem(@Nullable SearchHomeListExplorePostChunk.Single item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Uses the same id 20 that setVariable uses for the item, so observers of that property
        // hear about the change.
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the view with R.id.image is mapped by ID, into slot 3.
        sViewsWithIds.put(R.id.image, 3);
    }
}
