/*
 * Concrete binding for a layout with a ConstraintLayout root and one ImageView and no variables.
 * It maps two views, passes the ImageView up to ImageViewBinding, and keeps only a dirty flag.
 * That flag makes hasPendingBindings report one pending pass after construction or invalidateAll,
 * and none after executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;

public class ConstraintItemBinding extends ImageViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The R.id.iv_image view lands in slot 1, which the constructor passes to the base class as the
        // ImageView.
        viewsWithIds.put(gun0912.tedimagepicker.R.id.iv_image, 1);
    }

    @NonNull
    public final ConstraintLayout constraintLayout;

    // Bit 0: full rebind; this layout has no variables.
    public long dirtyFlags = -1;

    public ConstraintItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public ConstraintItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);

        this.constraintLayout = ((ConstraintLayout) bindings[0]);
        this.constraintLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, so invalidateAll simply sets it.
            dirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no values to write to the views; clearing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }
}
