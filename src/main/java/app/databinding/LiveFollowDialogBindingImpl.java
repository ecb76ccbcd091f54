/*
 * Binds a follow dialog layout with an icon, title, body text and button. Each view is found by id
 * and handed to the superclass in the order body, button, icon, title. No variables or observed
 * fields exist, so invalidateAll only schedules a pass that resets the dirty flag.
 * hasPendingBindings is true only between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

public class LiveFollowDialogBindingImpl extends DialogFragmentLiveFollowBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 4 of the five-slot array; slot 0 is the tagged root layout,
        // cast to ConstraintLayout below.
        sViewsWithIds.put(R.id.liveFollowDialogIcon, 1);
        sViewsWithIds.put(R.id.liveFollowDialogTitle, 2);
        sViewsWithIds.put(R.id.liveFollowDialogBody, 3);
        sViewsWithIds.put(R.id.liveFollowDialogButton, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public LiveFollowDialogBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LiveFollowDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3]
                , (MaterialButton) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker read during mapping. setRootTag then stores
        // this binding on the root so it can be retrieved from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // The lock pairs with invalidateAll and hasPendingBindings, which read and write the same
        // flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
