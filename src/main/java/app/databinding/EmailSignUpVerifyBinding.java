/*
 * Keeps the email sign-up verification screen's error text and next button in step with the view
 * model's uiState. setViewModel and uiState change notifications set bits in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings snapshots the bits, re-registers the
 * observer on the current uiState, reads its value, and writes the error text's visibility and the
 * next button's enabled state. Views come from the index-addressed array built by mapBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.auth.EmailSignUpVerifyViewModel;
import to.valreza.android.model.EmailSignUpVerifyUiState;
import to.valreza.android.ui.common.AuthCodeInputField;

public class EmailSignUpVerifyBinding extends FragmentEmailSignUpVerifyBinding {
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids to slots 3 to 8; slots 0 to 2 are the root, error text and next button, so
   * mapBindings is asked for 9 entries.
   */
  @androidx.annotation.Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.toolbar, 3);
    viewsWithIds.put(R.id.backButton, 4);
    viewsWithIds.put(R.id.emailVerifyTitle, 5);
    viewsWithIds.put(R.id.emailVerifyDesc, 6);
    viewsWithIds.put(R.id.pinInputField, 7);
    viewsWithIds.put(R.id.resendVerifyCodeButton, 8);
  }

  // Dirty bits: 1 = uiState, 2 = view model, 4 = rebind all
  public long mDirtyFlags;

  @NonNull
  public final ConstraintLayout rootLayout;

  public EmailSignUpVerifyBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }

  public EmailSignUpVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0 is the uiState registration. The order of the array casts must match
    // the parent constructor's parameter list.
    super(bindingComponent, root, 1
        , (MaterialButton) bindings[4]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[5]
        , (MaterialButton) bindings[2]
        , (AuthCodeInputField) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (ConstraintLayout) bindings[3]
        );
    // -1 marks everything dirty until invalidateAll narrows it to bit 4.
    this.mDirtyFlags = -1;
    // emailVerifyErrText and nextButton are parent fields filled from slots 1 and 2 by the super
    // call, so they can be untagged here.
    this.emailVerifyErrText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nextButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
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
      // Only variable id 50 is handled; any other id returns false.
      if (50 == variableId) {
        setViewModel((EmailSignUpVerifyViewModel) variable);
      } else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable EmailSignUpVerifyViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 2 falls inside mask 7, so the new view model's state is re-registered and both views
      // are rewritten.
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registration, so any other localFieldId returns false.
        return onChangeVmUiState((kotlinx.coroutines.flow.StateFlow<EmailSignUpVerifyUiState>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeVmUiState(kotlinx.coroutines.flow.StateFlow<EmailSignUpVerifyUiState> vmUiState, int fieldId) {
    // Only fieldId 0, a change to the value itself, marks bit 1 and asks for a rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 1;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock so a change during the rebind is kept for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean vmUiStateNextButtonEnabled = false;
    int vmUiStateErrTextVisibility = 0;
    boolean vmUiStateErrTextVisible = false;
    kotlinx.coroutines.flow.StateFlow<EmailSignUpVerifyUiState> vmUiState = null;
    EmailSignUpVerifyUiState vmUiStateValue = null;
    EmailSignUpVerifyViewModel vm = this.viewModel;

    if ((dirtyFlags & 7) != 0) {

        if (vm != null) {
            // read vm.getUiState()
            vmUiState = vm.getUiState();
        }
        // Registered even when vmUiState is null, which moves observation from any earlier view
        // model's state to the current one.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUiState);



        if (vmUiState != null) {
            // read vm.getUiState().getValue()
            vmUiStateValue = vmUiState.getValue();
        }


        // With no view model, no state or a null value, both flags stay false: error text GONE and
        // next button disabled. Example: isErrTextVisible true and isNextButtonEnabled false show
        // the text and disable the button.
        if (vmUiStateValue != null) {
            // read vm.getUiState().getValue().isNextButtonEnabled()
            vmUiStateNextButtonEnabled = vmUiStateValue.isNextButtonEnabled();
            // read vm.getUiState().getValue().isErrTextVisible()
            vmUiStateErrTextVisible = vmUiStateValue.isErrTextVisible();
        }
      if((dirtyFlags & 7) != 0) {
          if(vmUiStateErrTextVisible) {
                  dirtyFlags |= 16;
              }
              else {
                  dirtyFlags |= 8;
              }
      }


              // read vm.getUiState().getValue().isErrTextVisible() ? View.VISIBLE : View.GONE
              vmUiStateErrTextVisibility = ((vmUiStateErrTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    // Both views are written on any dirty bit, because every stored bit is inside mask 7.
    if ((dirtyFlags & 7) != 0) {
        this.emailVerifyErrText.setVisibility(vmUiStateErrTextVisibility);
        this.nextButton.setEnabled(vmUiStateNextButtonEnabled);
    }
  }
}
