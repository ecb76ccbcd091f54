/*
 * Keeps a developer settings screen in step with a DevToolsViewModel: four radio buttons, two name
 * inputs and an apply button. Edits to the two inputs are written back into the view model. Three
 * view model flows are observed as local fields 0, 1 and 2: the API preview name, the web preview
 * name and the UI state. Each emission, and each new view model, sets a bit in mDirtyFlags.
 * executeBindings later takes those bits, re-reads only the flows whose bits are set and pushes
 * their values into the views. Bit 0x10 comes only from invalidateAll, and it is the only trigger
 * for attaching the text watchers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.ui.devTools.DevToolsUiState;
import to.valreza.android.ui.devTools.DevToolsViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class DevToolsBinding extends ActivityDevToolsBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, keyed by id and mapped to slots 8 to 13 of
     * the bindings array; slots 0 to 7 are the views whose tags the constructor clears.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.closeButton, 9);
        sViewsWithIds.put(R.id.betaApiStageDefaultClickable, 10);
        sViewsWithIds.put(R.id.betaApiStagePreviewClickable, 11);
        sViewsWithIds.put(R.id.betaWebStageDefaultClickable, 12);
        sViewsWithIds.put(R.id.betaWebStagePreviewClickable, 13);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatRadioButton betaApiStageDefaultRadioButton;
    @NonNull
    public final AppCompatRadioButton betaApiStagePreviewRadioButton;
    @NonNull
    public final AppCompatEditText betaApiStagePreviewNameInput;
    @NonNull
    public final AppCompatRadioButton betaWebStageDefaultRadioButton;
    @NonNull
    public final AppCompatRadioButton betaWebStagePreviewRadioButton;
    @NonNull
    public final AppCompatEditText betaWebStagePreviewNameInput;

    /**
     * mapBindings walks the view tree under root and fills an array of 14 slots, indexes 0 to 13,
     * which the other constructor then reads.
     */
    public DevToolsBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type this layout must have there, and a layout with a different
     * view type at a slot fails with ClassCastException. The 3 passed up is the number of observed
     * local fields, matching cases 0 to 2 in onFieldChange.
     */
    public DevToolsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // Binding tags are cleared once their views are mapped, so the views no longer carry them.
        this.applyButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.betaApiStageDefaultRadioButton = (AppCompatRadioButton) bindings[1];
        this.betaApiStageDefaultRadioButton.setTag(null);
        this.betaApiStagePreviewRadioButton = (AppCompatRadioButton) bindings[2];
        this.betaApiStagePreviewRadioButton.setTag(null);
        this.betaApiStagePreviewNameInput = (AppCompatEditText) bindings[3];
        this.betaApiStagePreviewNameInput.setTag(null);
        this.betaWebStageDefaultRadioButton = (AppCompatRadioButton) bindings[4];
        this.betaWebStageDefaultRadioButton.setTag(null);
        this.betaWebStagePreviewRadioButton = (AppCompatRadioButton) bindings[5];
        this.betaWebStagePreviewRadioButton.setTag(null);
        this.betaWebStagePreviewNameInput = (AppCompatEditText) bindings[6];
        this.betaWebStagePreviewNameInput.setTag(null);
        // Ending with invalidateAll leaves the flags at 0x10, so the first executeBindings reads
        // every flow and attaches the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns instead of OR-ing, which drops the all-ones starting value of the field. Bits are
     * 0x1 API name flow, 0x2 web name flow, 0x4 UI state, 0x8 view model and 0x10 full
     * invalidation. 0x10 alone matches every mask in executeBindings (0x19, 0x1a, 0x1c and 0x10),
     * so everything is rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit waits for executeBindings, which is the only place the bits are cleared.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 50 is handled, the same id setViewModel passes to notifyPropertyChanged. Any other
     * id changes nothing and returns false. The cast throws if the object is not a
     * DevToolsViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setViewModel((DevToolsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of all three masks in executeBindings. A new or null view model therefore
     * makes every flow be fetched again and re-registered under its local field id.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable DevToolsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Called when an observed flow emits. localFieldId is the slot given to
     * updateStateFlowRegistration, and a true result tells the base class that bindings need
     * refreshing. Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBetaApiStagePreviewNameInput((MutableStateFlow<String>) object, fieldId);
            case 1 :
                return onChangeBetaWebStagePreviewNameInput((MutableStateFlow<String>) object, fieldId);
            case 2 :
                return onChangeUiState((StateFlow<DevToolsUiState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts. It sets bit 0x1, which passes only the 0x19 mask, so the next pass
     * re-reads the API preview name and resets that input's text alone.
     */
    public final boolean onChangeBetaApiStagePreviewNameInput(MutableStateFlow<String> betaApiStagePreviewNameFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Same as the API case with bit 0x2, which passes only the 0x1a mask and refreshes just the
     * web preview name text.
     */
    public final boolean onChangeBetaWebStagePreviewNameInput(MutableStateFlow<String> betaWebStagePreviewNameFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Bit 0x4 passes only the 0x1c mask: checked states and enabled flags are refreshed, input
     * text is left alone.
     */
    public final boolean onChangeUiState(StateFlow<DevToolsUiState> uiStateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and zeroed under the lock. A flow that emits mid-pass then sets a fresh
        // bit and gets its own pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        DevToolsViewModel viewModel = this.mViewModel;
        // These defaults apply when the view model, a flow or the state value is null. Radio
        // buttons end unchecked, both inputs and the apply button disabled, and both texts are set
        // to null.
        boolean betaApiDefaultStage = false;
        boolean betaApiPreviewStage = false;
        // viewModel.getApiPreviewName()
        MutableStateFlow<String> viewModelGetBetaApiStagePreviewNameFlow = null;
        boolean betaWebDefaultStage = false;
        boolean betaWebPreviewStage = false;
        boolean viewModelUiStateIsBetaWebPreviewStage = false;
        java.lang.String viewModelGetBetaApiStagePreviewNameFlowGetValue = null;
        boolean betaApiPreviewNamePreviewEnable = false;
        java.lang.String viewModelGetBetaWebStagePreviewNameFlowGetValue = null;
        // viewModel.getWebPreviewName()
        MutableStateFlow<String> viewModelGetBetaWebStagePreviewNameFlow = null;
        // viewModel.uiState
        StateFlow<DevToolsUiState> viewModelUiState = null;
        // viewModel.uiState.getValue()
        DevToolsUiState viewModelUiStateValue = null;
        boolean betaWebPreviewNamePreviewEnable = false;

        // 0x1f is the union of all five bits; with none set nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after the API name flow emits, the flags are 0x1. 0x1 & 0x19 is nonzero,
            // but 0x1 & 0x1a and 0x1 & 0x1c are zero, so only this block and the API setText run.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.getApiPreviewName()
                    viewModelGetBetaApiStagePreviewNameFlow = null;
                if (viewModel != null) {
                    // read viewModel.getApiPreviewName()
                    viewModelGetBetaApiStagePreviewNameFlow = viewModel.getApiPreviewName();
                }
                // Registration under slot 0 routes later emissions of this flow to onFieldChange
                // case 0. It runs even with a null flow, so the slot follows whatever the current
                // view model provides.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelGetBetaApiStagePreviewNameFlow);


                if (viewModelGetBetaApiStagePreviewNameFlow != null) {
                    // read viewModel.getApiPreviewName().getValue()
                    viewModelGetBetaApiStagePreviewNameFlowGetValue = viewModelGetBetaApiStagePreviewNameFlow.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read viewModel.getWebPreviewName()
                    viewModelGetBetaWebStagePreviewNameFlow = null;
                if (viewModel != null) {
                    // read viewModel.getWebPreviewName()
                    viewModelGetBetaWebStagePreviewNameFlow = viewModel.getWebPreviewName();
                }
                // Slot 1 feeds onFieldChange case 1 for the web preview name flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelGetBetaWebStagePreviewNameFlow);


                if (viewModelGetBetaWebStagePreviewNameFlow != null) {
                    // read viewModel.getWebPreviewName().getValue()
                    viewModelGetBetaWebStagePreviewNameFlowGetValue = viewModelGetBetaWebStagePreviewNameFlow.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read viewModel.uiState
                    viewModelUiState = null;
                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Slot 2 feeds onFieldChange case 2 for the UI state flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateValue = viewModelUiState.getValue();
                }


                // Locals hold what their getters return, whatever the names suggest.
                // betaWebPreviewNamePreviewEnable carries notLoading and drives the apply
                // button. viewModelUiStateIsBetaWebPreviewStage carries
                // webStageIsPreviewAlt.
                if (viewModelUiStateValue != null) {
                    // read viewModel.uiState.getValue().isBetaApiStageDefault()
                    betaApiDefaultStage = viewModelUiStateValue.getApiStageIsDefault();
                    // read viewModel.uiState.getValue().getApiStageIsPreview()
                    betaApiPreviewStage = viewModelUiStateValue.getApiStageIsPreview();
                    // read viewModel.uiState.getValue().getWebStageIsDefault()
                    betaWebDefaultStage = viewModelUiStateValue.getWebStageIsDefault();
                    // read viewModel.uiState.getValue().getWebStageIsPreview()
                    betaWebPreviewStage = viewModelUiStateValue.getWebStageIsPreview();
                    // read viewModel.uiState.getValue().getWebStageIsPreviewAlt()
                    viewModelUiStateIsBetaWebPreviewStage = viewModelUiStateValue.getWebStageIsPreviewAlt();
                    // read viewModel.uiState.getValue().getApiStageIsPreviewAlt()
                    betaApiPreviewNamePreviewEnable = viewModelUiStateValue.getApiStageIsPreviewAlt();
                    // read viewModel.uiState.getValue().getNotLoading()
                    betaWebPreviewNamePreviewEnable = viewModelUiStateValue.getNotLoading();
                }
            }
        }
        // Runs for a UI state change, a new view model or a full invalidation. Each checked state
        // and enable flag comes straight from one DevToolsUiState getter.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.applyButton.setEnabled(betaWebPreviewNamePreviewEnable);
            CompoundButtonBindingAdapter.setChecked(this.betaApiStageDefaultRadioButton, betaApiDefaultStage);
            CompoundButtonBindingAdapter.setChecked(this.betaApiStagePreviewRadioButton, betaApiPreviewStage);
            this.betaApiStagePreviewNameInput.setEnabled(betaApiPreviewNamePreviewEnable);
            CompoundButtonBindingAdapter.setChecked(this.betaWebStageDefaultRadioButton, betaWebDefaultStage);
            CompoundButtonBindingAdapter.setChecked(this.betaWebStagePreviewRadioButton, betaWebPreviewStage);
            this.betaWebStagePreviewNameInput.setEnabled(viewModelUiStateIsBetaWebPreviewStage);
        }
        // Bits 0x1, 0x8 or 0x10 rewrite the API input from its flow's current value.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.betaApiStagePreviewNameInput, viewModelGetBetaApiStagePreviewNameFlowGetValue);
        }
        // Only full invalidation attaches the watchers, so ordinary flow changes do not attach
        // them again.
        if ((dirtyFlags & 0x10L) != 0) {
            // two-way binding: text edits are written back to the view model
            TextViewBindingAdapter.setTextWatcher(this.betaApiStagePreviewNameInput
                , null
                , null
                , null
                , betaApiStagePreviewNameChanged);
            TextViewBindingAdapter.setTextWatcher(this.betaWebStagePreviewNameInput
                , null
                , null
                , null
                , betaWebStagePreviewNameChanged);
        }
        // Bits 0x2, 0x8 or 0x10 rewrite the web input from its flow's current value.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.betaWebStagePreviewNameInput, viewModelGetBetaWebStagePreviewNameFlowGetValue);
        }
    }

    /**
     * Static accessors let the anonymous listeners reach the inputs through the enclosing binding.
     */
    public static AppCompatEditText getBetaApiStagePreviewNameInput(DevToolsBinding binding) {
        return binding.betaApiStagePreviewNameInput;
    }

    public static AppCompatEditText getBetaWebStagePreviewNameInput(DevToolsBinding binding) {
        return binding.betaWebStagePreviewNameInput;
    }

    /**
     * Reads the API input's text through TextViewBindingAdapter.getTextString and stores it in the view model's
     * API preview name flow. With no view model or no flow the edit is dropped. The stored value
     * emits back through onFieldChange case 0, but a MutableStateFlow skips a value equal to its
     * current one.
     */
    public InverseBindingListener betaApiStagePreviewNameChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(DevToolsBinding.getBetaApiStagePreviewNameInput(DevToolsBinding.this));
            DevToolsViewModel viewModel = DevToolsBinding.this.mViewModel;
            boolean viewModelNotNull;
            boolean betaApiStagePreviewNameFlowNotNull;
            MutableStateFlow<String> betaApiStagePreviewNameFlow;
            viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                betaApiStagePreviewNameFlow = viewModel.getApiPreviewName();
                betaApiStagePreviewNameFlowNotNull = betaApiStagePreviewNameFlow != null;
                if (betaApiStagePreviewNameFlowNotNull) {
                    betaApiStagePreviewNameFlow.setValue(value);
                }
            }
        }
    };

    /**
     * Same path for the web input: its text goes into getWebPreviewName and comes back through
     * onFieldChange case 1.
     */
    public InverseBindingListener betaWebStagePreviewNameChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(DevToolsBinding.getBetaWebStagePreviewNameInput(DevToolsBinding.this));
            DevToolsViewModel viewModel = DevToolsBinding.this.mViewModel;
            boolean viewModelNotNull;
            boolean betaWebStagePreviewNameFlowNotNull;
            MutableStateFlow<String> betaWebStagePreviewNameFlow;
            viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                betaWebStagePreviewNameFlow = viewModel.getWebPreviewName();
                betaWebStagePreviewNameFlowNotNull = betaWebStagePreviewNameFlow != null;
                if (betaWebStagePreviewNameFlowNotNull) {
                    betaWebStagePreviewNameFlow.setValue(value);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
