/*
 * Binds a layout whose root FrameLayout holds a FragmentContainerView. It declares no variables
 * and observes no fields, so its dirty flag only records that the first pass is pending, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public class ActivityStoreBindingImpl extends ActivityStoreBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The container is found by id into slot 1; slot 0 is the tagged root, giving the 2 slots
        // passed to mapBindings.
        viewIds.put(R.id.navHostFragment, 1);
    }
    // views
    @NonNull
    public final FrameLayout navHostContainer;
    public long dirtyFlags = -1L;

    public ActivityStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    public ActivityStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so onFieldChange has nothing to handle and always returns
        // false.
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[1]
            );
        this.navHostContainer = (FrameLayout) bindings[0];
        this.navHostContainer.setTag(null);
        setRootTag(root);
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
        // No view depends on data, so a pass only clears the pending flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
