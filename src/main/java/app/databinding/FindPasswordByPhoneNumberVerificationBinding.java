/*
 * Binds the phone-number password-recovery verification screen to its view model. It observes the
 * view model's UI-state StateFlow and copies each state onto four views: an error text's
 * visibility, two TextArea field states and the submit button's enabled flag. There are three
 * update paths, and each one sets a dirty bit and schedules executeBindings: setVariable or
 * setViewModel, a flow emission arriving through onFieldChange, and invalidateAll. All of them
 * share mDirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.flow.StateFlow;

import to.valreza.android.R;
import to.valreza.android.auth.FindPasswordByPhoneNumbVerificationViewModel;
import to.valreza.android.component.TextArea;
import to.valreza.android.component.TextAreaKt;
import to.valreza.android.model.FindPasswordByPhoneNumberVerificationUiState;

public class FindPasswordByPhoneNumberVerificationBinding extends FragmentFindPasswordByPhoneNumbVerificationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Dirty bits, read and cleared under this object's lock: 1 marks a UI-state emission, 2 a new
     * view model and 4 a full rebind. Any one of them makes executeBindings rewrite every bound
     * view.
     */
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // Puts views that carry no binding expression at slots 5 to 8 of the array that
        // mapBindings fills, so the constructor can pass them to the base class. Slots 0 to 4 hold
        // the root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countryCodeSpinner, 5);
        sViewsWithIds.put(R.id.verificationLayout, 6);
        sViewsWithIds.put(R.id.resendButton, 7);
        sViewsWithIds.put(R.id.timeLeft, 8);
    }

    public FindPasswordByPhoneNumberVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FindPasswordByPhoneNumberVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that one field is observed: the UI-state flow, registered
        // under local id 0 in executeBindings.
        super(bindingComponent, root, 1, (Spinner) bindings[5], (TextView) bindings[3], (TextArea) bindings[1], (AppCompatTextView) bindings[7], (MaterialButton) bindings[4], (AppCompatTextView) bindings[8], (TextArea) bindings[2], (ConstraintLayout) bindings[6]);
        // -1 keeps every bit dirty until invalidateAll below narrows the flags to the full-rebind
        // bit and schedules the first pass.
        this.mDirtyFlags = -1;
        this.errorTextForPhoneNumbField.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNumbField.setTag(null);
        this.submitButton.setTag(null);
        this.verificationCodeField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field, so any other id is reported as no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUiState((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeViewModelUiState(StateFlow<FindPasswordByPhoneNumberVerificationUiState> VmUiState, int fieldId) {
        // Only a change of the flow's value (field id 0) marks the binding dirty. Returning true
        // lets the base class schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable FindPasswordByPhoneNumbVerificationViewModel Vm) {
        this.mViewModel = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Tells property observers that variable 50 changed; that is the id setVariable routes
        // here.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean isButtonEnabledUiStateBoolean;
        int errorTextVisibility = 0;
        TextArea.TextAreaState phoneNumbFieldState = null;
        TextArea.TextAreaState verificationCodeFieldState;
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a change flagged while the views
        // are being written stays set for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FindPasswordByPhoneNumbVerificationViewModel viewModel = this.mViewModel;
        // 7 covers the UI state (1), view model (2) and full rebind (4) bits
        if ((dirtyFlags & 7) != 0) {
            StateFlow<FindPasswordByPhoneNumberVerificationUiState> viewModelUiState = null;
            FindPasswordByPhoneNumberVerificationUiState uiStateUiState = null;
            boolean showErrorMessage;
            if (viewModel != null) {
                viewModelUiState = viewModel.getUiState();
            }
            // Moves the observation to the current view model's flow. A null view model passes
            // null, so a replaced flow no longer marks this binding dirty.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState);
            if (viewModelUiState != null) {
                uiStateUiState = viewModelUiState.getValue();
            }
            if (uiStateUiState != null) {
                verificationCodeFieldState = uiStateUiState.getVerificationCodeFieldState();
                phoneNumbFieldState = uiStateUiState.getPhoneNumbInputState();
                isButtonEnabledUiStateBoolean = uiStateUiState.isButtonEnabled();
                showErrorMessage = uiStateUiState.getShowErrorMessage();
            } else {
                // With no state, for example after setViewModel(null), the error text is gone (8),
                // the button is disabled and both fields receive a null state.
                verificationCodeFieldState = null;
                showErrorMessage = false;
                isButtonEnabledUiStateBoolean = false;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= showErrorMessage ? 16 : 8;
            }
            errorTextVisibility = showErrorMessage ? View.VISIBLE : View.GONE;
        } else {
            verificationCodeFieldState = null;
            isButtonEnabledUiStateBoolean = false;
        }
        if ((dirtyFlags & 7) != 0) {
            this.errorTextForPhoneNumbField.setVisibility(errorTextVisibility);
            TextAreaKt.bindState(this.phoneNumbField, phoneNumbFieldState);
            this.submitButton.setEnabled(isButtonEnabledUiStateBoolean);
            TextAreaKt.bindState(this.verificationCodeField, verificationCodeFieldState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops bits 1 and 2, which loses nothing because executeBindings treats
            // all three bits alike.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 50 is accepted. Other ids return false, and a value of another type
        // fails the cast.
        if (50 != variableId) {
            return false;
        }
        setViewModel((FindPasswordByPhoneNumbVerificationViewModel) variable);
        return true;
    }
}
