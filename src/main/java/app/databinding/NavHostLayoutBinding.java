/*
 * Concrete binding for a layout whose root ConstraintLayout holds a navHostFrag fragment
 * container. It has no bindable variables, so its dirty flags only record whether a first binding
 * pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import to.valreza.android.R;

public class NavHostLayoutBinding extends ActivityProfileFanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps navHostFrag to slot 1 of the two-slot array that mapBindings fills; slot 0 is the
        // root, which needs no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navHostFrag, 1);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public NavHostLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public NavHostLayoutBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // bindings[1] is the container located through sViewsWithIds and bindings[0] is the root,
        // so both casts depend on those slot numbers.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones. This call resets it
        // to 0x1 and schedules one rebind; executeBindings then clears it to 0, and after that
        // hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
