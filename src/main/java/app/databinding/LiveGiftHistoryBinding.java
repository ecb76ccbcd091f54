/*
 * Drives the visibility of a loading spinner and an empty-list message in the live gift history
 * dialog from two Boolean LiveData values on the view model. setViewModel and the two LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, re-registers observers on the current view model's LiveData, and pushes
 * VISIBLE or GONE into the affected views. Every access to mDirtyFlags holds the instance lock, so
 * changes arriving during a rebind are not lost.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import to.valreza.android.R;
import to.valreza.android.ui.live.LiveGiftHistoryViewModel;

public class LiveGiftHistoryBinding extends DialogLiveGiftHistoryBinding {
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids to slots 3 to 8 of the bindings array; slots 0 to 2 are the tagged views this
   * class sets up itself, which is why mapBindings is asked for 9 entries.
   */
  @androidx.annotation.Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.titleLayout, 3);
    viewsWithIds.put(R.id.giftHistoryTitle, 4);
    viewsWithIds.put(R.id.totalDonation, 5);
    viewsWithIds.put(R.id.totalDonationIcon, 6);
    viewsWithIds.put(R.id.totalDonationCount, 7);
    viewsWithIds.put(R.id.list, 8);
  }

  // Dirty bits: 1 = isListLoading, 2 = isListEmpty, 4 = view model, 8 = rebind all
  public long mDirtyFlags;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final AppCompatTextView emptyListText;

  public LiveGiftHistoryBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }

  public LiveGiftHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed local fields, matching LiveData slots 0 and 1 used by
    // onFieldChange and executeBindings; the array indexes passed here must agree with
    // viewsWithIds.
    super(bindingComponent, root, 2
        , (AppCompatTextView) bindings[4]
        , (RecyclerView) bindings[8]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[5]
        , (AppCompatTextView) bindings[7]
        , (AppCompatImageView) bindings[6]
        );
    // -1 marks every bit dirty until invalidateAll replaces it with the rebind-all bit.
    this.mDirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing the tags removes the markers mapBindings used to locate these views.
    this.rootLayout.setTag(null);
    this.loadingProgressBar = (ProgressBar) bindings[1];
    this.loadingProgressBar.setTag(null);
    this.emptyListText = (AppCompatTextView) bindings[2];
    this.emptyListText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 8 alone is enough because executeBindings tests masks 13 and 14, and both
        // contain 8, so both views are refreshed.
        mDirtyFlags = 8;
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
      // Only variable id 50 is handled; any other id returns false so the caller can tell the
      // variable does not belong to this layout.
      if (50 == variableId) {
        setViewModel((LiveGiftHistoryViewModel) variable);
      } else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable LiveGiftHistoryViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 4 is in both masks 13 and 14, so a new view model refreshes both the spinner and the
      // empty text and re-registers both LiveData observers.
      mDirtyFlags |= 4;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot: 0 was registered for isListLoading and 1 for
    // isListEmpty; returning true asks for a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeVmIsListLoading((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeVmIsListEmpty((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeVmIsListLoading(LiveData<Boolean> vmIsListLoading, int fieldId) {
    // Only fieldId 0, a change to the LiveData's value itself, marks bit 1; any other id is
    // ignored and returns false.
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
  public final boolean onChangeVmIsListEmpty(LiveData<Boolean> vmIsListEmpty, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 2;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock, so a change signalled while views are being written sets
    // fresh bits and schedules another pass instead of being wiped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LiveData<Boolean> vmIsListEmpty = null;
    Boolean vmIsListEmptyValue = null;
    boolean vmIsListEmptyUnboxed = false;
    int vmIsListLoadingVisibility = 0;
    int vmIsListEmptyVisibility = 0;
    Boolean vmIsListLoadingValue = null;
    boolean vmIsListLoadingUnboxed = false;
    LiveData<Boolean> vmIsListLoading = null;
    LiveGiftHistoryViewModel vm = this.viewModel;

    // 15 covers all four stored bits; the inner masks split them per view.
    if ((dirtyFlags & 15) != 0) {

        if ((dirtyFlags & 13) != 0) {
                  if (vm != null) {
                  // read vm.getIsListLoading()
                  vmIsListLoading = vm.isListLoading();
              }
          // Registering even when vmIsListLoading is null moves slot 0 to the current view model,
          // so an earlier view model's LiveData stops driving rebinds.
          updateLiveDataRegistration(0, vmIsListLoading);

                  // A null view model, null LiveData or null value all unbox to false. Example:
                  // value true gives VISIBLE; value null gives GONE.
                  if (vmIsListLoading != null) {
                  // read vm.getIsListLoading().getValue()
                  vmIsListLoadingValue = vmIsListLoading.getValue();
              }


                  // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getIsListLoading().getValue())
                  vmIsListLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsListLoadingValue);
          if((dirtyFlags & 13) != 0) {
              if(vmIsListLoadingUnboxed) {
                      dirtyFlags |= 32;
                  }
                  else {
                      dirtyFlags |= 16;
                  }
          }


                  // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getIsListLoading().getValue()) ? View.VISIBLE : View.GONE
                  vmIsListLoadingVisibility = ((vmIsListLoadingUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
        if ((dirtyFlags & 14) != 0) {

                  if (vm != null) {
                  // read vm.getIsListEmpty()
                  vmIsListEmpty = vm.isListEmpty();
              }
          updateLiveDataRegistration(1, vmIsListEmpty);

                  // Same chain as above for slot 1: a missing view model or value leaves the empty
                  // text GONE.
                  if (vmIsListEmpty != null) {
                  // read vm.getIsListEmpty().getValue()
                  vmIsListEmptyValue = vmIsListEmpty.getValue();
              }


                  // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getIsListEmpty().getValue())
                  vmIsListEmptyUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsListEmptyValue);
          if((dirtyFlags & 14) != 0) {
              if(vmIsListEmptyUnboxed) {
                      dirtyFlags |= 128;
                  }
                  else {
                      dirtyFlags |= 64;
                  }
          }


                  // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getIsListEmpty().getValue()) ? View.VISIBLE : View.GONE
                  vmIsListEmptyVisibility = ((vmIsListEmptyUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    // Views are written only when their mask matched, so a change to isListEmpty alone (bit 2, not
    // in 13) leaves the progress bar untouched.
    if ((dirtyFlags & 13) != 0) {
        this.loadingProgressBar.setVisibility(vmIsListLoadingVisibility);
    }
    if ((dirtyFlags & 14) != 0) {
        this.emptyListText.setVisibility(vmIsListEmptyVisibility);
    }
  }
}
