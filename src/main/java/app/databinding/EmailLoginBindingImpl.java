/*
 * Binds the email login screen to an EmailLoginViewModel. A new view model, a full invalidation or
 * an emission from its uiState StateFlow each raises a bit in mDirtyFlags, which is guarded by
 * synchronizing on this, and requests a rebind. executeBindings then reads the current
 * EmailLoginUiState. It pushes the email and password input states into the two TextArea fields
 * and the buttonsEnabled value into the three buttons. The StateFlow observer is registered again
 * on every pass, so only the current view model's flow is watched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import to.valreza.android.R;
import to.valreza.android.auth.EmailLoginViewModel;

public class EmailLoginBindingImpl extends EmailLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by resource id rather than by a binding tag. Each value is the
        // view's slot in the bindings array, so R.id.toolbar lands in bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.errorTextForEmailField, 7);
        sViewsWithIds.put(R.id.passwordLayout, 8);
        sViewsWithIds.put(R.id.passwordVisibilityButton, 9);
        sViewsWithIds.put(R.id.errorTextForPasswordField, 10);
    }
    // views
    @NonNull
    public final LinearLayout emailLoginLayout;

    public EmailLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: slots 0 to 10, which the second constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public EmailLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, here the uiState flow registered as
        // field 0.
        super(bindingComponent, root, 1
            , (to.valreza.android.component.TextArea) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (to.valreza.android.component.TextArea) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Tagged views (slots 0 to 5) have the tag that mapBindings used to find them cleared. The
        // id-mapped views in slots 6 to 10 carry no such tag.
        this.emailField.setTag(null);
        this.findPasswordButton.setTag(null);
        this.emailLoginLayout = (LinearLayout) bindings[0];
        this.emailLoginLayout.setTag(null);
        this.passwordField.setTag(null);
        this.signUpButton.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings populate every view even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4L alone passes the 0x7L test in executeBindings
                // and forces a full refresh.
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
        // 50 is the only variable id this binding accepts. Any other id returns false and leaves
        // the state untouched.
        if (50 == variableId) {
            setViewModel((EmailLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EmailLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUiStateChanged((kotlinx.coroutines.flow.StateFlow<to.valreza.android.model.EmailLoginUiState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the uiState bit 0x1L. Any other fieldId returns false, so no rebind
     * follows.
     */
    public final boolean onUiStateChanged(kotlinx.coroutines.flow.StateFlow<to.valreza.android.model.EmailLoginUiState> ViewModelUiState, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated therefore sets a fresh bit and gets a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmailLoginViewModel viewModel = mViewModel;
        boolean viewModelButtonsEnabled = false;
        to.valreza.android.model.EmailLoginUiState viewModelUiStateValue = null;
        kotlinx.coroutines.flow.StateFlow<to.valreza.android.model.EmailLoginUiState> viewModelUiState = null;
        to.valreza.android.component.TextArea.TextAreaState viewModelEmailInputState = null;
        to.valreza.android.component.TextArea.TextAreaState viewModelPasswordInputState = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Passing null when there is no view model drops any earlier registration, so a
                // previous view model's flow stops triggering rebinds.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateValue = viewModelUiState.getValue();
                }


                // With no view model or no state value, both input states stay null and
                // buttonsEnabled stays false, which disables all three buttons.
                if (viewModelUiStateValue != null) {
                    // read viewModel.uiState.value.emailInputState
                    viewModelEmailInputState = viewModelUiStateValue.getEmailInputState();
                    // read viewModel.uiState.value.passwordInputState
                    viewModelPasswordInputState = viewModelUiStateValue.getPasswordInputState();
                    // read viewModel.uiState.value.buttonsEnabled
                    viewModelButtonsEnabled = viewModelUiStateValue.isButtonsEnabled();
                }
        }
        // The 0x7L mask covers all three flags. Even a lone uiState emission (0x1L) reapplies all
        // five view updates.
        if ((dirtyFlags & 0x7L) != 0) {

            to.valreza.android.component.TextAreaKt.bindState(this.emailField, viewModelEmailInputState);
            this.findPasswordButton.setEnabled(viewModelButtonsEnabled);
            to.valreza.android.component.TextAreaKt.bindState(this.passwordField, viewModelPasswordInputState);
            this.signUpButton.setEnabled(viewModelButtonsEnabled);
            this.submitButton.setEnabled(viewModelButtonsEnabled);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
