/*
 * Keeps the error text on the e-mail code verification screen in step with the view model's
 * StateFlow of EmailSignUpVerifyUiState. A new model or a new flow emission only ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later copies and clears those bits under the
 * same lock, re-registers the flow observer and shows or hides verificationCodeErrText. The other
 * views are only located once, through the id table, and are then handed to the parent class.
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
import to.valreza.android.auth.emailVerification.EmailCodeVerificationViewModel;
import to.valreza.android.model.EmailSignUpVerifyUiState;

/**
 * Implements everything EmailCodeVerificationFragmentBinding leaves open: the root view field, the
 * dirty-bit bookkeeping and the single visibility binding.
 */
public class EmailCodeVerificationBinding extends EmailCodeVerificationFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps layout ids to indexes in the array that mapBindings fills; indexes 0 and 1 have no entry
   * here, so those two views are found another way.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.backButton, 3);
    sViewsWithIds.put(R.id.emailCodeVerificationDesc, 4);
    sViewsWithIds.put(R.id.codeInputView, 5);
    sViewsWithIds.put(R.id.resendButton, 6);
    sViewsWithIds.put(R.id.buttonLayout, 7);
    sViewsWithIds.put(R.id.verificationButton, 8);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public EmailCodeVerificationBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 9 slots are indexes 0 to 8, one more than the highest index, 8, in sViewsWithIds; adding
    // an id above 8 means raising this count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public EmailCodeVerificationBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observed-field slot, used by the uiState flow as local field 0 in
    // executeBindings. Each cast fixes an array index to a view type, so changing sViewsWithIds
    // means changing these indexes too.
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (to.valreza.android.ui.common.AuthCodeInputField) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Tags are cleared once the views have been looked up, and setRootTag then marks the root view
    // with this binding.
    this.rootLayout.setTag(null);
    this.verificationCodeErrText.setTag(null);
    setRootTag(root);
    // Queues the first full bind, so the error text gets a visibility even before any model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing: 0x4 is the full-refresh bit, and because it lies in the 0x7 mask
      // it forces every binding to run on the next pass.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the same lock the writers use, so a bit set on another thread is seen here.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 50 is the id this class announces for the viewModel variable in notifyPropertyChanged; any
    // other id reports false so a caller can tell it was ignored.
    if (50 == variableId) {
      setViewModel((to.valreza.android.auth.emailVerification.EmailCodeVerificationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable to.valreza.android.auth.emailVerification.EmailCodeVerificationViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Only bit 0x2 is recorded here; the model is actually read later in executeBindings, after
      // the flags are cleared.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the uiState flow registered in executeBindings; no other slot is tracked,
    // so other ids return false and cause no rebind.
    switch (localFieldId) {
      case 0 :
        return onUiStateChanged((StateFlow<EmailSignUpVerifyUiState>) object, fieldId);
    }
    return false;
  }
  public final boolean onUiStateChanged(StateFlow<EmailSignUpVerifyUiState> UiState, int fieldId) {
    // Only fieldId 0, the flow's value itself, sets bit 0x1; returning true tells ViewDataBinding
    // to schedule a rebind.
    switch (fieldId) {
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
      // The flags are copied and zeroed together so that a change arriving during this pass leaves
      // a fresh bit and causes another pass, instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EmailCodeVerificationViewModel viewModel = this.viewModel;
    StateFlow<EmailSignUpVerifyUiState> uiState = null;
    boolean isErrTextVisible = false;
    int ViewModelUiStateIsErrTextVisibleViewGONEViewVISIBLE = 0;
    EmailSignUpVerifyUiState ViewModelUiStateValue = null;

    // 0x7 joins the three triggers, 0x1 for a flow emission, 0x2 for a new model and 0x4 for a
    // full refresh; any one of them recomputes the visibility.
    if ((dirtyFlags & 0x7L) != 0) {
        // read viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // read viewModel != null ? viewModel.uiState : null
        uiState = (viewModelJavaLangObjectNull) ? (viewModel.getUiState()) : (null);
        // Registering on every pass moves the observer onto the current model's flow, and a null
        // flow drops the observer.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
        // read uiState.getValue()
        ViewModelUiStateValue = ((uiState != null) ? (uiState.getValue()) : (null));

        // With no model, flow or value, isErrTextVisible stays false and the text ends up GONE;
        // for example, the first pass before setViewModel hides it.
        if (ViewModelUiStateValue != null) {
          // read viewModel.uiState.getValue().isErrTextVisible()
          isErrTextVisible = ViewModelUiStateValue.isErrTextVisible();
        }
      if((dirtyFlags & 0x7L) != 0) {
        if(isErrTextVisible) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
            // read viewModel.uiState.getValue().isErrTextVisible() ? View.VISIBLE : View.GONE
            ViewModelUiStateIsErrTextVisibleViewGONEViewVISIBLE = ((isErrTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The view is only touched when one of the three inputs changed, so unrelated rebinds leave
      // it alone.
      this.verificationCodeErrText.setVisibility(ViewModelUiStateIsErrTextVisibleViewGONEViewVISIBLE);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
