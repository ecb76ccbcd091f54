/*
 * Concrete binding for the roulette history screen. It maps the toolbar, swipe refresh layout and
 * list out of the inflated tree, stores a RouletteHistoryViewModel, and records whether a rebind
 * is pending in a dirty-flag field. No view properties are bound from the view model, so executing
 * bindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import to.valreza.android.R;
import to.valreza.android.ui.roulette.RouletteHistoryViewModel;

public class RouletteHistoryBinding extends FragmentRouletteHistoryBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps view IDs to slots in the bindings array. Slot 0 holds the root, which is why
     * mapBindings is asked for 4 slots.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray viewIds;

    /**
     * A nonzero value means a rebind is pending. Every read and write of this field happens under
     * the binding's own lock.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.swipeLayout, 2);
        viewIds.put(R.id.list, 3);
    }

    public RouletteHistoryBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    public RouletteHistoryBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then ties this binding to root so
        // it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        // 50 is the only variable ID accepted. Any other ID returns false and leaves the binding
        // unchanged, and a non-null value of the wrong type fails the cast.
        if (50 == variableId) {
            setViewModel((RouletteHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable RouletteHistoryViewModel ViewModel) {
        // Only stores the reference. Because executeBindings binds nothing, no view is refreshed
        // by this call.
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
