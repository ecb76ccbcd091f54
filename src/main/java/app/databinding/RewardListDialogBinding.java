/*
 * Data binding for a reward list dialog layout that has no bound variables and no observed fields.
 * It places the toolbar, close button, list, bottom area and confirm button into the superclass
 * fields and keeps rootLayout. Its dirty-flag cycle only meets the ViewDataBinding contract:
 * invalidateAll marks a pass as pending and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

public class RewardListDialogBinding extends RouletteRewardDialogBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view id its slot in the bindings array, 1 to 5. Slot 0 is the root, read as
        // rootLayout, which makes the 6 slots mapped below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.rewardList, 3);
        sViewsWithIds.put(R.id.bottomLayout, 4);
        sViewsWithIds.put(R.id.confirmButton, 5);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    // Control read/write flags using Long Bitmap
    public long dirtyFlags = -1L;

    public RewardListDialogBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RewardListDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Nothing is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4],
            (MaterialButton) bindings[2], (MaterialButton) bindings[5],
            (RecyclerView) bindings[3], (ConstraintLayout) bindings[1]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets a pending flag, so hasPendingBindings reports true until the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so a pass only clears the flags. hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
