/*
 * Mirrors a withdraw-balance screen's LiveData values into text views, visibility and enabled
 * states, and forwards two clicks to the balance view model. A LiveData change, a view-model swap
 * or a full invalidation each set a bit in mDirtyFlags under the instance lock. executeBindings
 * later takes and clears those bits, re-reads only the affected sources, re-registers their
 * observers and writes only the views whose masks match. Bits 0–13 equal the local field ids used
 * for LiveData registration, bit 14 (0x4000) marks the balance view model, bit 15 (0x8000) the
 * withdraw view model and bit 16 (0x10000) a full invalidate. Higher bits are set only inside
 * executeBindings, to record which branch of a derived value was taken.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import to.valreza.android.R;
import to.valreza.android.ui.withdraw.WithdrawBalanceViewModel;
import to.valreza.android.ui.withdraw.WithdrawViewModel;

public class FragmentWithdrawBalanceBindingImpl extends FragmentWithdrawBalanceBinding implements ClickListener.ClickHandler {

  /**
   * There are no included layouts, so mapBindings only has to resolve plain views.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps view ids to slots 18–27 of the 28-slot bindings array. These views carry no binding
   * expressions and are found by id, while the views that do take bound values occupy the lower
   * slots.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.membershipProfitLabel, 18);
    viewsWithIds.put(R.id.storeProfitLayout, 19);
    viewsWithIds.put(R.id.storeProfitLabel, 20);
    viewsWithIds.put(R.id.generalGoldLabel, 21);
    viewsWithIds.put(R.id.unsettledGoldLabel, 22);
    viewsWithIds.put(R.id.profitListDivider, 23);
    viewsWithIds.put(R.id.withdrawableBalanceLabel, 24);
    viewsWithIds.put(R.id.withdrawRatioPolicy, 25);
    viewsWithIds.put(R.id.updatePersonalInfoButtonTitle, 26);
    viewsWithIds.put(R.id.withdrawButtonTitle, 27);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with just the
   * full-invalidate bit 0x10000 before any binding runs.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView payoutPolicyFooterText;
  @NonNull
  public final ConstraintLayout withdrawFooterLayout;
  @NonNull
  public final ConstraintLayout membershipLayout;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView withdrawRatioText;
  @NonNull
  public final AppCompatTextView unsettledGoldProfitText;
  @NonNull
  public final AppCompatTextView storeProfitAmountText;
  @NonNull
  public final AppCompatTextView membershipProfitText;
  // listeners
  @Nullable
  public final View.OnClickListener navigationClickListener;
  @Nullable
  public final View.OnClickListener updateInfoClickListener;

  /**
   * Collects all 28 views in a single pass and hands the array to the other constructor.
   */
  public FragmentWithdrawBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
  }

  public FragmentWithdrawBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot positions must match the super constructor's parameter order; a mismatch casts the
    // wrong view or throws ClassCastException during construction.
    super(bindingComponent, root, 14, (TextView) bindings[21], (TextView) bindings[5], (ProgressBar) bindings[9],
        (TextView) bindings[18], (TextView) bindings[2], (View) bindings[23], (AppCompatTextView) bindings[20],
        (ConstraintLayout) bindings[19], (Toolbar) bindings[1], (TextView) bindings[22],
        (ConstraintLayout) bindings[6], (TextView) bindings[8], (MaterialButton) bindings[13],
        (TextView) bindings[26], (MaterialButton) bindings[15], (TextView) bindings[27],
        (ConstraintLayout) bindings[25], (TextView) bindings[24], (AppCompatTextView) bindings[10]);
    generalGoldValue.setTag(null);
    initProgress.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    payoutPolicyFooterText = (TextView) bindings[11];
    payoutPolicyFooterText.setTag(null);
    withdrawFooterLayout = (ConstraintLayout) bindings[12];
    withdrawFooterLayout.setTag(null);
    membershipLayout = (ConstraintLayout) bindings[14];
    membershipLayout.setTag(null);
    progressBar = (ProgressBar) bindings[16];
    progressBar.setTag(null);
    withdrawRatioText = (TextView) bindings[17];
    withdrawRatioText.setTag(null);
    unsettledGoldProfitText = (AppCompatTextView) bindings[3];
    unsettledGoldProfitText.setTag(null);
    storeProfitAmountText = (AppCompatTextView) bindings[4];
    storeProfitAmountText.setTag(null);
    membershipProfitText = (AppCompatTextView) bindings[7];
    membershipProfitText.setTag(null);
    membershipProfitValue.setTag(null);
    toolbar.setTag(null);
    unsettledGoldLayout.setTag(null);
    unsettledGoldValue.setTag(null);
    updatePersonalInfoButton.setTag(null);
    withdrawButton.setTag(null);
    withdrawableBalanceValue.setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    // The second argument is the sourceId that _internalCallbackOnClick switches on: 1 for the
    // toolbar navigation and 2 for the listener that executeBindings puts on withdrawButton.
    navigationClickListener = new ClickListener(this, 1);
    updateInfoClickListener = new ClickListener(this, 2);
    // Must run after both listeners exist, because the 0x10000 bit it sets is what makes
    // executeBindings attach them.
    invalidateAll();
  }

  /**
   * Overwrites the flags rather than OR-ing into them. Bit 0x10000 is part of every mask in
   * executeBindings, so this one bit rebinds every view and re-registers every LiveData.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10000L;
    }
    requestRebind();
  }

  /**
   * True whenever any bit is set, including after a single LiveData change or a view-model setter
   * call.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  /**
   * Routes the two variable ids to their setters. Any other id returns false without touching the
   * flags, telling the caller this binding has no such variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (50 == variableId) {
      setBalanceViewModel((WithdrawBalanceViewModel) variable);
    } else {
      if (51 != variableId) {
        return false;
      }
      setWithdrawViewModel((WithdrawViewModel) variable);
    }
    return true;
  }

  /**
   * Bit 0x4000 appears in every balance-source mask and in the loading, availability and progress
   * masks. Swapping the view model therefore refreshes every LiveData-backed view, and a null view
   * model makes every read yield null or false.
   */
  @Override
  public void setBalanceViewModel(@Nullable WithdrawBalanceViewModel vm) {
    balanceViewModel = vm;
    synchronized (this) {
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  /**
   * Bit 0x8000 appears only in the masks 0x1c0c4 and 0x1c084, so a new withdraw view model
   * recomputes the progress bar and the withdraw button's enabled state without touching any text.
   */
  @Override
  public void setWithdrawViewModel(@Nullable WithdrawViewModel withdrawVm) {
    withdrawViewModel = withdrawVm;
    synchronized (this) {
      mDirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  /**
   * localFieldId is the index passed to updateLiveDataRegistration when the source was registered.
   * Each handler ORs in bit 1 << localFieldId; for example, id 5 sets 0x20. Returning true tells
   * the base class a rebind is needed, and unknown ids return false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeVmPayoutPolicyBodyText((LiveData) object, fieldId);
      case 1:
        return onChangeVmWithdrawableProfit((LiveData) object, fieldId);
      case 2:
        return onChangeWithdrawVmIsRequestInProgress((LiveData) object, fieldId);
      case 3:
        return onChangeVmIsWithdrawButtonVisible((LiveData) object, fieldId);
      case 4:
        return onChangeVmUnsettledGoldAmount((LiveData) object, fieldId);
      case 5:
        return onChangeVmGeneralGoldProfit((LiveData) object, fieldId);
      case 6:
        return onChangeVmIsRequestOnProgress((LiveData) object, fieldId);
      case 7:
        return onChangeVmIsCheckWithdrawAvailableOnProgress((LiveData) object, fieldId);
      case 8:
        return onChangeVmGeneralGoldAmount((LiveData) object, fieldId);
      case 9:
        return onChangeVmUnsettledGoldProfit((LiveData) object, fieldId);
      case 10:
        return onChangeVmStoreProfit((LiveData) object, fieldId);
      case 11:
        return onChangeVmIsUpdatePersonalInfoButtonVisible((LiveData) object, fieldId);
      case 12:
        return onChangeVmMembershipProfit((LiveData) object, fieldId);
      case 13:
        return onChangeVmPayoutPolicyFooterText((LiveData) object, fieldId);
      default:
        return false;
    }
  }

  /**
   * Only fieldId 0, the whole-value change a LiveData reports, marks the bit; any other fieldId is
   * ignored and returns false. Every handler below follows the same pattern with its own bit.
   */
  public final boolean onChangeVmPayoutPolicyBodyText(LiveData<String> vmPayoutPolicyBodyText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeVmWithdrawableProfit(LiveData<String> vmWithdrawableProfit, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 4 belongs to the withdraw view model's LiveData, the only registered source here that does
   * not come from the balance view model.
   */
  public final boolean onChangeWithdrawVmIsRequestInProgress(LiveData<Boolean> withdrawVmIsRequestInProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeVmIsWithdrawButtonVisible(LiveData<Boolean> vmIsWithdrawButtonVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeVmUnsettledGoldAmount(LiveData<String> vmUnsettledGoldAmount, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeVmGeneralGoldProfit(LiveData<String> vmGeneralGoldProfit, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeVmIsRequestOnProgress(LiveData<Boolean> vmIsRequestOnProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeVmIsCheckWithdrawAvailableOnProgress(LiveData<Boolean> vmIsCheckWithdrawAvailableOnProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeVmGeneralGoldAmount(LiveData<String> vmGeneralGoldAmount, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeVmUnsettledGoldProfit(LiveData<String> vmUnsettledGoldProfit, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeVmStoreProfit(LiveData<String> vmStoreProfit, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x400L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeVmIsUpdatePersonalInfoButtonVisible(LiveData<Boolean> vmIsUpdatePersonalInfoButtonVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x800L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeVmMembershipProfit(LiveData<String> vmMembershipProfit, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1000L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeVmPayoutPolicyFooterText(LiveData<String> vmPayoutPolicyFooterText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Snapshots and clears the flags under the lock, so a change that arrives mid-bind schedules
   * another pass. It then computes values for the sources whose masks intersect the snapshot and
   * applies them to views guarded by the same masks. The else-branch defaults exist only for
   * definite assignment and are never written, because each view write uses the mask of the value
   * it consumes.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    WithdrawBalanceViewModel balanceViewModel = this.balanceViewModel;
    WithdrawViewModel withdrawViewModel = this.withdrawViewModel;
    LiveData<Boolean> balanceViewModelCheckingAvailability;
    Boolean balanceViewModelCheckingAvailabilityValue;
    String withdrawableProfitValue;
    String balanceViewModelStoreProfitValue;
    boolean checkingAvailability;
    String balanceViewModelMembershipProfitValue;
    boolean loading;
    int initProgressVisibility;
    boolean updatePersonalInfoButtonEnabled;
    String balanceViewModelUnsettledGoldProfitValue;
    int withdrawFooterLayoutVisibility;
    int unsettledGoldLayoutVisibility;
    String balanceViewModelPayoutPolicyFooterTextValue;
    String balanceViewModelGeneralGoldAmountValue;
    String balanceViewModelGeneralGoldProfitValue;
    int membershipLayoutVisibility;
    String balanceViewModelPayoutPolicyBodyTextValue;
    String balanceViewModelUnsettledGoldAmountValue;

    // 0x1ffff covers bits 0–16, so nothing is read from the balance view model unless a source, a
    // setter or a full invalidate is dirty.
    if ((dirtyFlags & 0x1ffffL) != 0L) {
      // 0x14001 is the full invalidate 0x10000 plus the balance view model 0x4000 plus this
      // source's bit 0x1. The other single-source blocks have the same shape with their own bit.
      if ((dirtyFlags & 0x14001L) != 0L) {
        LiveData<String> balanceViewModelPayoutPolicyBodyText = balanceViewModel != null ? balanceViewModel.getPayoutPolicyBodyText() : null;
        // Re-registering slot 0 moves the observer to the current LiveData, so a replaced view
        // model stops driving this view; a null source leaves the slot unobserved.
        updateLiveDataRegistration(0, balanceViewModelPayoutPolicyBodyText);
        balanceViewModelPayoutPolicyBodyTextValue = balanceViewModelPayoutPolicyBodyText != null ? balanceViewModelPayoutPolicyBodyText.getValue() : null;
      } else {
        balanceViewModelPayoutPolicyBodyTextValue = null;
      }
      if ((dirtyFlags & 0x14002L) != 0L) {
        LiveData<String> balanceViewModelWithdrawableProfit = balanceViewModel != null ? balanceViewModel.getWithdrawableProfit() : null;
        updateLiveDataRegistration(1, balanceViewModelWithdrawableProfit);
        withdrawableProfitValue = balanceViewModelWithdrawableProfit != null ? balanceViewModelWithdrawableProfit.getValue() : null;
      } else {
        withdrawableProfitValue = null;
      }
      long dirtyFlagsBalanceViewModelWithdrawButtonVisible = dirtyFlags & 0x14008L;
      if (dirtyFlagsBalanceViewModelWithdrawButtonVisible != 0L) {
        LiveData<Boolean> balanceViewModelWithdrawButtonVisible = balanceViewModel != null ? balanceViewModel.isWithdrawButtonVisible() : null;
        updateLiveDataRegistration(3, balanceViewModelWithdrawButtonVisible);
        // safeUnbox turns a null value into false, so a missing view model or an unset LiveData
        // yields GONE.
        boolean withdrawButtonVisible = ViewDataBinding.safeUnbox(balanceViewModelWithdrawButtonVisible != null ? balanceViewModelWithdrawButtonVisible.getValue() : null);
        if (dirtyFlagsBalanceViewModelWithdrawButtonVisible != 0L) {
          dirtyFlags |= withdrawButtonVisible ? 0x40000000L : 0x20000000L;
        }
        membershipLayoutVisibility = withdrawButtonVisible ? View.VISIBLE : View.GONE;
      } else {
        membershipLayoutVisibility = 0;
      }
      long dirtyFlagsBalanceViewModelUnsettledGoldAmount = dirtyFlags & 0x14010L;
      if (dirtyFlagsBalanceViewModelUnsettledGoldAmount != 0L) {
        LiveData<String> balanceViewModelUnsettledGoldAmount = balanceViewModel != null ? balanceViewModel.getUnsettledGoldProfitLive() : null;
        updateLiveDataRegistration(4, balanceViewModelUnsettledGoldAmount);
        balanceViewModelUnsettledGoldAmountValue = balanceViewModelUnsettledGoldAmount != null ? balanceViewModelUnsettledGoldAmount.getValue() : null;
        // Any non-null string, even an empty one, counts as present and gives VISIBLE; only null
        // gives GONE.
        boolean hasUnsettledGoldAmount = balanceViewModelUnsettledGoldAmountValue != null;
        if (dirtyFlagsBalanceViewModelUnsettledGoldAmount != 0L) {
          dirtyFlags |= hasUnsettledGoldAmount ? 0x4000000L : 0x2000000L;
        }
        unsettledGoldLayoutVisibility = hasUnsettledGoldAmount ? View.VISIBLE : View.GONE;
      } else {
        balanceViewModelUnsettledGoldAmountValue = null;
        unsettledGoldLayoutVisibility = 0;
      }
      if ((dirtyFlags & 0x14020L) != 0L) {
        LiveData<String> balanceViewModelGeneralGoldProfit = balanceViewModel != null ? balanceViewModel.getGeneralGoldProfit() : null;
        updateLiveDataRegistration(5, balanceViewModelGeneralGoldProfit);
        balanceViewModelGeneralGoldProfitValue = balanceViewModelGeneralGoldProfit != null ? balanceViewModelGeneralGoldProfit.getValue() : null;
      } else {
        balanceViewModelGeneralGoldProfitValue = null;
      }
      // Loading is computed whenever the loading, availability or withdraw-request bits are dirty
      // (0x40, 0x80, 0x4), because the withdraw button's enabled state combines all three.
      if ((dirtyFlags & 0x1c0c4L) != 0L) {
        LiveData<Boolean> balanceViewModelLoading = balanceViewModel != null ? balanceViewModel.getLoading() : null;
        updateLiveDataRegistration(6, balanceViewModelLoading);
        loading = ViewDataBinding.safeUnbox(balanceViewModelLoading != null ? balanceViewModelLoading.getValue() : null);
        if ((dirtyFlags & 0x14040L) != 0L) {
          dirtyFlags |= loading ? 0x100000L : 0x80000L;
        }
        if ((dirtyFlags & 0x1c0c4L) != 0L) {
          if (loading) {
            // 0x100000000 and 0x80000000 record which side of loading was taken, and 0x80000000
            // triggers the availability re-read after this block.
            dirtyFlags |= 0x100000000L;
          } else {
            dirtyFlags |= 0x80000000L;
          }
        }
        if ((dirtyFlags & 0x14040L) != 0L) {
          initProgressVisibility = loading ? View.VISIBLE : View.GONE;
          // The personal-info button is enabled exactly when not loading: true gives false, and a
          // null value unboxes to false, which enables the button.
          updatePersonalInfoButtonEnabled = ViewDataBinding.safeUnbox(!loading);
        } else {
          initProgressVisibility = 0;
          updatePersonalInfoButtonEnabled = false;
        }
      } else {
        loading = false;
        initProgressVisibility = 0;
        updatePersonalInfoButtonEnabled = false;
      }
      // Mask 0x1c084 leaves out the loading bit 0x40, because the progress bar's visibility does
      // not depend on loading.
      long dirtyFlagsBalanceViewModelCheckingAvailability = dirtyFlags & 0x1c084L;
      if (dirtyFlagsBalanceViewModelCheckingAvailability != 0L) {
        balanceViewModelCheckingAvailability = balanceViewModel != null ? balanceViewModel.getCheckingAvailability() : null;
        updateLiveDataRegistration(7, balanceViewModelCheckingAvailability);
        balanceViewModelCheckingAvailabilityValue = balanceViewModelCheckingAvailability != null ? balanceViewModelCheckingAvailability.getValue() : null;
        checkingAvailability = ViewDataBinding.safeUnbox(balanceViewModelCheckingAvailabilityValue);
        if (dirtyFlagsBalanceViewModelCheckingAvailability != 0L) {
          if (checkingAvailability) {
            dirtyFlags |= 0x40000L;
          } else {
            dirtyFlags |= 0x20000L;
          }
        }
      } else {
        balanceViewModelCheckingAvailability = null;
        balanceViewModelCheckingAvailabilityValue = null;
        checkingAvailability = false;
      }
      if ((dirtyFlags & 0x14100L) != 0L) {
        LiveData<String> balanceViewModelGeneralGoldAmount = balanceViewModel != null ? balanceViewModel.getGoldProfit() : null;
        updateLiveDataRegistration(8, balanceViewModelGeneralGoldAmount);
        balanceViewModelGeneralGoldAmountValue = balanceViewModelGeneralGoldAmount != null ? balanceViewModelGeneralGoldAmount.getValue() : null;
      } else {
        balanceViewModelGeneralGoldAmountValue = null;
      }
      if ((dirtyFlags & 0x14200L) != 0L) {
        LiveData<String> balanceViewModelUnsettledGoldProfit = balanceViewModel != null ? balanceViewModel.getUnsettledGoldProfit() : null;
        updateLiveDataRegistration(9, balanceViewModelUnsettledGoldProfit);
        balanceViewModelUnsettledGoldProfitValue = balanceViewModelUnsettledGoldProfit != null ? balanceViewModelUnsettledGoldProfit.getValue() : null;
      } else {
        balanceViewModelUnsettledGoldProfitValue = null;
      }
      if ((dirtyFlags & 0x14400L) != 0L) {
        LiveData<String> balanceViewModelStoreProfit = balanceViewModel != null ? balanceViewModel.getStoreProfit() : null;
        updateLiveDataRegistration(10, balanceViewModelStoreProfit);
        balanceViewModelStoreProfitValue = balanceViewModelStoreProfit != null ? balanceViewModelStoreProfit.getValue() : null;
      } else {
        balanceViewModelStoreProfitValue = null;
      }
      long dirtyFlagsBalanceViewModelUpdatePersonalInfoButtonVisible = dirtyFlags & 0x14800L;
      if (dirtyFlagsBalanceViewModelUpdatePersonalInfoButtonVisible != 0L) {
        LiveData<Boolean> balanceViewModelUpdatePersonalInfoButtonVisible = balanceViewModel != null ? balanceViewModel.isUpdatePersonalInfoButtonVisible() : null;
        updateLiveDataRegistration(11, balanceViewModelUpdatePersonalInfoButtonVisible);
        boolean updatePersonalInfoButtonVisible = ViewDataBinding.safeUnbox(balanceViewModelUpdatePersonalInfoButtonVisible != null ? balanceViewModelUpdatePersonalInfoButtonVisible.getValue() : null);
        if (dirtyFlagsBalanceViewModelUpdatePersonalInfoButtonVisible != 0L) {
          dirtyFlags |= updatePersonalInfoButtonVisible ? 0x10000000L : 0x8000000L;
        }
        withdrawFooterLayoutVisibility = updatePersonalInfoButtonVisible ? View.VISIBLE : View.GONE;
      } else {
        withdrawFooterLayoutVisibility = 0;
      }
      if ((dirtyFlags & 0x15000L) != 0L) {
        LiveData<String> balanceViewModelMembershipProfit = balanceViewModel != null ? balanceViewModel.getMembershipProfit() : null;
        updateLiveDataRegistration(12, balanceViewModelMembershipProfit);
        balanceViewModelMembershipProfitValue = balanceViewModelMembershipProfit != null ? balanceViewModelMembershipProfit.getValue() : null;
      } else {
        balanceViewModelMembershipProfitValue = null;
      }
      if ((dirtyFlags & 0x16000L) != 0L) {
        LiveData<String> balanceViewModelPayoutPolicyFooterText = balanceViewModel != null ? balanceViewModel.getPayoutPolicyFooterText() : null;
        updateLiveDataRegistration(13, balanceViewModelPayoutPolicyFooterText);
        balanceViewModelPayoutPolicyFooterTextValue = balanceViewModelPayoutPolicyFooterText != null ? balanceViewModelPayoutPolicyFooterText.getValue() : null;
      } else {
        balanceViewModelPayoutPolicyFooterTextValue = null;
      }
    } else {
      balanceViewModelPayoutPolicyFooterTextValue = null;
      balanceViewModelStoreProfitValue = null;
      balanceViewModelGeneralGoldProfitValue = null;
      balanceViewModelPayoutPolicyBodyTextValue = null;
      balanceViewModelGeneralGoldAmountValue = null;
      balanceViewModelUnsettledGoldAmountValue = null;
      balanceViewModelCheckingAvailability = null;
      balanceViewModelUnsettledGoldProfitValue = null;
      balanceViewModelMembershipProfitValue = null;
      balanceViewModelCheckingAvailabilityValue = null;
      withdrawableProfitValue = null;
      withdrawFooterLayoutVisibility = 0;
      initProgressVisibility = 0;
      loading = false;
      membershipLayoutVisibility = 0;
      updatePersonalInfoButtonEnabled = false;
      unsettledGoldLayoutVisibility = 0;
      checkingAvailability = false;
    }
    // the availability check is only needed when the request is not already in progress
    if ((dirtyFlags & 0x80000000L) != 0L) {
      // Takes the LiveData from the view model when one is present and otherwise falls back to the
      // value captured above; slot 7 is the same slot used above, so the same source stays
      // registered.
      LiveData<Boolean> checkingAvailabilityLive = balanceViewModel != null ? balanceViewModel.getCheckingAvailability() : balanceViewModelCheckingAvailability;
      updateLiveDataRegistration(7, checkingAvailabilityLive);
      checkingAvailability = ViewDataBinding.safeUnbox(checkingAvailabilityLive != null ? checkingAvailabilityLive.getValue() : balanceViewModelCheckingAvailabilityValue);
      if ((dirtyFlags & 0x1c084L) != 0L) {
        if (checkingAvailability) {
          dirtyFlags |= 0x40000L;
        } else {
          dirtyFlags |= 0x20000L;
        }
      }
    }
    // busy is loading || checkingAvailability; when loading is true, the availability value is not
    // consulted.
    long dirtyFlagsBusy = dirtyFlags & 0x1c0c4L;
    boolean busy;
    if (dirtyFlagsBusy != 0L) {
      if (loading) {
        busy = true;
      } else {
        busy = checkingAvailability;
      }
      if (dirtyFlagsBusy != 0L) {
        dirtyFlags |= busy ? 0x400000000L : 0x200000000L;
      }
    } else {
      busy = false;
    }
    boolean withdrawRequestInProgress;
    // 0x200000000 (not busy) or 0x20000 (not checking) is set only when the withdraw request state
    // can still change an outcome. When neither is set, either nothing that depends on it is
    // dirty, or busy and checking are both true, which already disable the button and show the
    // progress bar. In that case the read and its registration are skipped.
    if ((dirtyFlags & 0x200020000L) != 0L) {
      LiveData<Boolean> withdrawViewModelRequestInProgress = withdrawViewModel != null ? withdrawViewModel.getLoadingLive() : null;
      updateLiveDataRegistration(2, withdrawViewModelRequestInProgress);
      withdrawRequestInProgress = ViewDataBinding.safeUnbox(withdrawViewModelRequestInProgress != null ? withdrawViewModelRequestInProgress.getValue() : null);
    } else {
      withdrawRequestInProgress = false;
    }
    long dirtyFlagsProgressBar = dirtyFlags & 0x1c084L;
    int progressBarVisibility;
    if (dirtyFlagsProgressBar != 0L) {
      boolean showProgress;
      // Example: checking false with a withdraw request running gives VISIBLE, and both false
      // gives GONE.
      if (checkingAvailability) {
        showProgress = true;
      } else {
        showProgress = withdrawRequestInProgress;
      }
      if (dirtyFlagsProgressBar != 0L) {
        dirtyFlags |= showProgress ? 0x400000L : 0x200000L;
      }
      progressBarVisibility = showProgress ? View.VISIBLE : View.GONE;
    } else {
      progressBarVisibility = 0;
    }
    long dirtyFlagsWithdrawButton = dirtyFlags & 0x1c0c4L;
    boolean withdrawButtonEnabled;
    if (dirtyFlagsWithdrawButton != 0L) {
      // withdrawRequestInProgress is reused as the combined flag. The button ends up enabled only
      // when not loading, not checking availability and no withdraw request is running; loading
      // true alone forces it disabled.
      if (busy) {
        withdrawRequestInProgress = true;
      }
      if (dirtyFlagsWithdrawButton != 0L) {
        dirtyFlags |= withdrawRequestInProgress ? 0x1000000L : 0x800000L;
      }
      withdrawButtonEnabled = !withdrawRequestInProgress;
    } else {
      withdrawButtonEnabled = false;
    }

    // Each write below uses the same mask as the value it consumes, so a view is touched only when
    // one of its inputs was dirty.
    if ((dirtyFlags & 0x14020L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.generalGoldValue, balanceViewModelGeneralGoldProfitValue);
    }
    if ((dirtyFlags & 0x14040L) != 0L) {
      this.initProgress.setVisibility(initProgressVisibility);
      this.updatePersonalInfoButton.setEnabled(updatePersonalInfoButtonEnabled);
    }
    if ((dirtyFlags & 0x14001L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payoutPolicyFooterText, balanceViewModelPayoutPolicyBodyTextValue);
    }
    if ((dirtyFlags & 0x14800L) != 0L) {
      this.withdrawFooterLayout.setVisibility(withdrawFooterLayoutVisibility);
    }
    if ((dirtyFlags & 0x14008L) != 0L) {
      this.membershipLayout.setVisibility(membershipLayoutVisibility);
    }
    if ((dirtyFlags & 0x1c084L) != 0L) {
      this.progressBar.setVisibility(progressBarVisibility);
    }
    if ((dirtyFlags & 0x16000L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawRatioText, balanceViewModelPayoutPolicyFooterTextValue);
    }
    if ((dirtyFlags & 0x14400L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unsettledGoldProfitText, balanceViewModelStoreProfitValue);
    }
    if ((dirtyFlags & 0x14100L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeProfitAmountText, balanceViewModelGeneralGoldAmountValue);
    }
    if ((dirtyFlags & 0x14010L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.membershipProfitText, balanceViewModelUnsettledGoldAmountValue);
      this.unsettledGoldLayout.setVisibility(unsettledGoldLayoutVisibility);
    }
    if ((dirtyFlags & 0x15000L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.membershipProfitValue, balanceViewModelMembershipProfitValue);
    }
    // Listeners are attached only on a full invalidate, which the constructor triggers; setting a
    // view model does not reattach them.
    if ((dirtyFlags & 0x10000L) != 0L) {
      this.toolbar.setNavigationOnClickListener(this.navigationClickListener);
      this.withdrawButton.setOnClickListener(this.updateInfoClickListener);
    }
    if ((dirtyFlags & 0x14200L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unsettledGoldValue, balanceViewModelUnsettledGoldProfitValue);
    }
    // Written whenever any input of the combined flag changed, including a swap of either view
    // model.
    if ((dirtyFlags & 0x1c0c4L) != 0L) {
      this.withdrawButton.setEnabled(withdrawButtonEnabled);
    }
    if ((dirtyFlags & 0x14002L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawableBalanceValue, withdrawableProfitValue);
    }
  }

  /**
   * Handles clicks from both ClickListener instances; with a null balance view model, a click does
   * nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    WithdrawBalanceViewModel balanceViewModel = this.balanceViewModel;
    switch(sourceId) {
      // sourceId 1 comes from navigationClickListener on the toolbar.
      case 1: {
        if (balanceViewModel != null) {
          balanceViewModel.goBack();
        }
        break;
      }
      // sourceId 2 comes from updateInfoClickListener, which executeBindings sets on
      // withdrawButton.
      case 2: {
        if (balanceViewModel != null) {
          balanceViewModel.goForward();
        }
        break;
      }
    }
  }
}
