/*
 * Binds the my-rank-list screen: it maps five views from the layout and observes one ui-state
 * holder. Whenever that holder or its value changes, it shows or hides the empty-list text and the
 * loading spinner. setUiState registers the holder in local field slot 0, so later changes come
 * back through onFieldChange and onUiStateChanged. Those methods set dirty bit 0x1, and
 * executeBindings later reads the current value and applies View.VISIBLE or View.GONE. All
 * dirty-flag reads and writes happen under the instance lock, because changes and binding passes
 * may come from different threads.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import to.valreza.android.R;

public class MyRankListBinding extends MyRankListActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only toolbar and myRankList are found by id, at indices 3 and 4; indices 0 to 2 are
        // located without entries here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.myRankList, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public MyRankListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 progress bar, 2 empty text, 3 toolbar, 4 compose list,
        // matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public MyRankListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the observed ui-state holder registered
        // in setUiState.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (ProgressBar) bindings[1]
                , (ComposeView) bindings[4]
                , (Toolbar) bindings[3]
        );
        // Tags on the views taken from slots 0 to 2 are reset to null once they have been
        // captured.
        this.listEmptyText.setTag(null);
        this.loadingProgress.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first binding pass always applies
        // visibility even before any ui state is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 has no variable behind it; it only forces one full pass, since
            // executeBindings acts on 0x3.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 45 is accepted; any other id returns false so a caller can tell that
        // nothing was stored.
        if (45 == variableId) {
            setUiState((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.rank.MyRankListUiState>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.rank.MyRankListUiState> UiState) {
        // Registers the new holder in slot 0 so its emissions arrive in onFieldChange; this also
        // replaces any earlier registration.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, UiState);
        this.uiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUiStateChanged((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.rank.MyRankListUiState>) object, fieldId);
        }
        return false;
    }
    public final boolean onUiStateChanged(kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.rank.MyRankListUiState> UiState, int fieldId) {
        // A fieldId of 0 marks the holder's value as changed; other property ids are ignored and
        // return false.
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
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // them again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int uiStateIsListEmptyTextVisibleViewVISIBLEViewGONE = 0;
        int uiStateIsLoadingViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.rank.MyRankListUiState> uiState = this.uiState;
        boolean uiStateIsListEmptyTextVisible = false;
        boolean uiStateIsLoading = false;
        to.valreza.android.ui.model.rank.MyRankListUiState uiStateValue = null;

        // Example: right after construction, dirtyFlags is 0x2 and uiState is null, so both
        // booleans stay false and both views become GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                    // A null holder or a null current value leaves both flags false, which hides
                    // both views.
                    if (uiState != null) {
                        // read uiState.getValue()
                        uiStateValue = uiState.getValue();
                    }


                    if (uiStateValue != null) {
                        // read uiState.value.isListEmptyTextVisible
                        uiStateIsListEmptyTextVisible = uiStateValue.isListEmptyTextVisible();
                        // read uiState.value.isLoading
                        uiStateIsLoading = uiStateValue.isLoading();
                    }
            if((dirtyFlags & 0x3L) != 0) {
                if(uiStateIsListEmptyTextVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(uiStateIsLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                    // read uiState.isListEmptyTextVisible ? View.VISIBLE : View.GONE
                    uiStateIsListEmptyTextVisibleViewVISIBLEViewGONE = ((uiStateIsListEmptyTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read uiState.isLoading ? View.VISIBLE : View.GONE
                    uiStateIsLoadingViewVISIBLEViewGONE = ((uiStateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Visibility is written only when bit 0x1 or 0x2 was set, so passes with no relevant
        // change leave the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.listEmptyText.setVisibility(uiStateIsListEmptyTextVisibleViewVISIBLEViewGONE);
            this.loadingProgress.setVisibility(uiStateIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiState
        flag 1 (0x2L): null
        flag 2 (0x4L): isListEmptyTextVisible ? View.VISIBLE : View.GONE
        flag 3 (0x8L): isListEmptyTextVisible ? View.VISIBLE : View.GONE
        flag 4 (0x10L): isLoading ? View.VISIBLE : View.GONE
        flag 5 (0x20L): isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
