/*
 * Binds a layout whose only views are a FrameLayout root and a FragmentContainerView at index 1.
 * It has no variables and no observed data, so a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public class ActivityExploreCategoryShowMoreBindingImpl extends ActivityExploreCategoryShowMoreBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.navHostFragment, 1);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;
    public long dirtyFlags = -1;

    public ActivityExploreCategoryShowMoreBindingImpl(@androidx.annotation.Nullable DataBindingComponent DataBindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array, with the root at index 0 and the view from
        // sViewsWithIds at index 1.
        this(DataBindingComponent, root, ViewDataBinding.mapBindings(DataBindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityExploreCategoryShowMoreBindingImpl(DataBindingComponent DataBindingComponent, View root, Object[] bindingComponents) {
        // Zero LiveData slots, so onFieldChange never has anything to dispatch.
        super(DataBindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindingComponents[1]
            );
        this.rootLayout = (FrameLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to views; clearing the flag is what makes hasPendingBindings
            // return false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        // Accepts any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
