/*
 * Concrete binding for the send-gift dialog that drives loading state, texts, visibility and the
 * send button's enabled state from seven LiveData values on a SendGiftViewModel. setViewModel, or
 * setVariable with id 50, stores the model and sets flag 0x80. Each LiveData change arrives
 * through onFieldChange and sets its own bit, from 0x1 to 0x40, and invalidateAll sets 0x100.
 * executeBindings snapshots and clears these bits, re-reads only the LiveData whose mask matches,
 * re-registers their observers, and then writes the results to the views. Every flag read and
 * write happens inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentSendGiftBinding extends SendGiftDialogFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 8 to 19. Slots 0 to 7 are not in this map; they are the views whose tags
    // are cleared in the constructor, and 20 is the array size passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.toolbarGuideLineStart, 9);
    sViewsWithIds.put(R.id.toolbarGuideLineEnd, 10);
    sViewsWithIds.put(R.id.toolbarHeartIcon, 11);
    sViewsWithIds.put(R.id.closeButton, 12);
    sViewsWithIds.put(R.id.tabLayout, 13);
    sViewsWithIds.put(R.id.viewPager, 14);
    sViewsWithIds.put(R.id.amountLayout, 15);
    sViewsWithIds.put(R.id.minusButton, 16);
    sViewsWithIds.put(R.id.plusButton, 17);
    sViewsWithIds.put(R.id.buttonLayout, 18);
    sViewsWithIds.put(R.id.sendButtonTitle, 19);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  @NonNull
  public final AppCompatTextView mboundView1;

  @NonNull
  public final ProgressBar mboundView2;

  public FragmentSendGiftBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  public FragmentSendGiftBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Seven local fields are reserved, one per observed LiveData, matching ids 0 to 6 in
    // onFieldChange and in the updateLiveDataRegistration calls.
    super(bindingComponent, root, 7,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
        (androidx.appcompat.widget.AppCompatTextView) bindings[4],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[18],
        (com.google.android.material.button.MaterialButton) bindings[12],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
        (com.google.android.material.button.MaterialButton) bindings[16],
        (com.google.android.material.button.MaterialButton) bindings[17],
        (com.google.android.material.button.MaterialButton) bindings[5],
        (androidx.appcompat.widget.AppCompatTextView) bindings[7],
        (androidx.appcompat.widget.AppCompatImageView) bindings[6],
        (androidx.appcompat.widget.AppCompatTextView) bindings[19],
        (com.google.android.material.tabs.TabLayout) bindings[13],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
        (androidx.constraintlayout.widget.Guideline) bindings[10],
        (androidx.constraintlayout.widget.Guideline) bindings[9],
        (androidx.appcompat.widget.AppCompatImageView) bindings[11],
        (androidx.viewpager2.widget.ViewPager2) bindings[14]
    );
    // These fields are set by the superclass constructor from bindings slots 4, 3, 5, 7 and 6, so
    // these calls must stay after super.
    this.amountText.setTag(null);
    this.controlLayout.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    this.sendButton.setTag(null);
    this.sendButtonHeart.setTag(null);
    this.sendButtonHeartIcon.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, so the all-ones initial value never reaches a pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x100 is part of every mask in executeBindings, so a full pass reads every LiveData and
      // writes every view. Any bits pending before this call are overwritten, but that full pass
      // covers them.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts, so a queued LiveData change or a new model stays pending until
      // executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 50 is the binding id of the view model variable
    if (50 == variableId) {
      // A value of another type throws ClassCastException here. Other ids leave the binding
      // untouched and return false.
      setViewModel((to.valreza.android.ui.gift.SendGiftViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable to.valreza.android.ui.gift.SendGiftViewModel Vm) {
    this.viewModel = Vm;
    synchronized (this) {
      // Each mask in executeBindings includes 0x80, so a new model makes every block run, fetching
      // all seven LiveData afresh from it and moving the observers over.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(50);
    // The views are not updated in this call; they change on the scheduled pass.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so these
    // case numbers must stay in step with those calls. Unknown ids return false.
    switch (localFieldId) {
      case 0: {
        return onChangeVmIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      }
      case 1: {
        return onChangeVmHeartsText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      }
      case 2: {
        return onChangeVmTotalPrice((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      }
      case 3: {
        return onChangeVmIsSendButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      }
      case 4: {
        return onChangeVmTotalPriceText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      }
      case 5: {
        return onChangeVmIsControlLayoutVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      }
      case 6: {
        return onChangeVmAmountText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      }
    }
    return false;
  }

  public final boolean onChangeVmIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsLoading,
      int fieldId) {
    // Only field id 0, which is what a LiveData change reports, sets the bit. Returning true tells
    // the base class that a rebind is needed, and any other id is ignored.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVmHeartsText(androidx.lifecycle.LiveData<java.lang.String> VmHeartsTextBinding,
      int fieldId) {
    // Bit 0x2 feeds mboundView1 through the 0x182 mask.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVmTotalPrice(androidx.lifecycle.LiveData<java.lang.Integer> VmTotalPriceBinding,
      int fieldId) {
    // Bit 0x4 feeds the heart icon's visibility through the 0x184 mask.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVmIsSendButtonEnabled(
      androidx.lifecycle.LiveData<java.lang.Boolean> VmIsSendButtonEnabled, int fieldId) {
    // Bit 0x8 feeds sendButton.setEnabled through the 0x188 mask.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVmTotalPriceText(
      androidx.lifecycle.LiveData<java.lang.String> VmTotalPriceTextBinding, int fieldId) {
    // Bit 0x10 feeds sendButtonHeart through the 0x190 mask.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVmIsControlLayoutVisible(
      androidx.lifecycle.LiveData<java.lang.Boolean> VmIsControlLayoutVisible, int fieldId) {
    // Bit 0x20 feeds controlLayout visibility through the 0x1a0 mask.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVmAmountText(androidx.lifecycle.LiveData<java.lang.String> VmAmountTextBinding,
      int fieldId) {
    // Bit 0x40 feeds amountText through the 0x1c0 mask.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Snapshot and clear happen under the lock, so a LiveData change during the rest of the pass
    // sets a fresh bit for another pass instead of being erased.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmHeartsTextGetValue = null;
    // Read once into a local, so the whole pass uses one model. A null model leaves every LiveData
    // and every value null.
    to.valreza.android.ui.gift.SendGiftViewModel vmInternalGetValue = viewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> vmIsLoading = null;
    androidx.lifecycle.LiveData<java.lang.String> vmHeartsText = null;
    java.lang.Integer vmTotalPriceGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Integer> vmTotalPrice = null;
    boolean booleanTotalPriceVmTotalPriceGetValueNull = false;
    int vmTotalPriceViewVISIBLEVmTotalPriceViewGONE = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> vmIsSendButtonEnabled = null;
    boolean vmIsSendButtonEnabledGetValue = false;
    java.lang.String vmTotalPriceTextGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> vmTotalPriceText = null;
    int vmIsControlLayoutVisibleViewVISIBLEVmIsControlLayoutVisibleViewGONE = 0;
    java.lang.Boolean vmIsControlLayoutVisibleGetValue = null;
    java.lang.Boolean vmIsLoadingGetValue = null;
    int vmIsLoadingViewVISIBLEVmIsLoadingViewGONE = 0;
    java.lang.String vmAmountTextGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> vmIsControlLayoutVisible = null;
    androidx.lifecycle.LiveData<java.lang.String> vmAmountText = null;

    // 0x1ff covers bits 0 to 8, which are all the inputs. Without any of them, no LiveData is read
    // and no view write below matches either.
    if ((dirtyFlags & 0x1ffL) != 0) {

      // Example: 0x181 is 0x100 | 0x80 | 0x1, so this block runs on a full refresh, a new model or
      // an isLoading change, but not when only another LiveData changed.
      if ((dirtyFlags & 0x181L) != 0) {
        if (vmInternalGetValue != null) {
          // read vm.isLoading
          vmIsLoading = vmInternalGetValue.isLoading();
        }
        // Called even when vmIsLoading is null, so an observer left on a previous model's LiveData
        // is removed rather than kept.
        updateLiveDataRegistration(0, vmIsLoading);

        if (vmIsLoading != null) {
          // read vm.isLoading.getValue()
          vmIsLoadingGetValue = vmIsLoading.getValue();
        }
        if ((dirtyFlags & 0x181L) != 0) {
          // safeUnbox turns a null Boolean into false, so a missing model or an unset value hides
          // the progress bar.
          if (androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoadingGetValue)) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }

        // read vm.isLoading.getValue() ? View.VISIBLE : View.GONE
        vmIsLoadingViewVISIBLEVmIsLoadingViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoadingGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x182L) != 0) {
        if (vmInternalGetValue != null) {
          // read vm.heartsText
          vmHeartsText = vmInternalGetValue.getHeartsTextBinding();
        }
        // If the model, the LiveData or its value is null, vmHeartsTextGetValue stays null and
        // null is what the view update receives.
        updateLiveDataRegistration(1, vmHeartsText);

        if (vmHeartsText != null) {
          // read vm.heartsText.getValue()
          vmHeartsTextGetValue = vmHeartsText.getValue();
        }
      }
      if ((dirtyFlags & 0x184L) != 0) {
        if (vmInternalGetValue != null) {
          // read vm.totalPrice
          vmTotalPrice = vmInternalGetValue.getTotalPriceBinding();
        }
        updateLiveDataRegistration(2, vmTotalPrice);

        // Only null versus non-null matters here: any Integer, including 0, makes the heart icon
        // VISIBLE, and a null model, LiveData or value makes it GONE.
        if (vmTotalPrice != null) {
          // read vm.totalPrice.getValue()
          vmTotalPriceGetValue = vmTotalPrice.getValue();
        }

        // read (vm.totalPrice.getValue()) != (null)
        booleanTotalPriceVmTotalPriceGetValueNull = (vmTotalPriceGetValue) != (null);
        if ((dirtyFlags & 0x184L) != 0) {
          if (booleanTotalPriceVmTotalPriceGetValueNull) {
            dirtyFlags |= 0x1000L;
          } else {
            dirtyFlags |= 0x800L;
          }
        }

        // read (vm.totalPrice.getValue()) != (null) ? View.VISIBLE : View.GONE
        vmTotalPriceViewVISIBLEVmTotalPriceViewGONE = ((vmTotalPriceGetValue) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
      }
      if ((dirtyFlags & 0x188L) != 0) {
        if (vmInternalGetValue != null) {
          // read vm.isSendButtonEnabled
          vmIsSendButtonEnabled = vmInternalGetValue.isSendButtonEnabled();
        }
        // safeUnbox maps a null LiveData or null value to false, so the send button stays disabled
        // until the model supplies TRUE.
        updateLiveDataRegistration(3, vmIsSendButtonEnabled);

        // read vm.isSendButtonEnabled.getValue()
        vmIsSendButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSendButtonEnabled != null ? vmIsSendButtonEnabled.getValue() : null);
      }
      if ((dirtyFlags & 0x190L) != 0) {
        if (vmInternalGetValue != null) {
          // read vm.totalPriceText
          vmTotalPriceText = vmInternalGetValue.getTotalPriceTextBinding();
        }
        updateLiveDataRegistration(4, vmTotalPriceText);

        if (vmTotalPriceText != null) {
          // read vm.totalPriceText.getValue()
          vmTotalPriceTextGetValue = vmTotalPriceText.getValue();
        }
      }
      if ((dirtyFlags & 0x1a0L) != 0) {
        if (vmInternalGetValue != null) {
          // read vm.isControlLayoutVisible
          vmIsControlLayoutVisible = vmInternalGetValue.isControlLayoutVisible();
        }
        // As with isLoading, a null value unboxes to false and controlLayout becomes GONE, which
        // removes it from layout as well as hiding it.
        updateLiveDataRegistration(5, vmIsControlLayoutVisible);

        if (vmIsControlLayoutVisible != null) {
          // read vm.isControlLayoutVisible.getValue()
          vmIsControlLayoutVisibleGetValue = vmIsControlLayoutVisible.getValue();
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
          if (androidx.databinding.ViewDataBinding.safeUnbox(vmIsControlLayoutVisibleGetValue)) {
            dirtyFlags |= 0x4000L;
          } else {
            dirtyFlags |= 0x2000L;
          }
        }

        // read vm.isControlLayoutVisible.getValue() ? View.VISIBLE : View.GONE
        vmIsControlLayoutVisibleViewVISIBLEVmIsControlLayoutVisibleViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmIsControlLayoutVisibleGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x1c0L) != 0) {
        if (vmInternalGetValue != null) {
          // read vm.amountText
          vmAmountText = vmInternalGetValue.getAmountTextBinding();
        }
        // A null model or value leaves vmAmountTextGetValue null, which is passed on as is.
        updateLiveDataRegistration(6, vmAmountText);

        if (vmAmountText != null) {
          // read vm.amountText.getValue()
          vmAmountTextGetValue = vmAmountText.getValue();
        }
      }
    }
    // View writes come after all reads and reuse the read masks, so each view is touched only when
    // its own input or the model changed, or on a full refresh.
    if ((dirtyFlags & 0x1c0L) != 0) {
      // Receives amountText and the amount text value, which may be null.
      TextViewBindingAdapter.setText(this.amountText, vmAmountTextGetValue);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      this.controlLayout.setVisibility(vmIsControlLayoutVisibleViewVISIBLEVmIsControlLayoutVisibleViewGONE);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, vmHeartsTextGetValue);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      // mboundView2 is the ProgressBar at slot 2: it is shown only while isLoading is TRUE, and a
      // false or null value gives GONE.
      this.mboundView2.setVisibility(vmIsLoadingViewVISIBLEVmIsLoadingViewGONE);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      this.sendButton.setEnabled(vmIsSendButtonEnabledGetValue);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      TextViewBindingAdapter.setText(this.sendButtonHeart, vmTotalPriceTextGetValue);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      // Uses the total price itself, not totalPriceText, so the icon can be visible while the text
      // value is still null, or the reverse.
      this.sendButtonHeartIcon.setVisibility(vmTotalPriceViewVISIBLEVmTotalPriceViewGONE);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
       flag 0 (0x1L): vm.isLoading
      flag 1 (0x2L): vm.heartsText
      flag 2 (0x4L): vm.totalPrice
      flag 3 (0x8L): vm.isSendButtonEnabled
      flag 4 (0x10L): vm.totalPriceText
      flag 5 (0x20L): vm.isControlLayoutVisible
      flag 6 (0x40L): vm.amountText
      flag 7 (0x80L): viewModel
      flag 8 (0x100L): null
      flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoadingGetValue) ? View.VISIBLE : View.GONE
      flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoadingGetValue) ? View.VISIBLE : View.GONE
      flag 11 (0x800L): (vm.totalPrice.getValue()) != (null) ? View.VISIBLE : View.GONE
      flag 12 (0x1000L): (vm.totalPrice.getValue()) != (null) ? View.VISIBLE : View.GONE
      flag 13 (0x2000L): vm.isControlLayoutVisible.getValue() ? View.VISIBLE : View.GONE
      flag 14 (0x4000L): vm.isControlLayoutVisible.getValue() ? View.VISIBLE : View.GONE
  flag mapping end*/
}
