/*
 * Binds a settings menu layout with a root LinearLayoutCompat, a toolbar and four SettingMenuView
 * rows to the PurchasedItemsHomeBinding fields. ViewDataBinding.mapBindings collects the views
 * into six slots using the id table built in the static block. A dirty-flag word, guarded by the
 * object's lock, tracks pending work. However, executeBindings only clears that word, so no view
 * is ever updated from a variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.setting.SettingMenuView;

public class PurchasedItemsHomeBindingImpl extends PurchasedItemsHomeBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Zero means nothing is pending. Any other value means a rebind has been requested.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public PurchasedItemsHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 6 slots. Slot 0 is read as the root layout, and slots 1 to 5 follow
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PurchasedItemsHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The SettingMenuView arguments come from slots 2, 3, 5 and 4, in that order, so
        // rouletteLayout is passed before storeLayout. The toolbar from slot 1 is passed last.
        super(bindingComponent, root, 0, (SettingMenuView) bindings[2], (SettingMenuView) bindings[3], (SettingMenuView) bindings[5], (SettingMenuView) bindings[4], (Toolbar) bindings[1]);
        // Starts with every bit set. invalidateAll below lowers it to 1, and either value makes
        // hasPendingBindings report true.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayoutCompat)bindings[0];
        // Clears the tag on the root layout, then setRootTag associates the root with this
        // binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Written under the same lock that hasPendingBindings and executeBindings use.
            this.mDirtyFlags = 1L;
        }

        // Called outside the lock so the rebind request never runs while the lock is held.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags to zero and touches no views, so after this call hasPendingBindings
            // returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so a change to an observed field never leads to a rebind.
        return false;
    }

    // Maps view IDs in the layout to their index in the bindings array.
    static {
        // There are no included layouts. The slot numbers set here must match the indexes the
        // constructor casts; for example, toolbar at 1 is read as a Toolbar.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.chatMediaLayout, 2);
        sViewsWithIds.put(R.id.payPostLayout, 3);
        sViewsWithIds.put(R.id.storeLayout, 4);
        sViewsWithIds.put(R.id.rouletteLayout, 5);
    }
}
