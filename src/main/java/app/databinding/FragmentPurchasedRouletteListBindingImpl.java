/*
 * Binds the purchased roulette list layout to a PurchasedRouletteListViewModel and shows
 * emptyListDesc only when the view model's uiState reports an empty list. setViewModel and uiState
 * changes OR bits into mDirtyFlags and request a rebind; executeBindings then copies and clears
 * those bits, reads uiState.getValue().isEmpty() and applies the visibility. The uiState StateFlow
 * is registered through ViewDataBindingKtx at local field index 0, the same index onFieldChange
 * sends to onUiStateChange. Every access to mDirtyFlags is made while holding the binding's
 * monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.Nullable;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.ui.model.roulette.roulettePurchased.PurchasedRouletteListUiState;
import to.valreza.android.ui.myPage.purchasedItems.roulette.PurchasedRouletteListViewModel;

public class FragmentPurchasedRouletteListBindingImpl extends FragmentPurchasedRouletteListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without binding expressions are found by id into slots 2 to 4, matching the casts
        // in the main constructor. Slot 1 (emptyListDesc) and slot 0 (the root layout) are the
        // bound views.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.purchasedList, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Collects the 5 views (slots 0 to 4) under root and passes them to the main constructor.
     */
    public FragmentPurchasedRouletteListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentPurchasedRouletteListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, which uiState uses at
        // index 0.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[1]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            , (Toolbar) bindings[2]
            );
        // Tags are cleared only after mapping has read them.
        this.emptyListDesc.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial value of mDirtyFlags with the full-rebind
        // bit 0x4.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full rebind always recomputes the empty-state
                // visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id returns false and changes
        // nothing.
        if (50 == variableId) {
            setViewModel((PurchasedRouletteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PurchasedRouletteListViewModel ViewModel) {
        // Bit 0x2 makes the next pass re-read uiState from the new view model and register it
        // again.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only registered field; any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onUiStateChange((StateFlow<PurchasedRouletteListUiState>) object, fieldId);
        }
        return false;
    }
    public final boolean onUiStateChange(StateFlow<PurchasedRouletteListUiState> UiState, int fieldId) {
        // Only fieldId 0, meaning the flow's value changed, marks 0x1 dirty and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change during the update sets new bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewUiStateEmptyListDescVisibility = 0;
        PurchasedRouletteListUiState viewUiStateValue = null;
        StateFlow<PurchasedRouletteListUiState> viewUiState = null;
        boolean viewUiStateIsEmpty = false;
        PurchasedRouletteListViewModel viewModel = this.viewModel;

        // 0x7 covers uiState, viewModel and full rebind, which are all the bits this binding ever
        // sets, so any pending change recomputes the one value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewUiState = viewModel.getUiState();
                }
                // Runs even when viewUiState is null, so index 0 always tracks the current view
                // model's flow, and later emissions come back through onUiStateChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewUiState);


                if (viewUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewUiStateValue = viewUiState.getValue();
                }


                // A null view model, flow or state leaves isEmpty false, so emptyListDesc is GONE;
                // a state whose isEmpty() returns true makes it VISIBLE.
                if (viewUiStateValue != null) {
                    // read viewModel.uiState.getValue().isEmpty()
                    viewUiStateIsEmpty = viewUiStateValue.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewUiStateIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.uiState.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewUiStateEmptyListDescVisibility = ((viewUiStateIsEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // Uses the same mask as the computation, so the text view is written on every pass that
        // recomputed its visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyListDesc.setVisibility(viewUiStateEmptyListDescVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
