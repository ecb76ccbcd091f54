/*
 * Binds a FrameLayout that holds a navigation host fragment container and a ComposeView. The
 * constructor maps both children into the superclass and stores the root. The layout declares no
 * variables, so rebinding only clears the single dirty bit and never touches a view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public class NavHostComposeBinding extends ActivityPostBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, and these two ids fill slots 1 and 2 of the three-entry bindings
        // array.
        sViewsWithIds.put(R.id.navHostFragment, 1);
        sViewsWithIds.put(R.id.composeView, 2);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public NavHostComposeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the root and the two registered ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NavHostComposeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ComposeView from slot 2 and the FragmentContainerView from slot 1 go to the
        // superclass. The local field count is 0 because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind. Since executeBindings only clears the
        // bit, the first pass changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only defined bit, so a rebind is always pending until executeBindings
                // runs.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, which makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
