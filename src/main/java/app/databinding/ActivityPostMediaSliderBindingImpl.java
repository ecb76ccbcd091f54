/*
 * Binds a layout with a ConstraintLayout root and one ViewPager2, and accepts a
 * PostMediaSliderViewModel as its only variable. The constructor maps the views, passes the pager
 * to the superclass, marks the binding dirty and requests a rebind. executeBindings then only
 * clears the dirty flags, so no view is filled from the view model here. Every read and write of
 * mDirtyFlags is guarded by the binding's own monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.feed.PostMediaSliderViewModel;

public class ActivityPostMediaSliderBindingImpl extends ActivityPostMediaSliderBinding  {

    @androidx.annotation.Nullable
    public static final IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Entry 1 makes mapBindings place the view with id postMediaViewPager at index 1 of the
        // returned array; index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.postMediaViewPager, 1);
    }
    /**
     * All bits are set until invalidateAll runs in the constructor, so the binding counts as
     * pending from the start.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public ActivityPostMediaSliderBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the mapped array: the root plus the one id-mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityPostMediaSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so callers can tell the variable was not used by this
        // binding.
        if (50 == variableId) {
            setVm((PostMediaSliderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@androidx.annotation.Nullable PostMediaSliderViewModel Vm) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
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
