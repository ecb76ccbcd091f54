/*
 * Binds the live notice editor screen to a LiveNoticeEditorViewModel by observing five of its
 * StateFlows and pushing their values into the buttons, error text, input field, length counter
 * and input layout. Each flow is registered under a local field id from 0 to 4. An emission
 * reaches onFieldChange, which sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits under the lock, re-reads only the flows whose bits are set and
 * updates only the matching views. Text typed into noticeEditText travels back through
 * noticeEditTextListener into the view model's MutableStateFlow.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.annotation.Nullable;
import kotlinx.coroutines.flow.MutableStateFlow;

import to.valreza.android.R;
import to.valreza.android.ui.live.LiveNoticeEditorViewModel;

public class LiveNoticeEditorBindingImpl extends LiveNoticeEditorBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Gives views that have no binding expressions fixed slots in the bindings array, toolbar at 7
   * and buttonLayout at 8, so mapBindings still finds them.
   */
  @Nullable
  public static final SparseIntArray sIncludes = new SparseIntArray();

  static {
    sIncludes.put(R.id.toolbar, 7);
    sIncludes.put(R.id.buttonLayout, 8);
  }

  /**
   * One bit per source: 0x1 focus flow, 0x2 isLoading, 0x4 errorMsg, 0x8 notice input, 0x10 length
   * text, 0x20 view model, 0x40 full invalidation. Starting at -1 sets every bit, so
   * hasPendingBindings reports true until the constructor's invalidateAll replaces the value with
   * 0x40.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public LiveNoticeEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Nine slots: index 0 is the root layout, 1 to 6 are the views tagged for binding, and 7 and
      // 8 come from sIncludes.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, sIncludes));
  }
  public LiveNoticeEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the count of observed local fields and matches onFieldChange cases 0 to 4. The
    // casts must follow the superclass constructor's parameter order, so each slot index has to
    // line up with the right view type.
    super(bindingComponent, root, 5
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (to.valreza.android.ui.common.ThreeStatesConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        );
    // Clears the tags that mapBindings used to locate these views.
    this.cancelButton.setTag(null);
    this.liveNoticeErrorMessage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.noticeEditText.setTag(null);
    this.noticeInputLayout.setTag(null);
    this.noticeInputLength.setTag(null);
    this.saveButton.setTag(null);
    setRootTag(root);
    // Schedules the first full bind. noticeEditTextListener is already assigned here, because
    // field initializers run right after super returns and before the rest of this body.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x40 is part of every mask tested in executeBindings, so this
        // single bit makes every flow be re-read and also runs the max-length and text-watcher
        // setup.
        mDirtyFlags = 0x40L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 50 is accepted, the same id setViewModel passes to notifyPropertyChanged. Any other
    // id returns false, so the caller can tell that the variable does not belong to this layout.
    if (50 == variableId) {
        setViewModel((to.valreza.android.ui.live.LiveNoticeEditorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable to.valreza.android.ui.live.LiveNoticeEditorViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x20 is in every flow mask, so a new view model makes all five flows be fetched and
      // re-registered on the next pass, while the 0x40-only setup is skipped.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id each flow was registered under in executeBindings; ids outside 0 to 4
    // report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeVmNoticeEditTextFocused((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeVmIsLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeVmErrorMsg((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeVmNoticeInput((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeVmNoticeInputLengthText((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeVmIsLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmIsLoading, int fieldId) {
    // Only fieldId 0 counts as a change. Any other id returns false and leaves the dirty bits
    // untouched; the four handlers below follow the same rule.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVmNoticeEditTextFocused(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmNoticeEditTextFocused, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVmErrorMsg(kotlinx.coroutines.flow.StateFlow<java.lang.String> VmErrorMsg, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVmNoticeInput(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> VmNoticeInput, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVmNoticeInputLengthText(kotlinx.coroutines.flow.StateFlow<java.lang.String> VmNoticeInputLengthText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits in one locked step, so a change arriving during this pass sets
    // fresh bits and leads to another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    to.valreza.android.ui.live.LiveNoticeEditorViewModel vmViewModel = this.viewModel;
    boolean vmNoticeEditTextFocusedGetValueBoolean = false;
    boolean vmIsLoadingBooleanFalse = false;
    int vmIsLoadingErrorMsgVmIsLoadingInt = 0;
    kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> vmIsLoading = null;
    java.lang.String vmNoticeInputGetValue = null;
    java.lang.String vmErrorMsgGetValue = null;
    kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> vmNoticeEditTextFocused = null;
    kotlinx.coroutines.flow.StateFlow<java.lang.String> vmErrorMsg = null;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> vmNoticeInput = null;
    java.lang.String vmNoticeInputLengthTextGetValue = null;
    boolean vmErrorMsgGetValueNull = false;
    kotlinx.coroutines.flow.StateFlow<java.lang.String> vmNoticeInputLengthText = null;

    // 0x7f covers all seven source bits; when none are set, no flow is read and the view blocks
    // below find no bits either.
    if ((dirtyFlags & 0x7fL) != 0) {

        // 0x61 means focus flow, view model or full invalidation. Registering under id 0 routes
        // this flow's emissions to onFieldChange case 0. With no view model the flow is null, and
        // the unboxed value falls back to false.
        if ((dirtyFlags & 0x61L) != 0) {
            // read vm.noticeEditTextFocusedFlow
            vmNoticeEditTextFocused = null;
            if (vmViewModel != null) {
                vmNoticeEditTextFocused = vmViewModel.getHasFocusState();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmNoticeEditTextFocused);

            // read safeUnbox(vm.noticeEditTextFocusedFlow.value)
            vmNoticeEditTextFocusedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(
                vmNoticeEditTextFocused != null ? vmNoticeEditTextFocused.getValue() : null);
        }

        // Example: if isLoading holds true, the flag is false and both buttons are disabled; if it
        // holds null or there is no view model, safeUnbox gives false, the flag is true and the
        // buttons stay enabled.
        if ((dirtyFlags & 0x62L) != 0) {
            // read vm.isLoading
            vmIsLoading = null;
            if (vmViewModel != null) {
                vmIsLoading = vmViewModel.isUpdatingState();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmIsLoading);

            // read !safeUnbox(vm.isLoading.value)
            vmIsLoadingBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(
                !androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoading != null ? vmIsLoading.getValue() : null)));
        }

        // A null message yields View.GONE and any non-null message yields View.VISIBLE; the same
        // value is also set as the error text below.
        if ((dirtyFlags & 0x64L) != 0) {

                // read vm.errorMsg
                vmErrorMsg = null;
                if (vmViewModel != null) {
                    vmErrorMsg = vmViewModel.getErrorMessageState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmErrorMsg);


                if (vmErrorMsg != null) {
                    // read vm.errorMsg.value
                    vmErrorMsgGetValue = vmErrorMsg.getValue();
                }


                // read vm.errorMsg.value == null
                vmErrorMsgGetValueNull = (vmErrorMsgGetValue) == (null);
        if((dirtyFlags & 0x64L) != 0) {
            if(vmErrorMsgGetValueNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }


            // read vm.errorMsg.value == null ? View.GONE : View.VISIBLE
            vmIsLoadingErrorMsgVmIsLoadingInt = ((vmErrorMsgGetValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // 0x68 means notice input, view model or full invalidation. The value read here is written
        // into noticeEditText below, and typed text returns through noticeEditTextListener into
        // the same flow, which marks 0x8 again.
        if ((dirtyFlags & 0x68L) != 0) {

                // read vm.noticeInputBinding
                vmNoticeInput = null;
                if (vmViewModel != null) {
                    vmNoticeInput = vmViewModel.getNoticeInput();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmNoticeInput);


                if (vmNoticeInput != null) {
                    // read vm.noticeInputBinding.value
                    vmNoticeInputGetValue = vmNoticeInput.getValue();
                }
        }
        // 0x70 means length text, view model or full invalidation; a missing flow leaves the
        // counter text null.
        if ((dirtyFlags & 0x70L) != 0) {

                // read vm.noticeInputLengthTextBinding
                vmNoticeInputLengthText = null;
                if (vmViewModel != null) {
                    vmNoticeInputLengthText = vmViewModel.getProgressText();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, vmNoticeInputLengthText);


                if (vmNoticeInputLengthText != null) {
                    // read vm.noticeInputLengthTextBinding.value
                    vmNoticeInputLengthTextGetValue = vmNoticeInputLengthText.getValue();
                }
        }
    }
    // Both buttons take the same negated loading flag, so they are always enabled or disabled
    // together.
    if ((dirtyFlags & 0x62L) != 0) {
        this.cancelButton.setEnabled(vmIsLoadingBooleanFalse);
        this.saveButton.setEnabled(vmIsLoadingBooleanFalse);
    }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveNoticeErrorMessage, vmErrorMsgGetValue);
            this.liveNoticeErrorMessage.setVisibility(vmIsLoadingErrorMsgVmIsLoadingInt);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeEditText, vmNoticeInputGetValue);
        }
        // 0x40 is set only by invalidateAll, so the literal 500 and the text watcher are applied
        // on the first pass and after later full invalidations, never on a plain flow change.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.noticeEditText, 500);
              androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noticeEditText, null, null, null, noticeEditTextListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Receives the unboxed focus value; a missing flow or a null value passes false.
            this.noticeInputLayout.setStateFilled(vmNoticeEditTextFocusedGetValueBoolean);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeInputLength, vmNoticeInputLengthTextGetValue);
        }
  }
  // Writes the edited text back into vm.noticeInputBinding
  public InverseBindingListener noticeEditTextListener = new InverseBindingListener() {


        @Override
        public void onChange() {
                // Reads the view's current text and stores it in the view model's notice flow;
                // with no view model or a null flow, the edit is not stored anywhere.
                String noticeEditTextgetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noticeEditText);
                LiveNoticeEditorViewModel vmViewModel = viewModel;
                if (vmViewModel != null) {
                    MutableStateFlow<String> vmNoticeInput = vmViewModel.getNoticeInput();
                    if (vmNoticeInput != null) {
                        vmNoticeInput.setValue(noticeEditTextgetText);
                    }
                }
        }
  };
}
