/*
 * Data binding class for a layout that holds a single notification-on button and no binding
 * variables. The constructor maps the views into slots, passes the button to the superclass, tags
 * the root and marks everything dirty so that a first bind is scheduled. mDirtyFlags is shared
 * under this object's lock by invalidateAll, hasPendingBindings and executeBindings. Binding only
 * clears that flag, because there are no expressions to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

public class NotificationOnBinding extends ListItemNotificationGuideBannerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view IDs to slots in the bindings array: the button goes to slot 1, and slot 0 is
        // taken by the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonNotificationOn, 1);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // dirty flag
    public long mDirtyFlags = -1;
    public NotificationOnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the view tree, which the second constructor then
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public NotificationOnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the tag used during mapping, then setRootTag tags the root with this binding so
        // it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the layout has no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and every ID is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step; hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
