/*
 * Binds the list dialog layout by mapping its six views into the
 * PostAccessMembershipConfigDialogBinding fields and the root container, with no observed fields.
 * setViewModel only stores the model: it sets no dirty bit and requests no rebind. executeBindings
 * writes nothing to the views, so nothing in this class pushes the model onto the screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public class ListDialogBinding extends PostAccessMembershipConfigDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.exitButton, 2);
        sViewsWithIds.put(R.id.dialogTitle, 3);
        sViewsWithIds.put(R.id.doneButton, 4);
        sViewsWithIds.put(R.id.list, 5);
    }
    @NonNull
    public final ConstraintLayout container;

    public ListDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root container at index 0, and the toolbar, exit button, title, done
        // button and list at 1 to 5 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ListDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no flows or observables are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class sets; the next pass simply clears it.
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
        // Only id 50 is accepted; others return false.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.dialog.ListDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.dialog.ListDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
