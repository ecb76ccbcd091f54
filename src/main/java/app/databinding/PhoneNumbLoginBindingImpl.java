/*
 * Binds the phone-number login layout to a view model. It maps the inflated views into the base
 * binding's fields, watches the view model's ui-state StateFlow as local field 0, and pushes the
 * current state into the two text areas and the submit button. Setters and flow emissions only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * rereads the whole state under one mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.annotation.Nullable;

import kotlinx.coroutines.flow.StateFlow;

import to.valreza.android.R;

public class PhoneNumbLoginBindingImpl extends FragmentPhoneNumbLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have ids but no binding expressions. They take slots 4 to 10 of the
        // bindings array, after the root and the three bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.scroll, 5);
        sViewsWithIds.put(R.id.countryCodeSpinner, 6);
        sViewsWithIds.put(R.id.errorTextForPhoneNumbField, 7);
        sViewsWithIds.put(R.id.passwordVisibilityButton, 8);
        sViewsWithIds.put(R.id.errorTextForPasswordField, 9);
        sViewsWithIds.put(R.id.findPasswordButton, 10);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public PhoneNumbLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root layout, 1 to 3 are the bound views, and 4 to 10 are the ids
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public PhoneNumbLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot, index 0, for the ui-state
        // flow. Each cast must match the view in that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (to.valreza.android.component.TextArea) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (to.valreza.android.component.TextArea) bindings[1]
            , (android.widget.ScrollView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordField.setTag(null);
        this.phoneNumbField.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Schedules the first bind, replacing the all-ones initial value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for a full refresh. Because executeBindings tests the mask 0x7, it
                // rereads view model, flow and state exactly as a change to either variable would.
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
        // Only variable id 50 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable is
        // not part of this layout.
        if (50 == variableId) {
            setViewModel((to.valreza.android.auth.PhoneNumbLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.auth.PhoneNumbLoginViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // Marking 0x2 makes the next bind register the new view model's flow in place of the
            // old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field: the ui-state flow registered in
                // executeBindings, which is what makes this cast hold.
                return onUiStateChanged((StateFlow<to.valreza.android.model.PhoneNumbLoginUiState>) object, fieldId);
        }
        return false;
    }
    public final boolean onUiStateChanged(StateFlow<to.valreza.android.model.PhoneNumbLoginUiState> VmUiState, int fieldId) {
        switch (fieldId) {
            // Field id 0 counts as a change of the flow's value. Returning true asks for a rebind,
            // and other ids are ignored.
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
            // Copying and zeroing under the lock means a flag set while views are being updated
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        to.valreza.android.auth.PhoneNumbLoginViewModel viewModel = this.viewModel;
        // These defaults apply when any link in the chain is null. With no view model, both text
        // areas get a null state and the submit button is disabled.
        boolean uiStateIsButtonsEnabled = false;
        to.valreza.android.component.TextArea.TextAreaState uiStatePhoneNumbInputState = null;
        kotlinx.coroutines.flow.StateFlow<to.valreza.android.model.PhoneNumbLoginUiState> viewModelUiState = null;
        to.valreza.android.model.PhoneNumbLoginUiState uiState = null;
        to.valreza.android.component.TextArea.TextAreaState uiStatePasswordInputState = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Registering on every bind keeps local field 0 tied to the current view model's
                // flow, so its emissions come back through onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    uiState = viewModelUiState.getValue();
                }


                if (uiState != null) {
                    // read viewModel.uiState.getValue().passwordInputState
                    uiStatePasswordInputState = uiState.getPasswordInputState();
                    // read viewModel.uiState.getValue().phoneNumbInputState
                    uiStatePhoneNumbInputState = uiState.getPhoneNumbInputState();
                    // read viewModel.uiState.getValue().isButtonsEnabled
                    uiStateIsButtonsEnabled = uiState.isButtonsEnabled();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            to.valreza.android.component.TextAreaKt.bindState(this.passwordField, uiStatePasswordInputState);
            to.valreza.android.component.TextAreaKt.bindState(this.phoneNumbField, uiStatePhoneNumbInputState);
            this.submitButton.setEnabled(uiStateIsButtonsEnabled);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
