/*
 * Binds the link input dialog to a PostEditorLinkInputDialogViewModel through two LiveData
 * sources: a request-in-progress flag and the link text. While a request runs, the flag shows the
 * progress bar and disables both the confirm button and the text field. The link text is shown in
 * linkInput, and edits flow back through linkTextListener. A change from either LiveData arrives
 * in onFieldChange and sets a bit in mDirtyFlags. The next executeBindings re-reads and applies
 * only what those bits cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.Nullable;

import to.valreza.android.R;
import to.valreza.android.ui.feed.editor.PostEditorLinkInputDialogViewModel;

public class PostEditorLinkInputDialogBindingImpl extends PostEditorLinkInputDialogBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Gives views without binding expressions fixed slots: dialogBody at 4, the title at 5 and
   * cancelButton at 6.
   */
  @Nullable
  public static final SparseIntArray sIncludes = new SparseIntArray();

  static {
    sIncludes.put(R.id.dialogBody, 4);
    sIncludes.put(com.appsflyer.R.id.title, 5);
    sIncludes.put(R.id.cancelButton, 6);
  }

  /**
   * Bits: 0x1 in-progress LiveData, 0x2 link text, 0x4 view model, 0x8 full invalidation. The
   * starting value of -1 marks everything pending until the constructor's invalidateAll sets 0x8.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  public PostEditorLinkInputDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Seven slots: 0 is the root layout, 1 the progress bar, 2 the link input, 3 the confirm
      // button, and 4 to 6 come from sIncludes.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sIncludes));
  }
  public PostEditorLinkInputDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 matches the two LiveData field ids handled in onFieldChange. The casts follow the
    // superclass constructor's parameter order, so each slot must line up with its view type.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.confirmButton.setTag(null);
    this.linkInput.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[1];
    this.progressBar.setTag(null);
    setRootTag(root);
    // Field initializers, including linkTextListener, have already run, so the first pass can
    // attach the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is in every mask tested in executeBindings, so this one bit re-reads both LiveData
        // sources and attaches the text watcher.
        mDirtyFlags = 0x8L;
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
    // Only id 50 is accepted, the id setViewModel also passes to notifyPropertyChanged; any other
    // id returns false.
    if (50 == variableId) {
        setViewModel((to.valreza.android.ui.feed.editor.PostEditorLinkInputDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable to.valreza.android.ui.feed.editor.PostEditorLinkInputDialogViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in both the 0xd and 0xe masks, so replacing the view model re-reads and
      // re-registers both LiveData sources; the 0x8-only watcher setup is not repeated.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmIsRequestInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeVmLinkText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeVmIsRequestInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsRequestInProgress, int fieldId) {
    // Only fieldId 0 counts as a change; other ids return false without marking anything, and the
    // link handler below does the same.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVmLinkText(androidx.lifecycle.MutableLiveData<java.lang.String> VmLinkText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits under the lock, so changes that arrive mid-pass schedule
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> vmIsRequestInProgress = null;
    int androidxDatabindingViewDataBindingSafeUnboxVmIsRequestInProgressValueVmIsRequestInProgressValueInt8VanilaApplyBooleanFalsePostEditorLinkInputDialogFragmentSUCCESSVmIsRequestInProgressValueInt4 = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmIsRequestInProgressValueVmIsRequestInProgressValueInt8VanilaApplyBooleanFalsePostEditorLinkInputDialogFragmentSUCCESSVmIsRequestInProgressValue = false;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmLinkText = null;
    java.lang.String vmLinkTextValue = null;
    to.valreza.android.ui.feed.editor.PostEditorLinkInputDialogViewModel vmViewModel = this.viewModel;
    java.lang.Boolean vmIsRequestInProgressValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmIsRequestInProgressValue = false;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd means in-progress flag, view model or full invalidation. updateLiveDataRegistration
        // ties the current LiveData to local field 0, and a missing LiveData or null value unboxes
        // to false.
        if ((dirtyFlags & 0xdL) != 0) {
            // read vm.loadingState
            vmIsRequestInProgress = null;
            if (vmViewModel != null) {
                vmIsRequestInProgress = vmViewModel.getLoadingState();
            }
            updateLiveDataRegistration(0, vmIsRequestInProgress);


            if (vmIsRequestInProgress != null) {
                // read vm.loadingState.value
                vmIsRequestInProgressValue = vmIsRequestInProgress.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadingState.value)
            androidxDatabindingViewDataBindingSafeUnboxVmIsRequestInProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRequestInProgressValue);
        if((dirtyFlags & 0xdL) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxVmIsRequestInProgressValue) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadingState.value) ? (android.widget.ProgressBar.VISIBLE) : (android.widget.ProgressBar.GONE)
            androidxDatabindingViewDataBindingSafeUnboxVmIsRequestInProgressValueVmIsRequestInProgressValueInt8VanilaApplyBooleanFalsePostEditorLinkInputDialogFragmentSUCCESSVmIsRequestInProgressValueInt4 = ((androidxDatabindingViewDataBindingSafeUnboxVmIsRequestInProgressValue) ? (android.widget.ProgressBar.VISIBLE) : (android.widget.ProgressBar.GONE));
            // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.loadingState.value)
            androidxDatabindingViewDataBindingSafeUnboxVmIsRequestInProgressValueVmIsRequestInProgressValueInt8VanilaApplyBooleanFalsePostEditorLinkInputDialogFragmentSUCCESSVmIsRequestInProgressValue = !androidxDatabindingViewDataBindingSafeUnboxVmIsRequestInProgressValue;
        }

        // 0xe means link text, view model or full invalidation; with no view model, the text read
        // stays null.
        if ((dirtyFlags & 0xeL) != 0) {

                // read vm.linkInput
                vmLinkText = null;
                if (vmViewModel != null) {
                    vmLinkText = vmViewModel.getLinkInput();
                }
                updateLiveDataRegistration(1, vmLinkText);


                if (vmLinkText != null) {
                    // read vm.linkInput.value
                    vmLinkTextValue = vmLinkText.getValue();
                }
        }
    }
    // Example: a value of true shows the progress bar and disables the confirm button and link
    // input; false or null hides the bar with GONE and enables both.
    if ((dirtyFlags & 0xdL) != 0) {
        this.confirmButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmIsRequestInProgressValueVmIsRequestInProgressValueInt8VanilaApplyBooleanFalsePostEditorLinkInputDialogFragmentSUCCESSVmIsRequestInProgressValue);
        this.linkInput.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmIsRequestInProgressValueVmIsRequestInProgressValueInt8VanilaApplyBooleanFalsePostEditorLinkInputDialogFragmentSUCCESSVmIsRequestInProgressValue);
        this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsRequestInProgressValueVmIsRequestInProgressValueInt8VanilaApplyBooleanFalsePostEditorLinkInputDialogFragmentSUCCESSVmIsRequestInProgressValueInt4);
    }
        // Pushes the text read above into linkInput. Typed text comes back through
        // linkTextListener into the same MutableLiveData, which marks 0x2 again.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkInput, vmLinkTextValue);
        }
        // Runs only on full invalidation, so the watcher is attached once per invalidateAll and
        // not on every text change.
        if ((dirtyFlags & 0x8L) != 0) {
              androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.linkInput, null, null, null, linkTextListener);
    }
  }
  // Writes the edited text back into vm.linkInput
  public InverseBindingListener linkTextListener = new InverseBindingListener() {


        @Override
        public void onChange() {
                // Copies the field's current text into the view model's link LiveData with
                // setValue, which must run on the main thread; if the view model or its LiveData
                // is null, the edit goes nowhere.
                String linkInputgetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(linkInput);
                PostEditorLinkInputDialogViewModel vmViewModel = PostEditorLinkInputDialogBindingImpl.this.viewModel;
                if (vmViewModel != null) {
                    MutableLiveData<String> vmLinkText = vmViewModel.getLinkInput();
                    if (vmLinkText != null) {
                        vmLinkText.setValue(linkInputgetText);
                    }
                }
        }
  };
}
