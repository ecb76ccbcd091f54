/*
 * Keeps an email sign-up screen in step with the uiState StateFlow of EmailSignUpViewModel.
 * Setting the view model, or receiving a new uiState value, sets bits in mDirtyFlags and asks for
 * a rebind. executeBindings later takes those bits and reads the current EmailSignUpUiState once.
 * It then pushes the error text, two visibilities, the TextArea state and the next button's
 * enabled flag into the views. Every read and write of mDirtyFlags happens inside
 * synchronized(this), so setting flags and taking the snapshot never interleave.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.flow.StateFlow;

import to.valreza.android.R;
import to.valreza.android.auth.EmailSignUpViewModel;
import to.valreza.android.component.TextArea;
import to.valreza.android.component.TextAreaKt;
import to.valreza.android.model.EmailSignUpUiState;

public class EmailSignUpBinding extends FragmentEmailSignUpBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views found by id rather than by binding tag go to fixed slots 5 and 6 of the array built by
    // mapBindings.
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.backButton, 6);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  // 0x1: viewModel.uiState, 0x2: viewModel, 0x4: full rebind
  public long mDirtyFlags = -1L;

  public EmailSignUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Seven slots: the root at 0, the four bound views at 1 to 4, and the two id-only views at 5
      // and 6.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public EmailSignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 is the number of observed fields, matching the single uiState slot 0 used in
      // onFieldChange and executeBindings.
      super(bindingComponent, root, 1
      , (MaterialButton) bindings[6]
      , (MaterialButton) bindings[2]
      , (AppCompatTextView) bindings[3]
      , (TextArea) bindings[1]
      , (MaterialButton) bindings[4]
      , (ConstraintLayout) bindings[5]
      );
    this.emailClearButton.setTag(null);
    this.emailError.setTag(null);
    this.emailInput.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nextButton.setTag(null);
    setRootTag(root);
    // invalidateAll sets the full-rebind bit 0x4, so the first pass writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only variable id 50, the id this class maps to the view model, is accepted; any other id
    // returns false and is ignored.
    if (50 == variableId) {
      setViewModel((EmailSignUpViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EmailSignUpViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 is set before the rebind request, so the next pass reads uiState again from the
      // new model, even a null one.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the uiState StateFlow; the unchecked cast relies on executeBindings
            // registering only that flow in this slot.
            return onChangeViewModelUiState((StateFlow<EmailSignUpUiState>)object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelUiState(StateFlow<EmailSignUpUiState> ViewModelUiState, int fieldId) {
    // Only fieldId 0 counts as a change; any other id returns false and leaves the flags
    // untouched.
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
      // Taking and clearing the flags together means a change flagged after this point waits for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EmailSignUpViewModel viewModel = this.viewModel;
    String viewModelUiStateEmailErrorText = null;
    int viewModelUiStateClearInputFieldButtonVisibilityViewVISIBLEViewGONE = 0;
    int viewModelUiStateEmailErrorTextVisibilityViewVISIBLEViewGONE = 0;
    TextArea.TextAreaState viewModelUiStateEmailInputState = null;
    boolean viewModelUiStateIsNextButtonEnabled = false;

    // Any of the three base bits triggers a full read; all five view values are recomputed
    // together from a single uiState value.
    if ((dirtyFlags & 0x7L) != 0) {
        StateFlow<EmailSignUpUiState> viewModelUiState = null;
        EmailSignUpUiState viewModelUiStateValue = null;
        boolean viewModelUiStateClearInputFieldButtonVisibility = false;
        boolean viewModelUiStateEmailErrorTextVisibility = false;

        if (viewModel != null) {
            // read viewModel.uiState
            viewModelUiState = viewModel.getUiState();
        }
        // Registers slot 0 again against the flow just read, so swapping in a new view model moves
        // observation to that model's flow.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState);

        if (viewModelUiState != null) {
            // read viewModel.uiState.getValue()
            viewModelUiStateValue = viewModelUiState.getValue();
        }
        if (viewModelUiStateValue != null) {
            // read viewModel.uiState.emailErrorText
            viewModelUiStateEmailErrorText = viewModelUiStateValue.getEmailErrorText();
            // read viewModel.uiState.clearInputFieldButtonVisibility
            viewModelUiStateClearInputFieldButtonVisibility = viewModelUiStateValue.getClearInputFieldButtonVisibility();
            // read viewModel.uiState.isNextButtonEnabled
            viewModelUiStateIsNextButtonEnabled = viewModelUiStateValue.isNextButtonEnabled();
            // read viewModel.uiState.emailInputState
            viewModelUiStateEmailInputState = viewModelUiStateValue.getEmailInputState();
            // read viewModel.uiState.emailErrorTextVisibility
            viewModelUiStateEmailErrorTextVisibility = viewModelUiStateValue.getEmailErrorTextVisibility();
        }
        // Records the branch taken in bits 0x8 or 0x10, and below in 0x20 or 0x40; with no uiState
        // value both visibilities are false and end up GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModelUiStateClearInputFieldButtonVisibility) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModelUiStateEmailErrorTextVisibility) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }

        // VISIBLE when shown, GONE otherwise
        viewModelUiStateClearInputFieldButtonVisibilityViewVISIBLEViewGONE = viewModelUiStateClearInputFieldButtonVisibility ? View.VISIBLE : View.GONE;
        viewModelUiStateEmailErrorTextVisibilityViewVISIBLEViewGONE = viewModelUiStateEmailErrorTextVisibility ? View.VISIBLE : View.GONE;
    }
    // With a null view model or a null uiState value, the views get null error text, GONE
    // visibilities, a null TextArea state and a disabled next button.
    if ((dirtyFlags & 0x7L) != 0) {
            this.emailClearButton.setVisibility(viewModelUiStateClearInputFieldButtonVisibilityViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.emailError, viewModelUiStateEmailErrorText);
            this.emailError.setVisibility(viewModelUiStateEmailErrorTextVisibilityViewVISIBLEViewGONE);
            TextAreaKt.bindState(this.emailInput, viewModelUiStateEmailInputState);
            this.nextButton.setEnabled(viewModelUiStateIsNextButtonEnabled);
    }
  }
}
