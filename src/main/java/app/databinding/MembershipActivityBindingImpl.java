/*
 * Concrete data-binding class for a layout made of a root FrameLayout and a FragmentContainerView
 * with id navHostFragment; the container is passed up to MembershipActivityBinding. The public
 * constructor maps the view tree into a two-slot array, with slot 0 for the root and slot 1 for
 * the container. The second constructor hands these views on and requests a first binding pass.
 * mDirtyFlags, guarded by synchronized blocks, records whether a pass is pending; executeBindings
 * only clears it and updates no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public class MembershipActivityBindingImpl extends MembershipActivityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final FrameLayout rootLayout;

    static {
        // Maps the navHostFragment id to slot 1 of the array that mapBindings fills; the root
        // takes slot 0.
        sViewsWithIds.put(R.id.navHostFragment, 1);
    }

    public MembershipActivityBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // 2 is the array size, matching the root plus the one mapped id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    public MembershipActivityBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        // 0 means the binding tracks no observable local fields, which is why onFieldChange always
        // returns false.
        super(component, view, 0, (FragmentContainerView) objArr[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (FrameLayout) objArr[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and 1 is the only value set here.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Returns true for any variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
