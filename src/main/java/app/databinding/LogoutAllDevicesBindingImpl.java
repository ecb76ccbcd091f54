/*
 * Binds the logout-all-devices screen's views to a LogoutAllDevicesViewModel. Five LiveData values
 * drive the progress, error, filled-state, tint and description updates, and text changes in the
 * input field go back to the view model. invalidateAll, setViewModel and the onVm...Changed
 * handlers record changes as bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose mask they hit. Bits 0x1 to 0x10 belong
 * to LiveData local fields 0 to 4, 0x20 to the view model and 0x40 to a full refresh. Every view
 * mask includes 0x60, so a new view model or a full refresh updates everything.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.OnTextChanged;
import to.valreza.android.R;
import to.valreza.android.ui.common.ThreeStatesConstraintLayout;
import to.valreza.android.ui.setting.logoutAllDevices.LogoutAllDevicesViewModel;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;

public class LogoutAllDevicesBindingImpl extends LogoutAllDevicesBinding implements OnTextChanged.Listener {

  @androidx.annotation.Nullable

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @androidx.annotation.Nullable

  public static final android.util.SparseIntArray sViewsWithIds;

  static {

    // Maps the three ids that have no binding expressions to slots 8, 9 and 10 of the 11-slot
    // bindings array; the tagged views fill slots 0 to 7.
    sViewsWithIds = new android.util.SparseIntArray();

    sViewsWithIds.put(to.valreza.android.R.id.contentView, 8);

    sViewsWithIds.put(to.valreza.android.R.id.descView, 9);

    sViewsWithIds.put(to.valreza.android.R.id.logoutButton, 10);

  }

  @androidx.annotation.NonNull

  public final android.widget.TextView descText;

  @androidx.annotation.Nullable

  public final TextViewBindingAdapter.OnTextChanged callback;

  /**
   * Starts as -1, but the constructor's invalidateAll replaces it with 0x40 at once. Every read
   * and write of these bits takes the lock on this binding.
   */
  public long mDirtyFlags = -1;



  @androidx.annotation.NonNull

  public final androidx.appcompat.widget.LinearLayoutCompat snsDescLayout;

  @androidx.annotation.NonNull

  public final ThreeStatesConstraintLayout inputStateLayout;

  @androidx.annotation.NonNull

  public final android.widget.TextView errorText;

  @androidx.annotation.NonNull

  public final android.widget.ProgressBar progressBar;

  public LogoutAllDevicesBindingImpl(@androidx.annotation.Nullable()

                                            DataBindingComponent bindingComponent, @androidx.annotation.NonNull()

                                            View root) {

    // mapBindings walks the inflated view tree and fills an 11-element array by slot, using the
    // layout tags and the ids from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));

  }

  public LogoutAllDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    // The local field count of 5 matches the five LiveData registrations, ids 0 to 4, made in
    // executeBindings. Slots 8, 9 and 10 are the id-only views, and slot 0 is the root ScrollView.
    super(bindingComponent, root, 5

            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]

            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]

            , (android.widget.EditText) bindings[4]

            , (com.google.android.material.button.MaterialButton) bindings[10]

            , (android.widget.ScrollView) bindings[0]

            , (android.widget.ImageView) bindings[5]

    );

    // Clearing each tag after lookup removes the binding tag that mapBindings used to find the
    // view.
    this.inputField.setTag(null);

    this.descText = (android.widget.TextView) bindings[1];

    this.descText.setTag(null);

    this.snsDescLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];

    this.snsDescLayout.setTag(null);

    this.inputStateLayout = (ThreeStatesConstraintLayout) bindings[3];

    this.inputStateLayout.setTag(null);

    this.errorText = (android.widget.TextView) bindings[6];

    this.errorText.setTag(null);

    this.progressBar = (android.widget.ProgressBar) bindings[7];

    this.progressBar.setTag(null);

    this.rootView.setTag(null);

    this.showInput.setTag(null);

    // Stores this binding on the root view so it can be found from the view later.
    setRootTag(root);

    // listeners

    callback = new OnTextChanged(this, 1);

    // Schedules the first full bind; the text watcher is attached only by a pass that sees bit
    // 0x40.
    invalidateAll();

  }

  @Override

  public void invalidateAll() {

    synchronized (this) {

      // This is an assignment, not an OR: any pending bits are replaced by the full-refresh bit
      // 0x40, which every view mask in executeBindings contains.
      mDirtyFlags = 0x40L;

    }

    requestRebind();

  }

  @Override

  public boolean hasPendingBindings() {

    synchronized (this) {

      // Returns true while any change bit is still waiting for executeBindings to clear it.
      if (mDirtyFlags != 0) {

        return true;

      }

    }

    return false;

  }



  @Override

  public boolean setVariable(int variableId, @androidx.annotation.Nullable()

          Object variable)  {

    boolean variableSet = true;

    // Only variable id 50, the view model, is accepted. Any other id leaves the binding unchanged
    // and returns false, so the caller knows it was not handled.
    if (50 == variableId) {

      setViewModel((LogoutAllDevicesViewModel) variable);

    }

    else {

      variableSet = false;

    }

    return variableSet;

  }



  @Override

  public void setViewModel(@androidx.annotation.Nullable() LogoutAllDevicesViewModel ViewModel) {

    // The field is set before the flag so the next executeBindings reads the new view model. Bit
    // 0x20 makes that pass re-read and re-register all five LiveData values.
    this.viewModel = ViewModel;

    synchronized(this) {

      mDirtyFlags |= 0x20L;

    }

    notifyPropertyChanged(50);

    super.requestRebind();

  }



  @Override

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets dirty bit 1
    // shifted left by n; for example, slot 3 (input error) sets 0x8. Unknown slots return false.
    switch (localFieldId) {

      case 0 :

        return onVmRequestInProgressChanged((LiveData<Boolean>) object, fieldId);

      case 1 :

        return onVmInputShowClickedChanged((LiveData<Boolean>) object, fieldId);

      case 2 :

        return onVmInputStateFilledChanged((LiveData<Boolean>) object, fieldId);

      case 3 :

        return onVmInputStateErrorChanged((LiveData<java.lang.String>) object, fieldId);

      case 4 :

        return onVmIsSnsAccountChanged((LiveData<Boolean>) object, fieldId);

    }

    return false;

  }

  public final boolean onVmRequestInProgressChanged(LiveData<Boolean> VmRequestInProgress, int fieldId) {

    // Only field id 0, a change of the LiveData value itself, marks the view dirty. Any other id
    // returns false and triggers no rebind, and the four handlers below follow the same rule.
    if (fieldId == 0) {

      synchronized(this) {

        mDirtyFlags |= 0x1L;

      }

      return true;

    }

    return false;

  }

  public final boolean onVmInputShowClickedChanged(LiveData<Boolean> VmInputShowClicked, int fieldId) {

    if (fieldId == 0) {

      synchronized(this) {

        mDirtyFlags |= 0x2L;

      }

      return true;

    }

    return false;

  }

  public final boolean onVmInputStateFilledChanged(LiveData<Boolean> VmInputStateFilled, int fieldId) {

    if (fieldId == 0) {

      synchronized(this) {

        mDirtyFlags |= 0x4L;

      }

      return true;

    }

    return false;

  }

  public final boolean onVmInputStateErrorChanged(LiveData<java.lang.String> VmInputStateError, int fieldId) {

    if (fieldId == 0) {

      synchronized(this) {

        mDirtyFlags |= 0x8L;

      }

      return true;

    }

    return false;

  }

  public final boolean onVmIsSnsAccountChanged(LiveData<Boolean> VmIsSnsAccount, int fieldId) {

    if (fieldId == 0) {

      synchronized(this) {

        mDirtyFlags |= 0x10L;

      }

      return true;

    }

    return false;

  }



  /**
   * Receives text changes through callback and passes the text and the last int argument to
   * onInputTextChanged, dropping the middle two. With no view model set, the change is ignored.
   */
  @Override

  public final void onTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {

    // viewModel

    LogoutAllDevicesViewModel viewModel = this.viewModel;

    // viewModel != null

    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);

    if (viewModelJavaLangObjectNull) {

      viewModel.onInputTextChanged(callbackArg_0, callbackArg_3);

    }

  }



  @Override

  public void executeBindings() {

    long dirtyFlags = 0;

    // Copies and clears the bits under the lock, so a change that arrives during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {

      dirtyFlags = mDirtyFlags;

      mDirtyFlags = 0;

    }

    // viewModel

    LogoutAllDevicesViewModel viewModel = this.viewModel;

    boolean vmRequestInProgressGetValue = false;

    int vmInputShowClickedCoolGray800CoolGray100 = 0;

    boolean vmInputStateFilledGetValue = false;

    int vmInputStateErrorViewGoneViewVisible = 0;

    boolean vmInputStateErrorNotNull = false;

    java.lang.String vmInputStateErrorGetValue = null;

    java.lang.String vmIsSnsAccountDescSnsDescNonsns = null;

    int vmIsSnsAccountViewGoneViewVisible = 0;

    // 0x7f covers bits 0x1 to 0x40. If none is set, no LiveData is read and every later check
    // fails.
    if ((dirtyFlags & 0x7fL) != 0) {



      // 0x61 is request-in-progress (0x1), view model (0x20) and full refresh (0x40). A request
      // change alone sets 0x1, which misses the 0x62, 0x64, 0x68 and 0x70 masks, so only the
      // progress bar is read and updated.
      if ((dirtyFlags & 0x61L) != 0) {

        LiveData<Boolean> vmRequestInProgress = null;

        if (viewModel != null) {

          // read viewModel.getRequestInProgress()

          vmRequestInProgress = viewModel.getRequestInProgress();

        }

        // Registering local field 0 moves the observer onto the current LiveData, so later changes
        // call onVmRequestInProgressChanged; with no view model the registration is cleared.
        // safeUnbox turns a missing LiveData or value into false.
        updateLiveDataRegistration(0, vmRequestInProgress);

        // read safeUnbox(viewModel.getRequestInProgress().getValue())

        vmRequestInProgressGetValue = ViewDataBinding.safeUnbox(vmRequestInProgress != null ? vmRequestInProgress.getValue() : null);

        if((dirtyFlags & 0x61L) != 0) {

          if(vmRequestInProgressGetValue) {

            dirtyFlags |= 0x10000L;

          }

          else {

            dirtyFlags |= 0x8000L;

          }

        }

      }

      // If the show-input control was clicked, showInput is tinted coolGray800; if not, or if the
      // value is missing, it gets coolGray100. The colour is resolved here and applied at the end.
      if ((dirtyFlags & 0x62L) != 0) {

        LiveData<Boolean> vmInputShowClicked = null;

        if (viewModel != null) {

          // read viewModel.getInputShowClicked()

          vmInputShowClicked = viewModel.getInputShowClicked();

        }

        updateLiveDataRegistration(1, vmInputShowClicked);

        // read safeUnbox(viewModel.getInputShowClicked().getValue())

        boolean vmInputShowClickedGetValue = ViewDataBinding.safeUnbox(vmInputShowClicked != null ? vmInputShowClicked.getValue() : null);

        if((dirtyFlags & 0x62L) != 0) {

          if(vmInputShowClickedGetValue) {

            dirtyFlags |= 0x100L;

          }

          else {

            dirtyFlags |= 0x80L;

          }

        }

        // read safeUnbox(viewModel.getInputShowClicked().getValue()) ? @color/coolGray800 : @color/coolGray100

        vmInputShowClickedCoolGray800CoolGray100 = getColorFromResource(showInput, vmInputShowClickedGetValue ? R.color.coolGray800 : R.color.coolGray100);

      }

      if ((dirtyFlags & 0x64L) != 0) {

        LiveData<Boolean> vmInputStateFilled = null;

        if (viewModel != null) {

          // read viewModel.getInputStateFilled()

          vmInputStateFilled = viewModel.getInputStateFilled();

        }

        updateLiveDataRegistration(2, vmInputStateFilled);

        // read safeUnbox(viewModel.getInputStateFilled().getValue())

        vmInputStateFilledGetValue = ViewDataBinding.safeUnbox(vmInputStateFilled != null ? vmInputStateFilled.getValue() : null);

        if((dirtyFlags & 0x64L) != 0) {

          if(vmInputStateFilledGetValue) {

            dirtyFlags |= 0x4000L;

          }

          else {

            dirtyFlags |= 0x2000L;

          }

        }

      }

      if ((dirtyFlags & 0x68L) != 0) {

        LiveData<java.lang.String> vmInputStateError = null;

        if (viewModel != null) {

          // read viewModel.getInputStateError()

          vmInputStateError = viewModel.getInputStateError();

        }

        // The error state depends only on whether the error string is null. Null hides errorText
        // and clears the layout's error state, while any string shows errorText and sets the error
        // state.
        updateLiveDataRegistration(3, vmInputStateError);

        // read viewModel.getInputStateError().getValue()

        vmInputStateErrorGetValue = vmInputStateError != null ? vmInputStateError.getValue() : null;

        // read viewModel.getInputStateError().getValue() == null

        boolean vmInputStateErrorIsNull = vmInputStateErrorGetValue == null;

        if((dirtyFlags & 0x68L) != 0) {

          if(vmInputStateErrorIsNull) {

            dirtyFlags |= 0x40000L;

            dirtyFlags |= 0x100000L;

          }

          else {

            dirtyFlags |= 0x20000L;

            dirtyFlags |= 0x80000L;

          }

        }

        // read viewModel.getInputStateError().getValue() == null ? View.GONE : View.VISIBLE

        vmInputStateErrorViewGoneViewVisible = ((vmInputStateErrorIsNull) ? (View.GONE) : (View.VISIBLE));

        // read viewModel.getInputStateError().getValue() != null

        vmInputStateErrorNotNull = !vmInputStateErrorIsNull;

      }

      if ((dirtyFlags & 0x70L) != 0) {

        LiveData<Boolean> vmIsSnsAccount = null;

        if (viewModel != null) {

          // read viewModel.isSnsAccount()

          vmIsSnsAccount = viewModel.isSnsAccount();

        }

        // A true value selects the sns description string and hides snsDescLayout. False or
        // missing selects the non-sns string and shows the layout.
        updateLiveDataRegistration(4, vmIsSnsAccount);

        // read safeUnbox(viewModel.isSnsAccount().getValue())

        boolean vmIsSnsAccountGetValue = ViewDataBinding.safeUnbox(vmIsSnsAccount != null ? vmIsSnsAccount.getValue() : null);

        if((dirtyFlags & 0x70L) != 0) {

          if(vmIsSnsAccountGetValue) {

            dirtyFlags |= 0x400L;

            dirtyFlags |= 0x1000L;

          }

          else {

            dirtyFlags |= 0x200L;

            dirtyFlags |= 0x800L;

          }

        }

        // read safeUnbox(viewModel.isSnsAccount().getValue()) ? @string/setting_security_logout_all_devices_desc_sns : @string/setting_security_logout_all_devices_desc_nonsns

        vmIsSnsAccountDescSnsDescNonsns = descText.getResources().getString(vmIsSnsAccountGetValue ? R.string.setting_security_logout_all_devices_desc_sns : R.string.setting_security_logout_all_devices_desc_nonsns);

        // read safeUnbox(viewModel.isSnsAccount().getValue()) ? View.GONE : View.VISIBLE

        vmIsSnsAccountViewGoneViewVisible = ((vmIsSnsAccountGetValue) ? (View.GONE) : (View.VISIBLE));

      }

    }

    // Only a full refresh installs the watcher. Because onTextChanged reads this.viewModel at call
    // time, a new view model needs no new watcher.
    if ((dirtyFlags & 0x40L) != 0) {

      // text change listener of the input field

      TextViewBindingAdapter.setTextWatcher(inputField, null, this.callback, null, null);

    }

    if ((dirtyFlags & 0x70L) != 0) {

      // android:text

      TextViewBindingAdapter.setText(descText, vmIsSnsAccountDescSnsDescNonsns);

      // android:visibility

      snsDescLayout.setVisibility(vmIsSnsAccountViewGoneViewVisible);

    }

    // Receives false when the LiveData or its value is null.
    if ((dirtyFlags & 0x64L) != 0) {

      inputStateLayout.setStateFilled(vmInputStateFilledGetValue);

    }

    if ((dirtyFlags & 0x68L) != 0) {

      inputStateLayout.setStateError(vmInputStateErrorNotNull);

      // android:text

      TextViewBindingAdapter.setText(errorText, vmInputStateErrorGetValue);

      // android:visibility

      errorText.setVisibility(vmInputStateErrorViewGoneViewVisible);

    }

    if ((dirtyFlags & 0x61L) != 0) {

      // android:visibility

      progressBar.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(vmRequestInProgressGetValue));

    }

    if ((dirtyFlags & 0x62L) != 0) {

      // setImageTintList exists only from API 21, so on older builds the tint is left as it was.
      if(getBuildSdkInt() >= 21) {

        // android:tint

        showInput.setImageTintList(Converters.convertColorToColorStateList(vmInputShowClickedCoolGray800CoolGray100));

      }

    }

  }

}
