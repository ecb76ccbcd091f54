/*
 * Shows or hides the back button and the log-in-with-another-account button of the email
 * verification screen, based on the view model's UI state. The view model's StateFlow is observed
 * under local field id 0: an emission sets bit 0x1, setViewModel sets 0x2 and invalidateAll sets
 * 0x4. executeBindings clears these bits under the lock, reads the current state and sets both
 * visibilities. The remaining views are only located, never bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.annotation.Nullable;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.auth.emailVerification.EmailVerificationRequiredViewModel;
import to.valreza.android.model.EmailVerificationRequiredUiState;

public class EmailVerificationRequiredBindingImpl extends EmailVerificationRequiredFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are found by id fill slots 3–7 of the 8-slot bindings array; slots 0–2 come from
     * layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.currentEmail, 4);
        sViewsWithIds.put(R.id.updateAuthEmailButton, 5);
        sViewsWithIds.put(R.id.buttonLayout, 6);
        sViewsWithIds.put(R.id.verificationButton, 7);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public EmailVerificationRequiredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * The casts must match the layout. Only the two bound buttons and the root have their tags
     * cleared.
     */
    public EmailVerificationRequiredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[7]
        );
        this.backButton.setTag(null);
        this.loginOtherAccountButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x4, which falls inside the 0x7 mask, so the next pass updates both buttons.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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

    /**
     * Only id 50 is taken and routed to setViewModel; anything else returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (50 == variableId) {
            setViewModel((to.valreza.android.auth.emailVerification.EmailVerificationRequiredViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marking 0x2 makes the next pass move the StateFlow registration to the new view model's
     * flow.
     */
    @Override
    public void setViewModel(@Nullable to.valreza.android.auth.emailVerification.EmailVerificationRequiredViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUiState((kotlinx.coroutines.flow.StateFlow<to.valreza.android.model.EmailVerificationRequiredUiState>) object, fieldId);
        }
        return false;
    }

    /**
     * Only property id 0 marks the state bit; other ids are reported as unhandled.
     */
    public final boolean onChangeViewModelUiState(kotlinx.coroutines.flow.StateFlow<to.valreza.android.model.EmailVerificationRequiredUiState> ViewModelUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means an emission during the pass sets a
        // fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmailVerificationRequiredViewModel viewModel = this.viewModel;
        int backButtonVisibility = 0;
        int loginOtherAccountButtonVisibility;
        if ((dirtyFlags & 0x7L) != 0) {
            EmailVerificationRequiredUiState uiStateValue = null;
            StateFlow<EmailVerificationRequiredUiState> uiState = viewModel != null ? viewModel.getUiState() : null;
            // Moves the collector at local id 0 to the current flow; a null flow unregisters it.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
            if (uiState != null) {
                uiStateValue = uiState.getValue();
            }
            // A null view model, flow or state counts as not coming from email login. Example:
            // true gives a GONE back button and a VISIBLE other-account button; false leaves the
            // back button VISIBLE and hides the other button.
            boolean fromEmailLogin = uiStateValue != null ? uiStateValue.isFromEmailLogin() : false;
            if ((dirtyFlags & 0x7L) != 0) {
                if (fromEmailLogin) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            loginOtherAccountButtonVisibility = fromEmailLogin ? View.VISIBLE : View.GONE;
            if (fromEmailLogin) {
                backButtonVisibility = View.GONE;
            }
        } else {
            // Assigned only so the variable is definitely set; the views are not touched when no
            // bit is set.
            loginOtherAccountButtonVisibility = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.backButton.setVisibility(backButtonVisibility);
            this.loginOtherAccountButton.setVisibility(loginOtherAccountButtonVisibility);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
