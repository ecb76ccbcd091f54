/*
 * Fills the four views of the ItemDmSendGiftBinding base from a layout with no bound variables.
 * mapBindings puts the root into slot 0 and the image, title and price views, found by ID, into
 * slots 1 to 3. Because no expression reads data, executeBindings only clears the dirty flags, and
 * the flag word serves only to track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public class ItemGiftBinding extends ItemDmSendGiftBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The numbers are slot indexes in the array that mapBindings returns, and the second
        // constructor reads them back by position.
        sViewsWithIds.put(R.id.giftImage, 1);
        sViewsWithIds.put(R.id.giftTitle, 2);
        sViewsWithIds.put(R.id.giftPrice, 3);
    }

    public ItemGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of slots: the root plus the three views registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the layout tag that marked the root before setRootTag attaches this binding to
        // it.
        giftLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so running the bindings only marks them done. The initial all-ones
            // flag value makes hasPendingBindings true until this runs, and it stays false
            // afterward until invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
