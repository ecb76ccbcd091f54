/*
 * Keeps the category show-more toolbar title in step with the view model's uiState flow.
 * setViewModel sets bit 0x2, and an emission from the registered flow sets bit 0x1 through
 * onUiStateChanged; each schedules a rebind. executeBindings then reads uiState, re-registers it
 * under local id 0 and passes its toolbarTitle to TextViewBindingAdapter.setText on showMoreTitle. The other
 * mapped views are only captured for the ExploreCategoryShowMoreFragmentBinding fields.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import to.valreza.android.R;

public class ExploreCategoryShowMoreBinding extends ExploreCategoryShowMoreFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.showMoreToolbar, 2);
        sViewsWithIds.put(R.id.showMoreBackButton, 3);
        sViewsWithIds.put(R.id.showMoreSwipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.showMoreList, 5);
    }
    @NonNull
    public final ConstraintLayout container;

    public ExploreCategoryShowMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the container at 0, and showMoreTitle at 1, filled from its binding tag because
        // it has no entry in sViewsWithIds. The toolbar, back button, swipe layout and list are
        // found by id at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ExploreCategoryShowMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single flow registered under id 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.showMoreTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Initial-bind bit 0x4 falls inside mask 0x7, so the first pass reads uiState and
                // sets the title.
                mDirtyFlags = 0x4L;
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
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.home.category.ExploreCategoryShowMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.home.category.ExploreCategoryShowMoreViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the next pass to fetch uiState from the new model and move the
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUiStateChanged((kotlinx.coroutines.flow.StateFlow<to.valreza.android.model.ExploreCategoryShowMoreUiState>) object, fieldId);
        }
        return false;
    }
    public final boolean onUiStateChanged(kotlinx.coroutines.flow.StateFlow<to.valreza.android.model.ExploreCategoryShowMoreUiState> ViewModelUiState, int fieldId) {
        // Only fieldId 0 marks the flow dirty; any other id is ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModelUiState.toolbarTitle
        java.lang.String viewModelUiStateToolbarTitle = null;
        // viewModel
        to.valreza.android.ui.home.category.ExploreCategoryShowMoreViewModel viewModel = this.viewModel;
        // viewModel.uiState.getValue()
        to.valreza.android.model.ExploreCategoryShowMoreUiState viewModelUiStateGetValue = null;
        // viewModel.uiState
        kotlinx.coroutines.flow.StateFlow<to.valreza.android.model.ExploreCategoryShowMoreUiState> viewModelUiState = null;


        // Mask 0x7 covers all three bits, so any change rereads the whole chain of viewModel,
        // uiState, its value and toolbarTitle.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uiState
                        viewModelUiState = viewModel.getUiState();
                    }
                    // Registers the flow, or null when there is no view model, so later emissions
                    // call onFieldChange with local id 0.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateGetValue = viewModelUiState.getValue();
                }


                // A null view model, flow or state leaves the title null. Example: uiState emits a
                // state with a new toolbarTitle, bit 0x1 is set, this pass gets past the 0x7
                // check, and that text goes to showMoreTitle.
                if (viewModelUiStateGetValue != null) {
                    // read viewModel.uiState.getValue().toolbarTitle
                    viewModelUiStateToolbarTitle = viewModelUiStateGetValue.getToolbarTitle();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass that has any bit set, including with a null title when nothing is
            // available.
            TextViewBindingAdapter.setText(this.showMoreTitle, viewModelUiStateToolbarTitle);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x4; the methods
     * of this class access it under synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
