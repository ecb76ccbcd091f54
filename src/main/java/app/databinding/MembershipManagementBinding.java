/*
 * Binds the membership management home layout. Its ConstraintLayout root holds a toolbar
 * ComposeView, a membership RecyclerView, a create plan button and a dialog ComposeView. The
 * constructor maps five slots, passes four views to MembershipManagementHomeBinding, keeps the
 * root, and requests a rebind. A MembershipManagementHomeViewModel can be set by variable id or
 * directly, but no expression reads it, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public class MembershipManagementBinding extends MembershipManagementHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.membershipList, 2);
        sViewsWithIds.put(R.id.createPlanButton, 3);
        // The root is slot 0. These four ids fill slots 1 to 4, which is why the mapBindings count
        // is 5.
        sViewsWithIds.put(R.id.composeDialogView, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MembershipManagementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MembershipManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in reverse slot order: dialog view, create plan button, membership
        // list, then toolbar.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 only. Flag 0, the view model flag, is never set anywhere shown,
                // since setViewModel does not mark it.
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
        // Variable id 50 is the only id accepted. Any other id returns false, telling the caller
        // this layout has no such variable.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.membership.management.MembershipManagementHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.membership.management.MembershipManagementHomeViewModel ViewModel) {
        // This only stores the view model. It sets no dirty flag and requests no rebind, so
        // changing it does not lead to executeBindings.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so only the flags are reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
