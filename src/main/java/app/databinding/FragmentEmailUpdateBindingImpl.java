/*
 * Connects the email-update screen's views to an AuthEmailUpdateViewModel. Setting the view model,
 * or a change in its uiState, sets bits in mDirtyFlags and asks for a rebind. executeBindings then
 * reads the current uiState value and pushes its error text, two visibility flags, input state and
 * button enablement onto the views. The constructor maps the inflated tree into a nine-slot array,
 * hands the views to the parent binding, and calls invalidateAll so the first pass always runs.
 * Every read and write of mDirtyFlags holds the instance lock, so a change reported while a pass
 * runs is kept for the next pass instead of being lost.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import kotlinx.coroutines.flow.StateFlow;

import to.valreza.android.R;
import to.valreza.android.auth.emailVerification.AuthEmailUpdateViewModel;
import to.valreza.android.component.TextArea;
import to.valreza.android.component.TextAreaKt;
import to.valreza.android.model.AuthEmailUpdateUiState;

public class FragmentEmailUpdateBindingImpl extends FragmentAuthEmailUpdateBinding {

    /**
     * Always null, so mapBindings treats the layout as having no included sub-layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 5 to 8 of the bindings array; slot 0 is the root and slots
        // 1 to 4 are the views that receive bound values in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.emailUpdateOld, 7);
        sViewsWithIds.put(R.id.buttonLayout, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentEmailUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 must be one more than the highest slot used, which is 8 for buttonLayout; a
        // smaller count would leave that view out of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentEmailUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local observable slot, index 0, which uiState is registered under. The casts
        // must follow the parent constructor's parameter order: for example slot 6, mapped from
        // R.id.backButton above, arrives first as the back button.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (to.valreza.android.component.TextArea) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        // Clears the tags that were used to locate these views, so the same tag values cannot be
        // matched again later.
        this.emailClearButton.setTag(null);
        this.emailError.setTag(null);
        this.emailInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.verificationButton.setTag(null);
        setRootTag(root);
        // Leaves only the 0x4 bit set and schedules the first executeBindings, so views show the
        // initial state even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x4 alone already makes executeBindings
                // re-read every value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the ones set by setViewModel and
            // onChangeViewModelUiState, until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 50 is the same id that setViewModel passes to notifyPropertyChanged; any other id is
        // rejected with false and the view model stays unchanged.
        if (50 == variableId) {
            setViewModel((AuthEmailUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AuthEmailUpdateViewModel ViewModel) {
        // The field is stored before the flag is set, so the pass triggered below reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        // Only schedules a pass; views are updated later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((StateFlow<AuthEmailUpdateUiState>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelUiState(StateFlow<AuthEmailUpdateUiState> ViewModelUiState, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, marks the binding dirty; returning true
        // tells the base class a rebind is needed.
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
        // The flags are copied and reset together under the lock, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUiStateErrorText = null;
        int viewModelUiStateClearInputFieldButtonVisibilityViewVISIBLEViewGONE = 0;
        StateFlow<AuthEmailUpdateUiState> viewModelUiState = null;
        AuthEmailUpdateUiState viewModelUiStateValue = null;
        AuthEmailUpdateViewModel viewModel = mViewModel;
        boolean viewModelUiStateClearInputFieldButtonVisibility = false;
        boolean viewModelUiStateNextButtonEnabled = false;
        int viewModelUiStateErrorTextVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelUiStateErrorTextVisibility = false;
        TextArea.TextAreaState viewModelUiStateEmailInputState = null;

        // True when any of bits 0x1, 0x2 or 0x4 is set; each one causes the same full re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
            // Runs even when uiState is null, which drops any earlier observation; a new view
            // model therefore stops updates from the old one's state.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.value
                    viewModelUiStateValue = viewModelUiState.getValue();
                }


                // With no view model or no value, the defaults above stay in place: null error
                // text, both visibilities GONE, a disabled verification button and a null input
                // state.
                if (viewModelUiStateValue != null) {
                    // read viewModel.uiState.value.errorText
                    viewModelUiStateErrorText = viewModelUiStateValue.getErrorText();
                    // read viewModel.uiState.value.clearInputFieldButtonVisibility
                    viewModelUiStateClearInputFieldButtonVisibility = viewModelUiStateValue.getClearInputFieldButtonVisibility();
                    // read viewModel.uiState.value.nextButtonEnabled
                    viewModelUiStateNextButtonEnabled = viewModelUiStateValue.isNextButtonEnabled();
                    // read viewModel.uiState.value.errorTextVisibility
                    viewModelUiStateErrorTextVisibility = viewModelUiStateValue.getErrorTextVisibility();
                    // read viewModel.uiState.value.emailInputState
                    viewModelUiStateEmailInputState = viewModelUiStateValue.getEmailInputState();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUiStateClearInputFieldButtonVisibility) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUiStateErrorTextVisibility) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.uiState.value.clearInputFieldButtonVisibility ? View.VISIBLE : View.GONE
                viewModelUiStateClearInputFieldButtonVisibilityViewVISIBLEViewGONE = viewModelUiStateClearInputFieldButtonVisibility ? View.VISIBLE : View.GONE;
                // read viewModel.uiState.value.errorTextVisibility ? View.VISIBLE : View.GONE
                viewModelUiStateErrorTextVisibilityViewVISIBLEViewGONE = viewModelUiStateErrorTextVisibility ? View.VISIBLE : View.GONE;
        }
        // All five views are set together from the values read above. For example,
        // clearInputFieldButtonVisibility true gives View.VISIBLE for emailClearButton, and false
        // gives View.GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.emailClearButton.setVisibility(viewModelUiStateClearInputFieldButtonVisibilityViewVISIBLEViewGONE);
            this.emailError.setVisibility(viewModelUiStateErrorTextVisibilityViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.emailError, viewModelUiStateErrorText);
            // A null state is passed through when no value exists, so the state-handling code must
            // accept null.
            TextAreaKt.bindState(this.emailInput, viewModelUiStateEmailInputState);
            this.verificationButton.setEnabled(viewModelUiStateNextButtonEnabled);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): viewModel.uiState.value.clearInputFieldButtonVisibility is false
        flag 4 (0x10L): viewModel.uiState.value.clearInputFieldButtonVisibility is true
        flag 5 (0x20L): viewModel.uiState.value.errorTextVisibility is false
        flag 6 (0x40L): viewModel.uiState.value.errorTextVisibility is true
    flag mapping end*/
}
