/*
 * Fills an album row. The album name goes to titleText, and TextFormatUtil.getMediaCountText of the title and the album's
 * media count goes to countText. The container's visibility follows whether an item is set, and
 * iconView gets one of two drawables depending on the selected flag. Setters record one dirty bit
 * each (0x1 title, 0x2 selected, 0x4 item, 0x8 all), and executeBindings recomputes only the
 * outputs whose inputs changed.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.Nullable;

import gun0912.tedimagepicker.BR;
import gun0912.tedimagepicker.R;
import gun0912.tedimagepicker.util.TextFormatUtil;

import app.media3.Album;
import app.media3.Media;

import androidx.appcompat.content.res.AppCompatResources;

import gun0912.tedimagepicker.binding.DataBindingconversionKt;

import java.util.List;

public class MediaItemBinding extends ItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView iconView;

    /**
     * Starts at -1, then the constructor's invalidateAll sets it to 0x8 so the first pass covers
     * every output.
     */
    public long dirtyFlags = -1;

    public MediaItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four views with the container at index 0; none are found by id, since
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) binds[0];
        this.container.setTag(null);
        this.titleText = (TextView) binds[1];
        this.titleText.setTag(null);
        this.countText = (TextView) binds[2];
        this.countText.setTag(null);
        this.iconView = (ImageView) binds[3];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The casts must match each setter's type, and a null for the selected id fails while
        // unboxing.
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.item == variableId) {
            setItem((Album) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps any bits set by a concurrent setter for
            // the next pass.
            this.dirtyFlags = 0;
        }
        String title = this.title;
        boolean selected = this.selected;
        Album item = this.item;

        String presentTitle = null;
        List<Media> presentMediaItems = null;
        Drawable selectionDrawable = null;
        boolean hasItem = false;
        String albumName = null;
        int presentMediaItemsSize = 0;

        // Mask 0xd covers title, item or all, because the count text depends on both title and
        // item.
        if ((dirtyFlags & 0xdL) != 0) {
            presentMediaItems = ((item) != null) ? item.getMediaUris() : null;
            // A null item or a null media list both give a count of 0. Example: an album with 5
            // media items yields TextFormatUtil.getMediaCountText(title, 5).
            presentMediaItemsSize = presentMediaItems != null ? presentMediaItems.size() : 0;
            presentTitle = TextFormatUtil.getMediaCountText(title, presentMediaItemsSize);
            // 0xc is a subset of 0xd, so this nested check sees every item change. A title-only
            // change (0x1) skips it and leaves the name and visibility untouched.
            if ((dirtyFlags & 0xcL) != 0) {
                if (item != null) {
                    albumName = item.getName();
                }
                if (item != null) {
                    // hasItem stays false for a null item, and that value feeds the container
                    // visibility below.
                    hasItem = true;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (selected) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            if (selected) {
                // The drawable is loaded with iconView's own context each time the selection bit
                // or the all-dirty bit is set.
                selectionDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_arrow_drop_up_black_24dp);
            } else {
                selectionDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_arrow_drop_down_black_24dp);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: setItem(null) sets bit 0x4, which matches 0xc and 0xd. The container
            // visibility input becomes false, titleText gets null and countText gets TextFormatUtil.getMediaCountText(title,
            // 0).
            this.container.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(hasItem));
            TextViewBindingAdapter.setText(this.titleText, albumName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.countText, presentTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, selectionDrawable);
        }
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable Album item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
