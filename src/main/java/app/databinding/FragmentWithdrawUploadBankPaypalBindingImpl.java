/*
 * Binds a PayPal withdraw upload screen to a WithdrawPaypalSharedViewModel by observing three
 * LiveData values: the ID card image, loading, and the value from getCanSubmit. From these it
 * drives button and preview visibility, the progress bar, the check box and whether the submit
 * button is enabled. Setters and LiveData callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings then snapshots the flags and updates only the matching views: 0x1 image,
 * 0x2 loading, 0x4 terms value, 0x8 view model, 0x10 full refresh. checkedListener writes the
 * check box back, making the terms value two-way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import to.valreza.android.R;
import to.valreza.android.ui.model.media.SelectedMedia;
import to.valreza.android.ui.withdraw.WithdrawPaypalSharedViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class FragmentWithdrawUploadBankPaypalBindingImpl extends FragmentWithdrawUploadBankPaypalBinding {
  /**
   * No included layouts, so mapBindings has no nested bindings to create.
   */
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views with no binding expression to their slot in the bindings array; slots 6 to
   * 13 come from here, while slots 0 to 5 are found through the tags cleared in the constructor.
   */
  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.withdrawUploadPaypalMainLayout, 7);
    sViewsWithIds.put(R.id.idPreview, 8);
    sViewsWithIds.put(R.id.idDeleteButton, 9);
    sViewsWithIds.put(R.id.red_star_text, 10);
    sViewsWithIds.put(R.id.showTermsButton, 11);
    sViewsWithIds.put(R.id.submitButtonLayout, 12);
    sViewsWithIds.put(R.id.submitButtonTitle, 13);
  }

  /**
   * Reads mboundView3's current state on every checked change and stores it in the LiveData
   * returned by getCanSubmit; if the view model or that LiveData is null, the change is dropped.
   */
  public InverseBindingListener checkedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Writes the check box state back into the view model
      boolean callbackArg0 = mboundView3.isChecked();
      WithdrawPaypalSharedViewModel viewModel = FragmentWithdrawUploadBankPaypalBindingImpl.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<java.lang.Boolean> viewModelTermsAgreed = viewModel.getCanSubmit();
        if (viewModelTermsAgreed != null) {
          viewModelTermsAgreed.setValue(callbackArg0);
        }
      }
    }
  };

  /**
   * Starts with every bit set so no update can be skipped before the constructor's invalidateAll
   * replaces it with 0x10.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayoutCompat mboundView0;

  @NonNull
  public final ConstraintLayout mboundView2;

  @NonNull
  public final AppCompatCheckBox mboundView3;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentWithdrawUploadBankPaypalBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the size of the bindings array, one slot per index 0 through 13 used by the other
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds)
    );
  }
  public FragmentWithdrawUploadBankPaypalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 is the number of LiveData slots this binding observes, matching local field ids 0 to 2
    // in onFieldChange; each cast hands a slot to the matching superclass parameter in order.
    super(bindingComponent, root, 3
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[11]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        );
    // The tags that let mapBindings find these views are cleared once their references are held.
    this.uploadButton.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[3];
    this.mboundView3.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[5];
    this.progressBar.setTag(null);
    this.submitButton.setTag(null);
    // Tags the root with this binding so a later bind or DataBindingUtil.getBinding on the same
    // view returns this instance.
    setRootTag(root);
    // Schedules the first full pass; no view model value reaches the views until executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x10 is part of every mask executeBindings tests (0x19, 0x1a,
      // 0x1c, 0x1e and 0x10 itself), so it forces every view update.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while a setter, a LiveData change or invalidateAll has set a bit that executeBindings
      // has not yet consumed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    // Only the id that setViewModel also notifies is accepted; any other id returns false so the
    // caller learns the variable does not belong to this layout.
    if (33 == variableId) {
      setViewModel((WithdrawPaypalSharedViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable WithdrawPaypalSharedViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is in the image, loading, terms and submit masks, so a new view model refreshes
      // every dependent view and re-registers all three LiveData observers.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 image, 1 loading, 2 the
    // getCanSubmit value. Returning true tells the base class a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIdCardImage((androidx.lifecycle.LiveData<to.valreza.android.ui.model.media.SelectedMedia>) object, fieldId);
      case 1 :
        return onChangeViewModelRequestInProcess((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelTermsAgreed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelIdCardImage(androidx.lifecycle.LiveData<to.valreza.android.ui.model.media.SelectedMedia> ViewModelIdCardImage, int fieldId) {
    // fieldId 0 is the whole-value change a LiveData reports; any other id leaves the flags
    // untouched and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelRequestInProcess(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRequestInProcess, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelTermsAgreed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTermsAgreed, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits and
    // triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WithdrawPaypalSharedViewModel viewModel = this.viewModel;
    int idCardPreviewVisibility;
    int uploadButtonVisibility;
    LiveData<java.lang.Boolean> viewModelRequestInProcess;
    java.lang.Boolean viewModelRequestInProcessGetValue;
    boolean viewModelTermsAgreedGetValue;
    int progressBarVisibility;

    if ((dirtyFlags & 0x1fL) != 0) {
        // Stays GONE unless loading is read as true below.
        progressBarVisibility = android.view.View.GONE;

        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<SelectedMedia> viewModelIdCardImage = null;
            SelectedMedia viewModelIdCardImageGetValue = null;
            if (viewModel != null) {
                // read viewModel.idCardImage
                viewModelIdCardImage = viewModel.getIdCard();
            }
            // Registering slot 0 on every pass moves the observer to the current view model's
            // LiveData, or drops it when the view model is null.
            updateLiveDataRegistration(0, viewModelIdCardImage);

            if (viewModelIdCardImage != null) {
                // read viewModel.idCardImage.getValue()
                viewModelIdCardImageGetValue = viewModelIdCardImage.getValue();
            }

            // With no image, whether from a null value or no view model, button shows and the
            // preview hides; once an image is set the two swap.
            boolean hasIdCardImage = viewModelIdCardImageGetValue != null;
            boolean noIdCardImage = viewModelIdCardImageGetValue == null;
            // Bits above 0x1f only record which branch was taken; they live in the local copy and
            // never reach mDirtyFlags.
            if ((dirtyFlags & 0x19L) != 0) {
                if (hasIdCardImage) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (noIdCardImage) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            idCardPreviewVisibility = hasIdCardImage ? android.view.View.VISIBLE : android.view.View.GONE;
            uploadButtonVisibility = noIdCardImage ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            // 0 equals View.VISIBLE, but these placeholders are never applied, since both views
            // update only when mask 0x19 matches.
            idCardPreviewVisibility = 0;
            uploadButtonVisibility = 0;
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            viewModelRequestInProcess = null;
            if (viewModel != null) {
                // read viewModel.requestInProcess
                viewModelRequestInProcess = viewModel.getLoading();
            }
            updateLiveDataRegistration(1, viewModelRequestInProcess);

            viewModelRequestInProcessGetValue = null;
            if (viewModelRequestInProcess != null) {
                // read viewModel.requestInProcess.getValue()
                viewModelRequestInProcessGetValue = viewModelRequestInProcess.getValue();
            }

            // safeUnbox turns a null value into false, so an unset loading value keeps the
            // progress bar GONE.
            boolean requestInProcess = ViewDataBinding.safeUnbox(viewModelRequestInProcessGetValue);
            if ((dirtyFlags & 0x1aL) != 0) {
                if (requestInProcess) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if (requestInProcess) {
                progressBarVisibility = android.view.View.VISIBLE;
            }
        }
        else {
            viewModelRequestInProcess = null;
            progressBarVisibility = 0;
            viewModelRequestInProcessGetValue = null;
        }

        if ((dirtyFlags & 0x1eL) != 0) {
            MutableLiveData<java.lang.Boolean> viewModelTermsAgreed = null;
            if (viewModel != null) {
                // read viewModel.termsAgreed
                viewModelTermsAgreed = viewModel.getCanSubmit();
            }
            updateLiveDataRegistration(2, viewModelTermsAgreed);

            // A missing LiveData or a null value reads as unchecked.
            viewModelTermsAgreedGetValue = ViewDataBinding.safeUnbox(viewModelTermsAgreed != null ? viewModelTermsAgreed.getValue() : null);
            if ((dirtyFlags & 0x1eL) != 0) {
                if (viewModelTermsAgreedGetValue) {
                        // Bit 0x1000 marks the terms value as true, and it is the only case in
                        // which loading is consulted again below.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        else {
            viewModelTermsAgreedGetValue = false;
        }
    }
    else {
        idCardPreviewVisibility = 0;
        viewModelTermsAgreedGetValue = false;
        progressBarVisibility = 0;
        uploadButtonVisibility = 0;
        viewModelRequestInProcess = null;
        viewModelRequestInProcessGetValue = null;
    }

    // The submit button needs the terms agreed and no request running
    boolean requestNotInProcess;
    // Loading is read again here only when the terms value was true; otherwise requestNotInProcess
    // stays false and the button ends up disabled.
    if ((dirtyFlags & 0x1000L) != 0) {
        if (viewModel != null) {
            viewModelRequestInProcess = viewModel.getLoading();
        }
        updateLiveDataRegistration(1, viewModelRequestInProcess);

        // When the view model is null, falls back to the loading value read earlier.
        boolean requestInProcess = ViewDataBinding.safeUnbox(viewModelRequestInProcess != null ? viewModelRequestInProcess.getValue() : viewModelRequestInProcessGetValue);
        if ((dirtyFlags & 0x1aL) != 0) {
            if (!requestInProcess) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        requestNotInProcess = !requestInProcess;
    }
    else {
        requestNotInProcess = false;
    }

    long submitDirtyFlags = dirtyFlags & 0x1eL;
    // Example: terms true and loading false gives enabled; terms true and loading true gives
    // disabled; terms false gives disabled whatever loading is.
    boolean submitButtonEnabled = (submitDirtyFlags != 0 && viewModelTermsAgreedGetValue) ? requestNotInProcess : false;

    if ((dirtyFlags & 0x19L) != 0) {
        this.uploadButton.setVisibility(uploadButtonVisibility);
        this.mboundView2.setVisibility(idCardPreviewVisibility);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        // Mask 0x1c omits the loading bit, so only the terms value, a new view model or a full
        // refresh touch the check box.
        CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelTermsAgreedGetValue);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Listeners are attached only on a full refresh, that is after construction and after each
        // invalidateAll.
        CompoundButtonBindingAdapter.setListeners(this.mboundView3, null, checkedListener);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // Mask 0x1a matches exactly the cases in which progressBarVisibility was computed from
        // loading.
        this.progressBar.setVisibility(progressBarVisibility);
    }
    if (submitDirtyFlags != 0) {
        this.submitButton.setEnabled(submitButtonEnabled);
    }
  }
}
