/*
 * Binds an album preview layout: it shows an Album's cover image and name and a label string, and
 * it shows or hides an image from a boolean. Each setter stores its value in the inherited field,
 * ORs one bit into dirtyFlags under the object's lock, and asks for a rebind. executeBindings then
 * takes and clears the flags in one locked step and writes only the views whose inputs changed.
 * invalidateAll sets the full-rebind bit, so the first pass after construction writes every view.
 */
package app.ui.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gun0912.tedimagepicker.binding.DataBindingAdapter;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;

import androidx.annotation.Nullable;

import app.media3.Album;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class MediaPreviewBinding extends PreviewBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The R.id.view_image view is found by id and stored in slot 5 of the bindings array, which the
        // constructor passes to the base class as a FrameLayout.
        viewsWithIds.put(gun0912.tedimagepicker.R.id.view_image, 5);
    }

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    // Bit 0: visible, bit 1: item, bit 2: label, bit 3: full rebind.
    public long dirtyFlags = -1;

    public MediaPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 6 views, slots 0 to 5, which the second
        // constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public MediaPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (FrameLayout) bindings[5]);

        // Clearing the tag that mapBindings used to locate each bound view frees it for other use;
        // the same is done for every view taken from the array.
        this.thumbnailView.setTag(null);

        this.frameLayout = ((FrameLayout) bindings[0]);
        this.frameLayout.setTag(null);

        this.imageView = ((ImageView) bindings[2]);
        this.imageView.setTag(null);

        this.labelView.setTag(null);

        this.nameView.setTag(null);

        setRootTag(root);

        // Queues the first full pass, so every view gets a value even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 3 alone reaches every block in executeBindings, because
            // each of the masks 0xa, 0x9 and 0xc includes it.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (gun0912.tedimagepicker.BR.visible == variableId) {
            // The Boolean is unboxed, so passing null for BR.visible throws NullPointerException.
            setVisible((Boolean) variable);
        }
        else if (gun0912.tedimagepicker.BR.item == variableId) {
            setItem((Album) variable);
        }
        else if (gun0912.tedimagepicker.BR.label == variableId) {
            setLabel((String) variable);
        }
        else {
            // An unknown id returns false, which tells the caller this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable Album item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(gun0912.tedimagepicker.BR.item);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(gun0912.tedimagepicker.BR.visible);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(gun0912.tedimagepicker.BR.label);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass sets a bit that stays for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visible = this.visible;
        Album item = this.item;
        String label = this.label;

        String itemAlbumName = null;
        Uri itemCoverUri = null;
        // Mask 0xa is item (bit 1) or full rebind (bit 3). A null item leaves both values null,
        // and they are still passed to the views below.
        if ((dirtyFlags & 0xaL) != 0 && item != null) {
            itemAlbumName = item.getName();
            itemCoverUri = item.getThumbnailUri();
        }

        if ((dirtyFlags & 0xaL) != 0) {
            DataBindingAdapter.loadImage(this.thumbnailView, itemCoverUri);
            TextViewBindingAdapter.setText(this.nameView, itemAlbumName);
        }
        // Example: after setVisible(false) alone dirtyFlags is 0x1; 0x1 & 0xa is 0, so the cover
        // and name are not touched and only this visibility write runs.
        if ((dirtyFlags & 0x9L) != 0) {
            this.imageView.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(visible));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
    }
}
