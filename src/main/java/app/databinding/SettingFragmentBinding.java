/*
 * Binds the settings screen layout to a SettingViewModel, showing or hiding the toolbar and
 * progress bar from the SettingUiState held in the model's uiState flow. Three dirty bits drive
 * rebinding: 0x1 when the observed uiState reports a change through onFieldChange, 0x2 when
 * setViewModel installs a model, and 0x4 from invalidateAll. The setters mark bits under the
 * object's lock and request a rebind. executeBindings later takes and clears the bits, re-reads
 * the model, re-registers the flow observer on local field 0 and pushes the two visibilities to
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

public class SettingFragmentBinding extends ActivitySettingBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Gives the id-bearing views fixed slots 3 to 5 in the bindings array that mapBindings
        // fills; slots 0 to 2 hold the root, toolbar and progress bar, which the constructor reads
        // by index and then clears of their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(to.valreza.android.R.id.setting_toolbar_center_text, 3);
        sViewsWithIds.put(to.valreza.android.R.id.setting_toolbar_end_text, 4);
        sViewsWithIds.put(to.valreza.android.R.id.nav_host_fragment, 5);
    }

    public SettingFragmentBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each index 0 to 5 that the other
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SettingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single uiState flow watched
        // as local field 0.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.settingToolbar.setTag(null);
        // invalidateAll at the end sets bit 0x4, so the first executeBindings always takes the
        // full path and sets both visibilities even before any view model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 falls inside the 0x7 mask tested in
                // executeBindings, so any bits already pending are covered by the full rebind.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the only variable id this binding accepts; any other id leaves the binding
        // unchanged and returns false.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable to.valreza.android.ui.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records the new model; notifyPropertyChanged(50) then reports the change of
            // variable 50 to this binding's listeners before the rebind is requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the uiState flow registered in executeBindings; other local
                // field ids are ignored and return false.
                return onUiStateChanged((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.setting.SettingUiState>) object, fieldId);
        }
        return false;
    }
    public final boolean onUiStateChanged(kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.setting.SettingUiState> UiState, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true to ask for a rebind; other field ids
            // leave the flags untouched.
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
        // Reading and zeroing the flags in one locked step means a change that arrives during the
        // rest of this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean uiStateSettingToolbarVisible = false;
        boolean uiStateIsLoading = false;
        int viewModelUiStateGetIsLoadingViewVisibilityViewGONEViewVISIBLE = 0;
        kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.setting.SettingUiState> viewModelUiState = null;
        int viewModelUiStateGetSettingToolbarVisibleViewVISIBLEViewGONE = 0;
        to.valreza.android.ui.setting.SettingViewModel viewModel = mViewModel;
        to.valreza.android.ui.model.setting.SettingUiState viewModelUiStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model every later read is skipped, both booleans stay false and both
                // views end up GONE.
                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Called even when the flow is null, so the registration on local field 0 always
                // follows the current model's flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateGetValue = viewModelUiState.getValue();
                }


                if (viewModelUiStateGetValue != null) {
                    // read viewModel.uiState.getValue().settingToolbarVisible
                    uiStateSettingToolbarVisible = viewModelUiStateGetValue.isSettingToolbarVisible();
                    // read viewModel.uiState.getValue().isLoading
                    uiStateIsLoading = viewModelUiStateGetValue.isLoading();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(uiStateSettingToolbarVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(uiStateIsLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.uiState.getValue().settingToolbarVisible ? View.VISIBLE : View.GONE
                viewModelUiStateGetSettingToolbarVisibleViewVISIBLEViewGONE = ((uiStateSettingToolbarVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.uiState.getValue().isLoading ? View.VISIBLE : View.GONE
                viewModelUiStateGetIsLoadingViewVisibilityViewGONEViewVISIBLE = ((uiStateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero; a state with
        // isLoading true and settingToolbarVisible false then makes the progress bar VISIBLE and
        // the toolbar GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(viewModelUiStateGetIsLoadingViewVisibilityViewGONEViewVISIBLE);
            this.settingToolbar.setVisibility(viewModelUiStateGetSettingToolbarVisibleViewVISIBLEViewGONE);
        }
    }
}
