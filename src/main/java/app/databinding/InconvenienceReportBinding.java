/*
 * Binds an inconvenience report form to an InconvenienceReportViewModel, keeping its report-format
 * text flow and its ui-state flow in step with the views. Setting the view model or a flow
 * emission sets bits in mDirtyFlags. executeBindings then re-reads only the flows whose bits (or
 * the view model or full-rebind bit) are set and pushes their values to the views. The ui state
 * drives the loading indicator, the enabling of every input, and the submit button's color and
 * enabled flag. The report text flows both ways: viewModelMessageWatcher writes edits into the
 * flow, and flow values are written back into the edit text. The back button reaches the view
 * model through mCallback25 and _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.model.setting.InconvenienceReportUiState;
import to.valreza.android.ui.setting.complainReport.InconvenienceReportViewModel;

public class InconvenienceReportBinding extends FragmentInconvenienceReportBinding implements callback.ClickListener.ClickHandler {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps views that have ids but no binding expressions to slots 9–18 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 9);
        sViewsWithIds.put(R.id.toolbarTitle, 10);
        sViewsWithIds.put(R.id.typeLayout, 11);
        sViewsWithIds.put(R.id.typeSpinnerArrowIcon, 12);
        sViewsWithIds.put(R.id.frequencyLayout, 13);
        sViewsWithIds.put(R.id.isRecentLayout, 14);
        sViewsWithIds.put(R.id.isRecentTitle, 15);
        sViewsWithIds.put(R.id.isRecentRadioGroup, 16);
        sViewsWithIds.put(R.id.isRecentDesc, 17);
        sViewsWithIds.put(R.id.reportDescriptionTitle, 18);
    }

    @NonNull
    public final ConstraintLayout mRoot;

    /**
     * Held here rather than in the parent, taken from slot 8 and updated from uiState.isLoading.
     */
    @NonNull
    public final ProgressBar loadingIndicator;

    /**
     * Built in the constructor with this binding as handler and id 1, and attached to backButton
     * only on a full rebind.
     */
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback25;

    // Dirty bits: 0x1 viewModel.reportFormat, 0x2 viewModel.uiState, 0x4 viewModel,
    // 0x8 rebind everything, 0x10/0x20 loading off/on
    public long mDirtyFlags = -1L;

    public InconvenienceReportBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 covers slots 0–18: tagged views in 0–8 and the id-mapped views from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }


    public InconvenienceReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 is the reportFormat flow and slot 1 is
        // the uiState flow, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[1]
            , (ConstraintLayout) bindings[13]
            , (AppCompatSpinner) bindings[4]
            , (AppCompatRadioButton) bindings[6]
            , (AppCompatRadioButton) bindings[5]
            , (AppCompatTextView) bindings[17]
            , (ConstraintLayout) bindings[14]
            , (RadioGroup) bindings[16]
            , (AppCompatTextView) bindings[15]
            , (AppCompatEditText) bindings[7]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (AppCompatSpinner) bindings[3]
            , (AppCompatImageView) bindings[12]
            );
        this.backButton.setTag(null);
        this.frequencySpinner.setTag(null);
        this.isInconvenienceRecentNoRadioButton.setTag(null);
        this.isInconvenienceRecentYesRadioButton.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.loadingIndicator = (ProgressBar) bindings[8];
        this.loadingIndicator.setTag(null);
        this.reportDescriptionEditText.setTag(null);
        this.submitButton.setTag(null);
        this.typeSpinner.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, because the first executeBindings (flag 0x8) attaches it
        // to backButton.
        mCallback25 = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both the 0xd and 0xe masks and the 0x8 check, so one full pass sets
                // listeners, text and state views.
                mDirtyFlags = 0x8L;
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
        // Only variable id 49 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (49 == variableId) {
            setViewModel((to.valreza.android.ui.setting.complainReport.InconvenienceReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable to.valreza.android.ui.setting.complainReport.InconvenienceReportViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model re-reads and re-registers both
            // flows.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration: 0 marks 0x1 for
        // reportFormat, 1 marks 0x2 for uiState.
        switch (localFieldId) {
            case 0 :
                return onViewModelMessageChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelUiStateChanged((kotlinx.coroutines.flow.StateFlow<InconvenienceReportUiState>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelMessageChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelUiStateChanged(kotlinx.coroutines.flow.StateFlow<InconvenienceReportUiState> ViewModelUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes during the pass set bits for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean UiStateIsSubmitButtonClickable = false;
        java.lang.String ViewModelMessageGetValue = null;
        int UiStateGetSubmitButtonColor = 0;
        InconvenienceReportViewModel viewModel = this.viewModel;
        int loadingIndicatorAndroidVisibilityVisibleViewVISIBLE = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMessage = null;
        InconvenienceReportUiState UiStateGetValue = null;
        boolean UiStateIsLoading = false;
        boolean androidEnabledUiStateIsLoading = false;
        kotlinx.coroutines.flow.StateFlow<InconvenienceReportUiState> viewModelUiState = null;

        // 0xd is 0x1 | 0x4 | 0x8, so for example flags of 0x2 (only uiState emitted) skip this
        // block and the edit text is not rewritten while the user types.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.reportFormat
                    viewModelMessage = viewModel.getMutableReportFormat();
                }
            // Re-registered each pass so a replaced view model's reportFormat flow takes over slot
            // 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelMessage);


            if (viewModelMessage != null) {
                // read viewModel.reportFormat.getValue()
                ViewModelMessageGetValue = viewModelMessage.getValue();
            }
        }
        // 0xe is 0x2 | 0x4 | 0x8; for example flags of 0x1 (only text changed) skip this block and
        // leave enabled states and colors untouched.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelUiState);


            if (viewModelUiState != null) {
                // read viewModel.uiState.getValue()
                UiStateGetValue = viewModelUiState.getValue();
            }


                // If there is no view model or state, the defaults apply: submit is disabled with
                // color 0, loading is false, so the indicator is GONE and the inputs are enabled.
                if (UiStateGetValue != null) {
                    // read uiState.isSubmitButtonClickable
                    UiStateIsSubmitButtonClickable = UiStateGetValue.isSubmitButtonClickable();
                    // read uiState.isLoading
                    UiStateIsLoading = UiStateGetValue.isLoading();
                    // read uiState.getSubmitButtonColor(getRoot().context)
                    UiStateGetSubmitButtonColor = UiStateGetValue.getSubmitButtonColor(getRoot().getContext());
                }
            if ((dirtyFlags & 0xeL) != 0) {
                if (UiStateIsLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if (UiStateIsLoading) {
                    loadingIndicatorAndroidVisibilityVisibleViewVISIBLE = android.view.View.VISIBLE;
            }
            else {
                    loadingIndicatorAndroidVisibilityVisibleViewVISIBLE = android.view.View.GONE;
            }
            androidEnabledUiStateIsLoading = !(UiStateIsLoading);
        }
        // Listeners do not depend on data, so they are attached only when the full-rebind bit is
        // set, which happens via invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backButton.setOnClickListener(mCallback25);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reportDescriptionEditText, null, null, null, viewModelMessageWatcher);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.frequencySpinner.setEnabled(androidEnabledUiStateIsLoading);
            this.isInconvenienceRecentNoRadioButton.setEnabled(androidEnabledUiStateIsLoading);
            this.isInconvenienceRecentYesRadioButton.setEnabled(androidEnabledUiStateIsLoading);
            this.loadingIndicator.setVisibility(loadingIndicatorAndroidVisibilityVisibleViewVISIBLE);
            this.reportDescriptionEditText.setEnabled(androidEnabledUiStateIsLoading);
            this.submitButton.setTextColor(UiStateGetSubmitButtonColor);
            // The submit button follows isSubmitButtonClickable alone and is not tied to
            // isLoading, unlike the other inputs.
            this.submitButton.setEnabled(UiStateIsSubmitButtonClickable);
            this.typeSpinner.setEnabled(androidEnabledUiStateIsLoading);
        }
        // Writing the text after the state views means a view model swap updates enabled flags and
        // text in the same pass.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportDescriptionEditText, ViewModelMessageGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        InconvenienceReportViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view model is read once into a local, so a null view model just ignores the click
        // and sourceId is not checked.
        if (viewModelJavaLangObjectNull) {
            viewModel.onExitClicked();
        }
    }
    // Writes edited report text back into viewModel.reportFormat
    public androidx.databinding.InverseBindingListener viewModelMessageWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            InconvenienceReportViewModel viewModel = InconvenienceReportBinding.this.viewModel;
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelMessage = null;
            // The text is read first; it is dropped if either the view model or its reportFormat
            // flow is null.
            java.lang.String CallbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reportDescriptionEditText);
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelMessageJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                ViewModelMessage = viewModel.getMutableReportFormat();

                viewModelMessageJavaLangObjectNull = (ViewModelMessage) != (null);
                if (viewModelMessageJavaLangObjectNull) {




                    // This emission comes back through slot 0 and sets 0x1, so the next pass
                    // passes the same text to setTextValue.
                    ViewModelMessage.setValue(CallbackArg0);
                }
            }
        }
    };
}
