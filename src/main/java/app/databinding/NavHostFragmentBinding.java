/*
 * Binds a layout that has no bound variables: a root FrameLayout and one FragmentContainerView,
 * found by id and passed to the parent binding class. The constructor maps the view tree once,
 * tags the root and marks everything dirty. executeBindings only clears that flag, because there
 * are no expressions to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public class NavHostFragmentBinding extends ActivityAccountStatusBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The value 1 is the slot in the bindings array that mapBindings fills with the view of
        // this id, and the constructor reads it back as bindings[1].
        sViewsWithIds.put(R.id.navHostFragment, 1);
    }
    // views
    @NonNull
    public final FrameLayout container;

    // dirty bits: 0x1L rebind all
    public long mDirtyFlags = -1;
    public NavHostFragmentBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 2 covers slot 0, the root, and slot 1, the container view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public NavHostFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Sets the single 0x1 flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings clears it.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
