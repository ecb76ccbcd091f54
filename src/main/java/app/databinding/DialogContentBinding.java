/*
 * Concrete binding for an option bottom sheet with a title text and a button list. It has no
 * variables, so its binding pass only clears the dirty bits. The constructor maps the layout's
 * three views, hands the title and the list to the superclass, then invalidates and requests a
 * rebind as the other bindings do.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import to.valreza.android.R;

public class DialogContentBinding extends DialogFragmentOptionBottomSheetBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewsWithIds;
    // one bit per bound variable; -1 means everything needs to be rebound
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    static {
        viewsWithIds = new SparseIntArray();
        // The title takes slot 1 and the button list slot 2; slot 0 is the root, found by its tag.
        viewsWithIds.put(R.id.dialogTitle, 1);
        viewsWithIds.put(R.id.dialogButtons, 2);
    }

    public DialogContentBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, includes, viewsWithIds));
    }

    public DialogContentBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The superclass takes the list first and the title second, the reverse of their slot
        // order.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2],
                (TextView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, the all bit is the only bit.
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for every id and ignores the value, since there is nothing to set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bits is all a pass does, and it makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
