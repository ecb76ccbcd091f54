/*
 * Connects the search screen's views to three inputs: a UI-state flow, a query text flow and a
 * click listener. Each setter stores its input, registers the flows for change callbacks, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings later takes those bits under the
 * lock and pushes only the affected values to the views. The search input is two-way: typed text
 * goes into the query flow through the inverse listener, and query changes come back into the
 * input. Clicks on back, cancel and clear-input pass through one callback, which forwards them to
 * whichever listener is set at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import callback.ClickListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.ui.model.search.SearchHomeIntentListener;
import to.valreza.android.ui.model.search.SearchHomeUiState;

public class SearchHomeBinding extends SearchHomeFragmentBinding implements ClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    @Nullable
    public final GridSkeletonBinding gridSkeleton;
    @NonNull
    public final android.widget.TextView emptyResultText;

    /**
     * Bits of mDirtyFlags: 0x1 UI-state flow changed, 0x2 query flow changed, 0x4 intent listener
     * set, 0x8 full rebind. The start value of -1 marks everything pending until the constructor's
     * invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        // The bindings array has sixteen slots. The include at slot 5 is the ConstraintLayout
        // later stored as rootConstraintLayout; it holds view_grid_skeleton, and that layout's
        // binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(5,
                new String[]{"view_grid_skeleton"},
                new int[]{9},
                new int[]{R.layout.view_grid_skeleton});
        // Views that have ids but no binding expressions get the fixed slots 10 to 15, so the
        // constructor can pick them out of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.searchInputLayout, 12);
        sViewsWithIds.put(R.id.searchInputIcon, 13);
        sViewsWithIds.put(R.id.postList, 14);
        sViewsWithIds.put(R.id.searchList, 15);
    }

    // Writes the text typed into the search input back into the keyword flow
    public InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input's current text and stores it as the query flow's new value. With no
            // query flow bound, the typed text is dropped.
            java.lang.String inputTextViewInputTextViewtextString = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewmodelQueryFlow = mQuery;
            boolean viewmodelQueryFlowJavaLangObjectnull = (viewmodelQueryFlow) != (null);
            if (viewmodelQueryFlowJavaLangObjectnull) {
                viewmodelQueryFlow.setValue(((java.lang.String) (inputTextViewInputTextViewtextString)));
            }
        }
    };

    public SearchHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 16-slot array using sIncludes and
        // sViewsWithIds. The three-argument constructor then reads each view by its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, SearchHomeBinding.sIncludes, SearchHomeBinding.sViewsWithIds));
    }

    public SearchHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields. Slot 0 is the UI-state flow and slot 1
        // the query flow; the same ids are used in the setters and in onFieldChange.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[10]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (android.widget.EditText) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (android.view.View) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        );
        this.backButton.setTag(null);
        this.cancelButton.setTag(null);
        this.explorePostSwipeRefreshLayout.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.rootConstraintLayout.setTag(null);
        this.gridSkeleton = (GridSkeletonBinding) bindings[9];
        // Registers the included skeleton binding as a child of this one, so it is rebound and
        // invalidated together with it.
        setContainedBinding(this.gridSkeleton);
        this.emptyResultText = (android.widget.TextView) bindings[6];
        this.emptyResultText.setTag(null);
        this.searchInput.setTag(null);
        this.searchInputClearButton.setTag(null);
        this.searchSwipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback3 = new ClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings writes every view and installs
        // the click and text listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Reads intentListener at click time, so a listener set after binding takes effect without
        // a rebind. With no listener set, the click does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                SearchHomeIntentListener intentListenerValue = mIntentListener;
                boolean intentListenerJavaLangObjectnull = (intentListenerValue) != (null);
                if (intentListenerJavaLangObjectnull) {
                    intentListenerValue.onBackButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SearchHomeIntentListener intentListenerValue = mIntentListener;
                boolean intentListenerJavaLangObjectnull = (intentListenerValue) != (null);
                if (intentListenerJavaLangObjectnull) {
                    intentListenerValue.onSearchInputClearButtonClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                SearchHomeIntentListener intentListenerValue = mIntentListener;
                boolean intentListenerJavaLangObjectnull = (intentListenerValue) != (null);
                if (intentListenerJavaLangObjectnull) {
                    intentListenerValue.onCancelButtonClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets its bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        StateFlow<SearchHomeUiState> uiStateFlow = this.mUiState;
        MutableStateFlow<String> queryFlow = this.mQuery;
        int uiStateIsToolbarBackButtonVisibleViewVISIBLEViewGONE = 0;
        java.lang.String queryFlowValue = null;
        int uiStateIsToolbarCancelButtonVisibleViewVISIBLEViewGONE = 0;
        int uiStateIsExplorePostListVisibleViewVISIBLEViewGONE = 0;
        java.lang.String uiStateBuildEmptyResultTextEmptyResultTextGetContext = null;
        to.valreza.android.ui.model.search.SearchHomeUiState uiState = null;
        int uiStateIsSearchListVisibleViewVISIBLEViewGONE = 0;
        boolean uiStateIsGridSkeletonVisible = false;
        int uiStateIsSearchListEmptyResultLayoutVisibleViewVISIBLEViewGONE = 0;
        int uiStateIsSearchInputClearButtonVisibleViewVISIBLEViewGONE = 0;

        // The mask 0x9 covers a UI-state change (0x1) or a full rebind (0x8). Example: after
        // setUiState only 0x1 is set; 0x1 & 0x9 is nonzero, so every visibility is recomputed,
        // while 0x1 & 0xa is zero, so the input text is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            if (uiStateFlow != null) {
                uiState = uiStateFlow.getValue();
            }
            boolean uiStateIsToolbarCancelButtonVisible = false;
            boolean uiStateIsSearchListVisible = false;
            boolean uiStateIsToolbarBackButtonVisible = false;
            boolean uiStateIsExplorePostListVisible = false;
            boolean uiStateIsSearchInputClearButtonVisible = false;
            boolean uiStateIsSearchListEmptyResultLayoutVisible = false;
            // With no flow, or a flow holding null, every visibility stays false and the
            // empty-result text stays null. All these views then become GONE and the skeleton is
            // hidden.
            if (uiState != null) {
                uiStateIsToolbarCancelButtonVisible = uiState.isToolbarCancelButtonVisible();
                uiStateIsSearchListVisible = uiState.isSearchListVisible();
                uiStateIsToolbarBackButtonVisible = uiState.isToolbarBackButtonVisible();
                uiStateIsExplorePostListVisible = uiState.isExplorePostListVisible();
                uiStateIsSearchInputClearButtonVisible = uiState.isSearchInputClearButtonVisible();
                uiStateIsGridSkeletonVisible = uiState.isGridSkeletonVisible();
                // The empty-result text is built from the root view's Context on each UI-state
                // pass.
                uiStateBuildEmptyResultTextEmptyResultTextGetContext = uiState.buildEmptyResultText(getRoot().getContext());
                uiStateIsSearchListEmptyResultLayoutVisible = uiState.isSearchListEmptyResultLayoutVisible();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= uiStateIsToolbarCancelButtonVisible ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= uiStateIsSearchListVisible ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= uiStateIsToolbarBackButtonVisible ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= uiStateIsExplorePostListVisible ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= uiStateIsSearchInputClearButtonVisible ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= uiStateIsSearchListEmptyResultLayoutVisible ? 0x8000L : 0x4000L;
            }
            // Each boolean maps to VISIBLE when true and GONE when false, so hidden views take no
            // layout space.
            uiStateIsSearchListVisibleViewVISIBLEViewGONE = uiStateIsSearchListVisible ? View.VISIBLE : View.GONE;
            uiStateIsToolbarBackButtonVisibleViewVISIBLEViewGONE = uiStateIsToolbarBackButtonVisible ? View.VISIBLE : View.GONE;
            uiStateIsExplorePostListVisibleViewVISIBLEViewGONE = uiStateIsExplorePostListVisible ? View.VISIBLE : View.GONE;
            uiStateIsSearchInputClearButtonVisibleViewVISIBLEViewGONE = uiStateIsSearchInputClearButtonVisible ? View.VISIBLE : View.GONE;
            uiStateIsSearchListEmptyResultLayoutVisibleViewVISIBLEViewGONE = uiStateIsSearchListEmptyResultLayoutVisible ? View.VISIBLE : View.GONE;
            uiStateIsToolbarCancelButtonVisibleViewVISIBLEViewGONE = uiStateIsToolbarCancelButtonVisible ? View.VISIBLE : View.GONE;
        }
        // The mask 0xa covers a query change (0x2) or a full rebind (0x8). A null query flow
        // leaves queryFlowValue null.
        if ((dirtyFlags & 0xaL) != 0 && queryFlow != null) {
            queryFlowValue = queryFlow.getValue();
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.backButton.setVisibility(uiStateIsToolbarBackButtonVisibleViewVISIBLEViewGONE);
            this.cancelButton.setVisibility(uiStateIsToolbarCancelButtonVisibleViewVISIBLEViewGONE);
            this.explorePostSwipeRefreshLayout.setVisibility(uiStateIsExplorePostListVisibleViewVISIBLEViewGONE);
            // The skeleton is an included binding, so it receives a boolean through its setter
            // rather than a visibility constant.
            this.gridSkeleton.setIsVisible(uiStateIsGridSkeletonVisible);
            TextViewBindingAdapter.setText(this.emptyResultText, uiStateBuildEmptyResultTextEmptyResultTextGetContext);
            this.emptyResultText.setVisibility(uiStateIsSearchListEmptyResultLayoutVisibleViewVISIBLEViewGONE);
            this.searchInputClearButton.setVisibility(uiStateIsSearchInputClearButtonVisibleViewVISIBLEViewGONE);
            this.searchSwipeRefreshLayout.setVisibility(uiStateIsSearchListVisibleViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind, which invalidateAll sets, because they
        // depend on no variable.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
            // The inverse listener is the last argument, so each text edit calls
            // searchInputandroidTextAttrChanged and feeds the query flow.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputandroidTextAttrChanged);
            this.searchInputClearButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Writes the query flow's value into the input, which closes the two-way loop with the
            // inverse listener.
            TextViewBindingAdapter.setText(this.searchInput, queryFlowValue);
        }
        // Runs any pending bindings of the included skeleton after this binding's own views are
        // set.
        ViewDataBinding.executeBindingsOn(gridSkeleton);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the included skeleton still
        // has pending bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gridSkeleton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x8 alone already selects every group, because each mask
            // tested in executeBindings contains that bit.
            mDirtyFlags = 0x8L;
        }
        // Invalidates the include as well, so it is redrawn in the same pass.
        gridSkeleton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (45 == variableId) {
            setUiState((StateFlow<SearchHomeUiState>) variable);
        } else if (29 == variableId) {
            setQuery((MutableStateFlow<String>) variable);
        } else if (13 == variableId) {
            setIntentListener((to.valreza.android.ui.model.search.SearchHomeIntentListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUiState(@Nullable StateFlow<SearchHomeUiState> UiState) {
        // Moves observation from the previous flow to this one under local field 0, so later
        // emissions arrive in onFieldChange.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, UiState);
        this.mUiState = UiState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setQuery(@Nullable MutableStateFlow<String> SearchKeywordInputBinding) {
        // Registers the query flow under local field 1, the id onFieldChange routes to
        // onSearchKeywordChanged.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, SearchKeywordInputBinding);
        this.mQuery = SearchKeywordInputBinding;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setIntentListener(@Nullable to.valreza.android.ui.model.search.SearchHomeIntentListener IntentListener) {
        // The listener is not observed; _internalCallbackOnClick reads this field when a click arrives.
        this.mIntentListener = IntentListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included skeleton, so its observed values follow the same
        // lifecycle.
        gridSkeleton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the UI-state flow and 1 is the query flow, as registered in the
        // setters. Any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onUiStateChanged((StateFlow<SearchHomeUiState>) object, fieldId);
            case 1:
                return onSearchKeywordChanged((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onUiStateChanged(StateFlow<SearchHomeUiState> UiState, int fieldId) {
        // Only fieldId 0 sets the UI-state bit and returns true, which lets the caller schedule a
        // rebind. Other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onSearchKeywordChanged(MutableStateFlow<String> SearchKeywordInputBinding, int fieldId) {
        // Only fieldId 0 sets the query bit, so the next pass rewrites the input text from the
        // flow.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
}
