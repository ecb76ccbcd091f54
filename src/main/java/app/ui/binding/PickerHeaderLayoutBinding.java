/*
 * Concrete binding for the picker header layout. It maps five views found by id into slots 1 to 5
 * of a six-slot array, with the root in slot 0, and passes them to PickerHeaderBinding in that
 * class's parameter order. It has no bound variables, so executeBindings only clears the single
 * invalidation bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;

import gun0912.tedimagepicker.R;

public class PickerHeaderLayoutBinding extends PickerHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers are the binds[] indexes the second constructor reads. Changing one
        // means changing the matching cast there.
        sViewsWithIds.put(R.id.view_scroller, 1);
        sViewsWithIds.put(R.id.iv_scroller_bg, 2);
        sViewsWithIds.put(R.id.iv_scroller_indicator, 3);
        sViewsWithIds.put(R.id.view_bubble, 4);
        sViewsWithIds.put(R.id.tv_bubble, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public PickerHeaderLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PickerHeaderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        // The order follows the parent's parameters, so leftContainer receives binds[4] and
        // rightContainer receives binds[1].
        super(bindingComponent, root, 0
              , (android.widget.ImageView) binds[2]
              , (android.widget.ImageView) binds[3]
              , (android.widget.TextView) binds[5]
              , (android.widget.FrameLayout) binds[4]
              , (android.widget.FrameLayout) binds[1]
        );
        this.rootLayout = (ConstraintLayout) binds[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit in use; hasPendingBindings stays true from construction until
            // the first executeBindings.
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
