/*
 * Binds the email sign-up password screen to an EmailSignUpPasswordViewModel, keeping the next
 * button and the password TextArea in step with the view model's uiState flow. Setting the view
 * model or a new flow value sets bits in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits, re-registers the flow and copies its current value into the views.
 * Any dirty bit recomputes both views, because all three bits fall inside the 0x7 mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.component.TextArea;
import to.valreza.android.component.TextAreaKt;
import to.valreza.android.model.EmailSignUpPasswordUiState;

public class EmailSignUpPasswordBinding extends FragmentEmailSignUpPasswordBinding {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings gets none to
     * resolve.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps views that have ids but no binding expressions to slots 3–6 of the bindings array,
        // so the constructor can hand them to the parent by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.passwordVisibilityButton, 5);
        sViewsWithIds.put(R.id.passwordDescText, 6);
    }

    @NonNull
    public final ConstraintLayout mRoot;

    // Dirty bits: 0x1 viewModel.uiState, 0x2 viewModel, 0x4 rebind everything
    public long mDirtyFlags = -1L;

    public EmailSignUpPasswordBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array: slots 0–2 hold the root, passwordInput and
        // nextButton, and slots 3–6 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }


    public EmailSignUpPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; only the uiState flow is watched, in slot 0,
        // matching the id used in updateStateFlowRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (TextArea) bindings[1]
            , (MaterialButton) bindings[5]
            , (ConstraintLayout) bindings[3]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.nextButton.setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x4 alone, which is enough to pass the 0x7 mask, and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: pending bits are dropped, but 0x4 already forces every
                // view to be recomputed.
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
        // Only variable id 50 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (50 == variableId) {
            setViewModel((to.valreza.android.auth.EmailSignUpPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable to.valreza.android.auth.EmailSignUpPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marking 0x2 makes the next pass read getUiState again, so swapping view models also
            // swaps the observed flow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUiStateChanged((kotlinx.coroutines.flow.StateFlow<EmailSignUpPasswordUiState>) object, fieldId);
        }
        return false;
    }
    public final boolean onUiStateChanged(kotlinx.coroutines.flow.StateFlow<EmailSignUpPasswordUiState> UiState, int fieldId) {
        // Only fieldId 0 counts as a value change; returning true makes the framework request a
        // rebind.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being set adds fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmailSignUpPasswordUiState UiStateGetValue = null;
        boolean UiStateIsNextButtonEnabled = false;
        to.valreza.android.auth.EmailSignUpPasswordViewModel viewModel = this.viewModel;
        kotlinx.coroutines.flow.StateFlow<EmailSignUpPasswordUiState> viewModelUiState = null;
        to.valreza.android.component.TextArea.TextAreaState UiStatePasswordInputState = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
            // Runs on every pass, so a replaced view model's flow takes over slot 0 and its
            // emissions reach onFieldChange as local field 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState);


            if (viewModelUiState != null) {
                // read viewModel.uiState.getValue()
                UiStateGetValue = viewModelUiState.getValue();
            }


                // With no view model or a null state value, the defaults stay: nextButton is
                // disabled and bindState receives null.
                if (UiStateGetValue != null) {
                    // read uiState.isNextButtonEnabled
                    UiStateIsNextButtonEnabled = UiStateGetValue.isNextButtonEnabled();
                    // read uiState.passwordInputState
                    UiStatePasswordInputState = UiStateGetValue.getPasswordInputState();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.nextButton.setEnabled(UiStateIsNextButtonEnabled);
            TextAreaKt.bindState(this.passwordInput, UiStatePasswordInputState);
        }
    }
}
