/*
 * Concrete data binding for the subscription target plan selection dialog. It binds no expressions
 * and only wires views into SubsTargetPlanSelectionBinding. mapBindings collects fourteen views
 * into an array indexed by the table in the static block, and the array constructor passes them to
 * the superclass in its own parameter order. The dirty-flag methods keep the data binding
 * contract, but executeBindings has nothing to apply and simply clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.dialog.ChatNoticeSelectionViewModel;

public class SubscriptionPlanDialogBinding extends SubsTargetPlanSelectionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes2;
    @Nullable
    public static final SparseIntArray sViewsWithIds2;
    static {
        sIncludes2 = null;
        // Each id maps to its index in the bindings array. Index 0 is left for the root layout, so
        // the highest index, 13, needs an array of 14.
        sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds2.put(R.id.toolbar, 1);
        sViewsWithIds2.put(R.id.closeButton, 2);
        sViewsWithIds2.put(R.id.toolbarTitle, 3);
        sViewsWithIds2.put(R.id.allSubsLayout, 4);
        sViewsWithIds2.put(R.id.allSubsLabel, 5);
        sViewsWithIds2.put(R.id.allSubsCount, 6);
        sViewsWithIds2.put(R.id.allSubsIcon, 7);
        sViewsWithIds2.put(R.id.separatorTop, 8);
        sViewsWithIds2.put(R.id.planList, 9);
        sViewsWithIds2.put(R.id.separatorBottom, 10);
        sViewsWithIds2.put(R.id.buttonLayout, 11);
        sViewsWithIds2.put(R.id.cancelButton, 12);
        sViewsWithIds2.put(R.id.confirmButton, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SubscriptionPlanDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 equals the number of slots, indices 0 through 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes2, sViewsWithIds2));
    }

    // Specify that any outstanding binding operations should be processed.
    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression reads any state, so clearing the flags is the whole binding pass, and
            // hasPendingBindings then returns false.
            this.mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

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
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used. Any non-zero value makes hasPendingBindings report
                // pending work until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ChatNoticeSelectionViewModel viewModel) {
        // Only stores the view model: no dirty bit, property notification or rebind follows, and
        // executeBindings here never reads it.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the local field count is 0 and no observable is ever registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 50 goes to setViewModel. The cast throws ClassCastException if the object is
        // not a ChatNoticeSelectionViewModel.
        if (50 == variableId) {
            setViewModel((ChatNoticeSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public SubscriptionPlanDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not index order. For example, index 6
        // (allSubsCount) comes first and index 1 (toolbar) second to last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

}
