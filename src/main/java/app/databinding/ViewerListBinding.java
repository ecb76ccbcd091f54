/*
 * Data binding for a live viewer list layout: a ConstraintLayout root holding a tab layout and a
 * ViewPager2. The constructor maps three slots, passes the two id-located views to the superclass
 * and forces an initial pass. setViewModel stores the view model but sets no dirty bit and
 * requests no rebind, so executeBindings only clears the flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public class ViewerListBinding extends LiveViewerListDialogBinding  {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Both views are found by id, tabLayout in slot 1 and viewPager in slot 2; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewerListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 3 covers the root and the two id-located views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments are slot 1 as the TabLayout and slot 2 as the ViewPager2.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set, and it marks a full pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the viewModel variable id; any other id returns false and stores nothing.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.live.viewerList.LiveViewerListForHostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.live.viewerList.LiveViewerListForHostViewModel vm) {
        // Only the field is assigned, with no notifyPropertyChanged or requestRebind, so observers
        // of this binding aren't told of the change.
        this.mViewModel = vm;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass has no view updates, so clearing the flags is all it does.
            mDirtyFlags = 0;
        }
    }
    // bit 0x2: full rebind pending
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
