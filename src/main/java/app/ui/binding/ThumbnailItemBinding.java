/*
 * Concrete ThumbnailBinding that loads the bound Uri into the preview ImageView. setUri records
 * bit 0 and requests a rebind. executeBindings takes and clears the flags under the lock and calls
 * loadImage only when the uri bit or the full-rebind bit is set. imageView, found by its id
 * R.id.iv_clear, receives no bound value and keeps what the layout defines.
 */
package app.ui.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gun0912.tedimagepicker.binding.DataBindingAdapter;

import androidx.annotation.Nullable;

public class ThumbnailItemBinding extends ThumbnailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The R.id.iv_clear view is found by id and stored in slot 2, which the constructor passes up as
        // imageView.
        viewsWithIds.put(gun0912.tedimagepicker.R.id.iv_clear, 2);
    }

    @NonNull
    public final ConstraintLayout constraintLayout;

    // Bit 0: uri, bit 1: full rebind.
    public long dirtyFlags = -1;

    public ThumbnailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root ConstraintLayout, 1 preview, 2 imageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public ThumbnailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1]);

        // Only preview and the root have their tags cleared here.
        this.preview.setTag(null);

        this.constraintLayout = ((ConstraintLayout) bindings[0]);
        this.constraintLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 alone makes the next pass load the image, because mask 0x3 in executeBindings
            // includes it.
            dirtyFlags = 0x2L;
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
        // BR.uri is the only variable; any other id returns false.
        if (gun0912.tedimagepicker.BR.uri == variableId) {
            setUri((Uri) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUri(@Nullable Uri uri) {
        this.uri = uri;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(gun0912.tedimagepicker.BR.uri);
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
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing the flags inside the lock means a setUri that runs during this
            // pass leaves its bit set for the next pass.
            this.dirtyFlags = 0;
        }
        Uri uri = this.uri;

        // Mask 0x3 is uri or full rebind. A null uri is still passed to loadImage.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingAdapter.loadImage(this.preview, uri);
        }
    }
}
