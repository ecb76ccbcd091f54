/*
 * Binds the phone-based password reset layout to a ResetPasswordByPhoneViewModel and drives three
 * views from its resetInProgress LiveData. Setting the view model or a LiveData change sets a
 * dirty bit and asks for a rebind. executeBindings later snapshots and clears the bits under the
 * lock, re-registers the observer on the current LiveData, and applies visibility and enabled
 * state. Bit 0x1 marks a LiveData change, 0x2 a new view model and 0x4 a full invalidate, and any
 * of them refreshes all three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.auth.ResetPasswordByPhoneViewModel;

public class FragmentPasswordResetBinding extends FindPasswordByPhoneBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray sparseIntArray = new SparseIntArray();

  static {
    // Id-located views take slots 4 to 9 because slots 0 to 3 hold the root, submit button, hint
    // text and progress bar, which are found by their layout tags; mapBindings therefore needs 10
    // slots.
    sparseIntArray.put(R.id.passwordField, 4);
    sparseIntArray.put(R.id.errorTextForPasswordField, 5);
    sparseIntArray.put(R.id.passwordConfirmField, 6);
    sparseIntArray.put(R.id.errorTextForPasswordConfirmField, 7);
    sparseIntArray.put(R.id.passwordInfoText, 8);
    sparseIntArray.put(R.id.submitButtonLayout, 9);
  }

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView passwordHintText;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentPasswordResetBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, sparseIntArray));
  }
  public FragmentPasswordResetBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (EditText) bindings[6]
        , (EditText) bindings[4]
        , (TextView) bindings[8]
        , (MaterialButton) bindings[1]
        , (ConstraintLayout) bindings[9]
        );
    // Views found by layout tag have that tag cleared after mapping, so the tag is not left on the
    // view.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.passwordHintText = (TextView) bindings[2];
    this.passwordHintText.setTag(null);
    this.progressBar = (ProgressBar) bindings[3];
    this.progressBar.setTag(null);
    this.submitButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than this one returns false and leaves the variable unset.
    if (50 == variableId) {
        setViewModel((ResetPasswordByPhoneViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ResetPasswordByPhoneViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    // Fires property listeners and then schedules a rebind, so the views change on the next
    // executeBindings rather than immediately.
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the only observed field, and executeBindings registers it; any
            // other id reports no change.
            return onResetInProgressChanged((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onResetInProgressChanged(LiveData<Boolean> viewModelResetInProgress, int fieldId) {
    // Only a change reported with field id 0 marks bit 0x1 and returns true, which lets the base
    // class schedule a rebind; any other field id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one synchronized block means a change that arrives during the rest
      // of this method sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean viewModelResetInProgressGetValue = null;
    // Copies the field into a local, so the whole pass uses one model even if setViewModel runs
    // meanwhile.
    ResetPasswordByPhoneViewModel viewModel = this.viewModel;
    boolean viewModelResetInProgress = false;
    int viewModelResetInProgressViewVISIBLEViewGONE1 = 0;
    LiveData<Boolean> viewModelResetInProgress1 = null;
    int viewModelResetInProgressViewGONEViewVISIBLE = 0;
    boolean viewModelResetInProgressViewModelResetInProgressGetValue = false;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.resetInProgress
            viewModelResetInProgress1 = viewModel.getInProgress();
        }
        // Called even with a null LiveData, so the observer on an earlier LiveData is dropped when
        // the view model is cleared or replaced.
        updateLiveDataRegistration(0, viewModelResetInProgress1);

        if (viewModelResetInProgress1 != null) {
            // read viewModel.resetInProgress.getValue()
            viewModelResetInProgressGetValue = viewModelResetInProgress1.getValue();
        }

        // read safeUnbox(viewModel.resetInProgress.getValue())
        viewModelResetInProgressViewModelResetInProgressGetValue = ViewDataBinding.safeUnbox(viewModelResetInProgressGetValue);
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelResetInProgressViewModelResetInProgressGetValue) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
            // read !(safeUnbox(viewModel.resetInProgress.getValue()))
            viewModelResetInProgress = !viewModelResetInProgressViewModelResetInProgressGetValue;
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelResetInProgress) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // read !(safeUnbox(viewModel.resetInProgress.getValue())) ? View.VISIBLE : View.GONE
        viewModelResetInProgressViewGONEViewVISIBLE = ((viewModelResetInProgress) ? (View.VISIBLE) : (View.GONE));
        // read safeUnbox(viewModel.resetInProgress.getValue()) ? View.VISIBLE : View.GONE
        viewModelResetInProgressViewVISIBLEViewGONE1 = ((viewModelResetInProgressViewModelResetInProgressGetValue) ? (View.VISIBLE) : (View.GONE));
    }
    // Example: if resetInProgress holds true, the hint is GONE, the progress bar is VISIBLE and
    // the submit button is disabled until the value turns false.
    if ((dirtyFlags & 0x7L) != 0) {
        this.passwordHintText.setVisibility(viewModelResetInProgressViewGONEViewVISIBLE);
        this.progressBar.setVisibility(viewModelResetInProgressViewVISIBLEViewGONE1);
        this.submitButton.setEnabled(viewModelResetInProgress);
    }
  }

  /**
   * All bits are set until invalidateAll in the constructor replaces them with 0x4.
   */
  public long dirtyFlags = 0xffffffffffffffffL;
}
