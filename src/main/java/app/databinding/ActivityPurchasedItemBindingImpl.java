/*
 * Data binding for a layout with a FrameLayout root and a nav host fragment container that binds
 * no variables. The constructor maps two slots, clears their binding tags and forces an initial
 * pass. That pass only clears the dirty flags, because no value is ever pushed into a view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public class ActivityPurchasedItemBindingImpl extends ActivityPurchasedItemBinding  {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // navHostFragment is found by id into slot 1, and slot 0 is the root.
        sViewsWithIds.put(R.id.navHostFragment, 1);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityPurchasedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 2 matches the root plus navHostFragment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityPurchasedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed to the superclass as the FragmentContainerView.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the binding tag so it doesn't remain on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and it marks a full pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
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
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // bit 0x1: full rebind pending
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
