/*
 * Keeps the views of a delete-confirmation layout in step with seventeen observable values read
 * from an AccountDeleteViewModel: seven strings, eight visibility flags, a confirmed flag and a
 * delete-button-enabled flag. The constructors take every view from the mapped bindings array by
 * fixed slot, then call invalidateAll so the first pass binds everything. Each observed value owns
 * one bit of mDirtyFlags (local field id n uses bit 1 << n), 0x20000 marks a new view model and
 * 0x40000 a full invalidation. The change handlers, setViewModel and invalidateAll only set bits
 * under the object's lock. executeBindings later takes and clears those bits, re-reads and
 * re-registers only the values whose bit or a view-model or full-invalidation bit is set, and then
 * writes just the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.annotation.Nullable;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.ui.setting.accountDelete.AccountDeleteViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AccountDeleteBindingImpl extends FragmentAccountDeleteBinding  {

    /**
     * Null because the layout pulls in no included layouts; it is handed to mapBindings as is.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array, for views that have an id but no binding
     * expression of their own; all other views are found through their layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 19 to 25 go to these id-only views, after slots 0 to 18, which the tagged views
        // use. The constructor's casts depend on these exact numbers, so the numbers here and the
        // casts there must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 19);
        sViewsWithIds.put(R.id.backButton, 20);
        sViewsWithIds.put(R.id.toolbarTitle, 21);
        sViewsWithIds.put(R.id.confirmLayout, 22);
        sViewsWithIds.put(R.id.confirmLabel, 23);
        sViewsWithIds.put(R.id.terms, 24);
        sViewsWithIds.put(R.id.buttonLayout, 25);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Like rootLayout above, each view field is set once in the constructor from a fixed slot of
     * the bindings array and never reassigned, so it stays non-null for the binding's lifetime.
     */
    @NonNull
    public final LinearLayoutCompat layoutFollowerCount;
    @NonNull
    public final AppCompatTextView textFollowerCount;
    @NonNull
    public final LinearLayoutCompat layoutHeartRemained;
    @NonNull
    public final AppCompatTextView textHeartRemained;
    @NonNull
    public final LinearLayoutCompat layoutCreator;
    @NonNull
    public final AppCompatTextView textCreatorDesc;
    @NonNull
    public final LinearLayoutCompat layoutWithdrawal;
    @NonNull
    public final AppCompatTextView textWithdrawal;
    @NonNull
    public final LinearLayoutCompat layoutSubscriber;
    @NonNull
    public final AppCompatTextView textSubscriber;
    @NonNull
    public final LinearLayoutCompat layoutMembership;
    @NonNull
    public final AppCompatTextView textMembership;
    @NonNull
    public final LinearLayoutCompat layoutPendingAmount;
    @NonNull
    public final LinearLayoutCompat layoutPaidMedia;
    @NonNull
    public final AppCompatTextView textPaidMedia;

    /**
     * Scans the inflated root into an array of 26 slots (indices 0 to 25, matching the highest
     * slot used, 25) and passes it to the array-taking constructor.
     */
    public AccountDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Takes views by index from the mapped array, so a slot that holds a different view type would
     * fail here with a ClassCastException.
     */
    public AccountDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 passed on is the number of observed local fields, which is why onFieldChange
        // accepts ids 0 to 16; the rest of the arguments fill the superclass's view fields from
        // their slots.
        super(bindingComponent, root, 17
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            );
        // Clearing the tags that mapBindings used to locate each bound view leaves them free for
        // other use; the id-only views in slots 19 to 25 keep theirs.
        this.confirmCheckbox.setTag(null);
        this.deleteButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutFollowerCount = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.layoutFollowerCount.setTag(null);
        this.textFollowerCount = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.textFollowerCount.setTag(null);
        this.layoutHeartRemained = (androidx.appcompat.widget.LinearLayoutCompat) bindings[11];
        this.layoutHeartRemained.setTag(null);
        this.textHeartRemained = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.textHeartRemained.setTag(null);
        this.layoutCreator = (androidx.appcompat.widget.LinearLayoutCompat) bindings[13];
        this.layoutCreator.setTag(null);
        this.textCreatorDesc = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.textCreatorDesc.setTag(null);
        this.layoutWithdrawal = (androidx.appcompat.widget.LinearLayoutCompat) bindings[15];
        this.layoutWithdrawal.setTag(null);
        this.textWithdrawal = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.textWithdrawal.setTag(null);
        this.layoutSubscriber = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.layoutSubscriber.setTag(null);
        this.textSubscriber = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.textSubscriber.setTag(null);
        this.layoutMembership = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.layoutMembership.setTag(null);
        this.textMembership = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.textMembership.setTag(null);
        this.layoutPendingAmount = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.layoutPendingAmount.setTag(null);
        this.layoutPaidMedia = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.layoutPaidMedia.setTag(null);
        this.textPaidMedia = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.textPaidMedia.setTag(null);
        // noticeMembershipPlanList is filled by the superclass from slot 7, the LinearLayoutCompat
        // passed above.
        this.noticeMembershipPlanList.setTag(null);
        // Marks the root so that this binding can later be looked up from its root view.
        setRootTag(root);
        // Must run last, after every field is set, because the rebind it schedules touches all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // Schedules a later binding pass instead of binding at once, so several calls in a row
        // lead to one executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            // A value that is neither null nor an AccountDeleteViewModel throws ClassCastException
            // here.
            setViewModel((AccountDeleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountDeleteViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Tells observers of this binding that property 50 changed, before the rebind is
        // requested.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPaidMediaChanged((StateFlow<String>) object, fieldId);
            case 1 :
                return onSubscriberCountVisibleChanged((StateFlow<Boolean>) object, fieldId);
            case 2 :
                return onWithdrawableBalanceChanged((StateFlow<String>) object, fieldId);
            case 3 :
                return onFollowerCountVisibleChanged((StateFlow<Boolean>) object, fieldId);
            case 4 :
                return onMembershipPlansVisibleChanged((StateFlow<Boolean>) object, fieldId);
            case 5 :
                return onSubscriberCountChanged((StateFlow<String>) object, fieldId);
            case 6 :
                return onHeartRemainedChanged((StateFlow<String>) object, fieldId);
            case 7 :
                return onPendingWithdrawAmountVisibleChanged((StateFlow<Boolean>) object, fieldId);
            case 8 :
                return onCreatorDescChanged((StateFlow<String>) object, fieldId);
            case 9 :
                return onConfirmedChanged((StateFlow<Boolean>) object, fieldId);
            case 10 :
                return onCreatorVisibleChanged((StateFlow<Boolean>) object, fieldId);
            case 11 :
                return onPaidMediaVisibleChanged((StateFlow<Boolean>) object, fieldId);
            case 12 :
                return onDeleteButtonEnabledChanged((StateFlow<Boolean>) object, fieldId);
            case 13 :
                return onPendingWithdrawAmountChanged((StateFlow<String>) object, fieldId);
            case 14 :
                return onHeartRemainedVisibleChanged((StateFlow<Boolean>) object, fieldId);
            case 15 :
                return onFanVisibleChanged((StateFlow<Boolean>) object, fieldId);
            case 16 :
                return onFollowerCountChanged((StateFlow<String>) object, fieldId);
        }
        // An id outside 0 to 16 is ignored and reports no change.
        return false;
    }
    /**
     * Only a change with fieldId 0 marks bit 0x1 dirty and returns true; any other fieldId returns
     * false and nothing is rebound. The handlers below follow the same pattern, each with its own
     * bit.
     */
    public final boolean onPaidMediaChanged(StateFlow<String> VmNoticePaidMediaBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, so the next pass re-reads the subscriber-count visibility flag through the 0x60002
     * mask.
     */
    public final boolean onSubscriberCountVisibleChanged(StateFlow<Boolean> VmIsNoticeSubscriberCountVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onWithdrawableBalanceChanged(StateFlow<String> VmNoticeWithdrawableBalanceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFollowerCountVisibleChanged(StateFlow<Boolean> VmIsNoticeFollowerCountVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10; that one bit drives two views in executeBindings, layoutPendingAmount and
     * noticeMembershipPlanList.
     */
    public final boolean onMembershipPlansVisibleChanged(StateFlow<Boolean> VmIsNoticeMembershipPlansVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubscriberCountChanged(StateFlow<String> VmNoticeSubscriberCountBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHeartRemainedChanged(StateFlow<String> VmNoticeHeartRemainedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPendingWithdrawAmountVisibleChanged(StateFlow<Boolean> VmIsNoticePendingWithdrawAmountVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCreatorDescChanged(StateFlow<String> VmNoticeForCreatorDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x200, so the next pass re-reads the confirmed flag and passes it with confirmCheckbox
     * to CompoundButtonBindingAdapter.setChecked.
     */
    public final boolean onConfirmedChanged(StateFlow<Boolean> VmIsConfirmed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCreatorVisibleChanged(StateFlow<Boolean> VmIsNoticeForCreatorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPaidMediaVisibleChanged(StateFlow<Boolean> VmIsNoticePaidMediaVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x1000, so the next pass re-reads the enabled flag and calls setEnabled on
     * deleteButton.
     */
    public final boolean onDeleteButtonEnabledChanged(StateFlow<Boolean> VmIsDeleteButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPendingWithdrawAmountChanged(StateFlow<String> VmNoticePendingWithdrawAmountBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHeartRemainedVisibleChanged(StateFlow<Boolean> VmIsNoticeHeartRemainedVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFanVisibleChanged(StateFlow<Boolean> VmIsNoticeForFanVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10000, the highest per-value bit; 0x10000 through 0x1 together make up the low
     * seventeen bits below 0x20000.
     */
    public final boolean onFollowerCountChanged(StateFlow<String> VmNoticeFollowerCountBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being written sets new bits and leads to another pass, not a lost update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stand in for values whose mask does not match; they are never written, because
        // each write below checks the same mask as the read that filled it.
        java.lang.String vmNoticePaidMediaBindingGetValue = null;
        int vmIsNoticeSubscriberCountVisibleViewVISIBLEViewGONE = 0;
        java.lang.String vmNoticeWithdrawableBalanceBindingGetValue = null;
        int vmIsNoticeFollowerCountVisibleViewVISIBLEViewGONE = 0;
        int vmIsNoticeMembershipPlansVisibleViewVISIBLEViewGONE = 0;
        java.lang.String vmNoticeSubscriberCountBindingGetValue = null;
        java.lang.String vmNoticeHeartRemainedBindingGetValue = null;
        int vmIsNoticePendingWithdrawAmountVisibleViewVISIBLEViewGONE = 0;
        java.lang.String vmNoticeForCreatorDescGetValue = null;
        boolean vmIsConfirmed = false;
        int vmIsNoticeForCreatorVisibleViewVISIBLEViewGONE = 0;
        int vmIsNoticePaidMediaVisibleViewVISIBLEViewGONE = 0;
        boolean vmIsDeleteButtonEnabled = false;
        java.lang.String vmNoticePendingWithdrawAmountBindingGetValue = null;
        int vmIsNoticeHeartRemainedVisibleViewVISIBLEViewGONE = 0;
        int vmIsNoticeForFanVisibleViewVISIBLEViewGONE = 0;
        java.lang.String vmNoticeFollowerCountBindingGetValue = null;
        // A single read of the field keeps the whole pass on the same model, even if setViewModel
        // runs meanwhile.
        AccountDeleteViewModel viewModel = this.viewModel;

        // each observed flow is (re)registered under its local field id before its value is read
        if ((dirtyFlags & 0x7ffffL) != 0) {

            // 0x60001 is 0x40000 (full invalidation) plus 0x20000 (new view model) plus 0x1 (this
            // value's own bit); each block below uses the same pattern with its own bit.
            if ((dirtyFlags & 0x60001L) != 0) {
                StateFlow<String> vmNoticePaidMediaBinding = null;
                if (viewModel != null) {
                    // read vm.noticePaidMediaBinding
                    vmNoticePaidMediaBinding = viewModel.getNoticePaidMediaBinding();
                }
                // Registers the flow under local field id 0, so its changes come back through
                // onFieldChange case 0; with a null view model the flow is null, and the text then
                // stays null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmNoticePaidMediaBinding);
                if (vmNoticePaidMediaBinding != null) {
                    vmNoticePaidMediaBindingGetValue = vmNoticePaidMediaBinding.getValue();
                }
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                StateFlow<Boolean> vmIsNoticeSubscriberCountVisible = null;
                if (viewModel != null) {
                    // read vm.isNoticeSubscriberCountVisible
                    vmIsNoticeSubscriberCountVisible = viewModel.isNoticeSubscriberCountVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmIsNoticeSubscriberCountVisible);
                // safeUnbox turns a missing flow or a null value into false, so a flag with no
                // data hides its layout with GONE.
                boolean subscriberCountVisible = ViewDataBinding.safeUnbox(vmIsNoticeSubscriberCountVisible != null ? vmIsNoticeSubscriberCountVisible.getValue() : null);
                if (subscriberCountVisible) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
                // A visibility flag maps to View.VISIBLE when true and View.GONE when false, so a
                // hidden layout takes up no space; the seven other visibility blocks work the same
                // way.
                vmIsNoticeSubscriberCountVisibleViewVISIBLEViewGONE = subscriberCountVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                StateFlow<String> vmNoticeWithdrawableBalanceBinding = null;
                if (viewModel != null) {
                    // read vm.noticeWithdrawableBalanceBinding
                    vmNoticeWithdrawableBalanceBinding = viewModel.getNoticeWithdrawableBalanceBinding();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmNoticeWithdrawableBalanceBinding);
                if (vmNoticeWithdrawableBalanceBinding != null) {
                    vmNoticeWithdrawableBalanceBindingGetValue = vmNoticeWithdrawableBalanceBinding.getValue();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                StateFlow<Boolean> vmIsNoticeFollowerCountVisible = null;
                if (viewModel != null) {
                    // read vm.isNoticeFollowerCountVisible
                    vmIsNoticeFollowerCountVisible = viewModel.isNoticeFollowerCountVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmIsNoticeFollowerCountVisible);
                boolean followerCountVisible = ViewDataBinding.safeUnbox(vmIsNoticeFollowerCountVisible != null ? vmIsNoticeFollowerCountVisible.getValue() : null);
                if (followerCountVisible) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
                vmIsNoticeFollowerCountVisibleViewVISIBLEViewGONE = followerCountVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                StateFlow<Boolean> vmIsNoticeMembershipPlansVisible = null;
                if (viewModel != null) {
                    // read vm.isNoticeMembershipPlansVisible
                    vmIsNoticeMembershipPlansVisible = viewModel.isNoticeMembershipPlansVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, vmIsNoticeMembershipPlansVisible);
                boolean membershipPlansVisible = ViewDataBinding.safeUnbox(vmIsNoticeMembershipPlansVisible != null ? vmIsNoticeMembershipPlansVisible.getValue() : null);
                if (membershipPlansVisible) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                vmIsNoticeMembershipPlansVisibleViewVISIBLEViewGONE = membershipPlansVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                StateFlow<String> vmNoticeSubscriberCountBinding = null;
                if (viewModel != null) {
                    // read vm.noticeSubscriberCountBinding
                    vmNoticeSubscriberCountBinding = viewModel.getNoticeSubscriberCountBinding();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, vmNoticeSubscriberCountBinding);
                if (vmNoticeSubscriberCountBinding != null) {
                    vmNoticeSubscriberCountBindingGetValue = vmNoticeSubscriberCountBinding.getValue();
                }
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                StateFlow<String> vmNoticeHeartRemainedBinding = null;
                if (viewModel != null) {
                    // read vm.noticeHeartRemainedBinding
                    vmNoticeHeartRemainedBinding = viewModel.getNoticeHeartRemainedBinding();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, vmNoticeHeartRemainedBinding);
                if (vmNoticeHeartRemainedBinding != null) {
                    vmNoticeHeartRemainedBindingGetValue = vmNoticeHeartRemainedBinding.getValue();
                }
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                StateFlow<Boolean> vmIsNoticePendingWithdrawAmountVisible = null;
                if (viewModel != null) {
                    // read vm.isNoticePendingWithdrawAmountVisible
                    vmIsNoticePendingWithdrawAmountVisible = viewModel.isNoticePendingWithdrawAmountVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, vmIsNoticePendingWithdrawAmountVisible);
                boolean pendingWithdrawAmountVisible = ViewDataBinding.safeUnbox(vmIsNoticePendingWithdrawAmountVisible != null ? vmIsNoticePendingWithdrawAmountVisible.getValue() : null);
                if (pendingWithdrawAmountVisible) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
                vmIsNoticePendingWithdrawAmountVisibleViewVISIBLEViewGONE = pendingWithdrawAmountVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                StateFlow<String> vmNoticeForCreatorDesc = null;
                if (viewModel != null) {
                    // read vm.noticeForCreatorDesc
                    vmNoticeForCreatorDesc = viewModel.getNoticeForCreatorDesc();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, vmNoticeForCreatorDesc);
                if (vmNoticeForCreatorDesc != null) {
                    vmNoticeForCreatorDescGetValue = vmNoticeForCreatorDesc.getValue();
                }
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                StateFlow<Boolean> vmIsConfirmedFlow = null;
                if (viewModel != null) {
                    // read vm.isConfirmed
                    vmIsConfirmedFlow = viewModel.isConfirmed();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, vmIsConfirmedFlow);
                // Unlike the visibility flags, this boolean is passed on as it is; with no view
                // model it is false.
                vmIsConfirmed = ViewDataBinding.safeUnbox(vmIsConfirmedFlow != null ? vmIsConfirmedFlow.getValue() : null);
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                StateFlow<Boolean> vmIsNoticeForCreatorVisible = null;
                if (viewModel != null) {
                    // read vm.isNoticeForCreatorVisible
                    vmIsNoticeForCreatorVisible = viewModel.isNoticeForCreatorVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, vmIsNoticeForCreatorVisible);
                boolean forCreatorVisible = ViewDataBinding.safeUnbox(vmIsNoticeForCreatorVisible != null ? vmIsNoticeForCreatorVisible.getValue() : null);
                if (forCreatorVisible) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
                vmIsNoticeForCreatorVisibleViewVISIBLEViewGONE = forCreatorVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                StateFlow<Boolean> vmIsNoticePaidMediaVisible = null;
                if (viewModel != null) {
                    // read vm.isNoticePaidMediaVisible
                    vmIsNoticePaidMediaVisible = viewModel.isNoticePaidMediaVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, vmIsNoticePaidMediaVisible);
                boolean paidMediaVisible = ViewDataBinding.safeUnbox(vmIsNoticePaidMediaVisible != null ? vmIsNoticePaidMediaVisible.getValue() : null);
                if (paidMediaVisible) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                vmIsNoticePaidMediaVisibleViewVISIBLEViewGONE = paidMediaVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                StateFlow<Boolean> vmIsDeleteButtonEnabledFlow = null;
                if (viewModel != null) {
                    // read vm.isDeleteButtonEnabled
                    vmIsDeleteButtonEnabledFlow = viewModel.isDeleteButtonEnabled();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, vmIsDeleteButtonEnabledFlow);
                // Also defaults to false, so deleteButton is disabled whenever the view model or
                // its flow is missing.
                vmIsDeleteButtonEnabled = ViewDataBinding.safeUnbox(vmIsDeleteButtonEnabledFlow != null ? vmIsDeleteButtonEnabledFlow.getValue() : null);
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                StateFlow<String> vmNoticePendingWithdrawAmountBinding = null;
                if (viewModel != null) {
                    // read vm.noticePendingWithdrawAmountBinding
                    vmNoticePendingWithdrawAmountBinding = viewModel.getNoticePendingWithdrawAmountBinding();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, vmNoticePendingWithdrawAmountBinding);
                if (vmNoticePendingWithdrawAmountBinding != null) {
                    vmNoticePendingWithdrawAmountBindingGetValue = vmNoticePendingWithdrawAmountBinding.getValue();
                }
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                StateFlow<Boolean> vmIsNoticeHeartRemainedVisible = null;
                if (viewModel != null) {
                    // read vm.isNoticeHeartRemainedVisible
                    vmIsNoticeHeartRemainedVisible = viewModel.isNoticeHeartRemainedVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, vmIsNoticeHeartRemainedVisible);
                boolean heartRemainedVisible = ViewDataBinding.safeUnbox(vmIsNoticeHeartRemainedVisible != null ? vmIsNoticeHeartRemainedVisible.getValue() : null);
                if (heartRemainedVisible) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
                vmIsNoticeHeartRemainedVisibleViewVISIBLEViewGONE = heartRemainedVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                StateFlow<Boolean> vmIsNoticeForFanVisible = null;
                if (viewModel != null) {
                    // read vm.isNoticeForFanVisible
                    vmIsNoticeForFanVisible = viewModel.isNoticeForFanVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, vmIsNoticeForFanVisible);
                boolean forFanVisible = ViewDataBinding.safeUnbox(vmIsNoticeForFanVisible != null ? vmIsNoticeForFanVisible.getValue() : null);
                if (forFanVisible) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
                vmIsNoticeForFanVisibleViewVISIBLEViewGONE = forFanVisible ? View.VISIBLE : View.GONE;
            }
            // Example: a follower-count change sets 0x10000. 0x10000 & 0x70000 is nonzero, so this
            // block runs, while each other block's own bit is clear and its 0x60000 part is zero,
            // so only this value is read again.
            if ((dirtyFlags & 0x70000L) != 0) {
                StateFlow<String> vmNoticeFollowerCountBinding = null;
                if (viewModel != null) {
                    // read vm.noticeFollowerCountBinding
                    vmNoticeFollowerCountBinding = viewModel.getNoticeFollowerCountBinding();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, vmNoticeFollowerCountBinding);
                if (vmNoticeFollowerCountBinding != null) {
                    vmNoticeFollowerCountBindingGetValue = vmNoticeFollowerCountBinding.getValue();
                }
            }
        }
        // From here each write checks the same mask as the read that produced its value, so a view
        // is only updated with a value read during this pass.
        if ((dirtyFlags & 0x60200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.confirmCheckbox, vmIsConfirmed);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
                // Runs on a new model or a full invalidation as well as on its own change, so the
                // enabled state always matches the current model.
                this.deleteButton.setEnabled(vmIsDeleteButtonEnabled);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            this.layoutFollowerCount.setVisibility(vmIsNoticeForFanVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // TextViewBindingAdapter.setText receives a text view together with a string that may be null; the other text
            // writes below pass their values the same way.
            TextViewBindingAdapter.setText(this.textFollowerCount, vmNoticeWithdrawableBalanceBindingGetValue);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            this.layoutHeartRemained.setVisibility(vmIsNoticePendingWithdrawAmountVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            TextViewBindingAdapter.setText(this.textHeartRemained, vmNoticePendingWithdrawAmountBindingGetValue);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            this.layoutCreator.setVisibility(vmIsNoticeFollowerCountVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            TextViewBindingAdapter.setText(this.textCreatorDesc, vmNoticeFollowerCountBindingGetValue);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            this.layoutWithdrawal.setVisibility(vmIsNoticeSubscriberCountVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            TextViewBindingAdapter.setText(this.textWithdrawal, vmNoticeSubscriberCountBindingGetValue);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            this.layoutSubscriber.setVisibility(vmIsNoticeHeartRemainedVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            TextViewBindingAdapter.setText(this.textSubscriber, vmNoticeHeartRemainedBindingGetValue);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            this.layoutMembership.setVisibility(vmIsNoticePaidMediaVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            TextViewBindingAdapter.setText(this.textMembership, vmNoticePaidMediaBindingGetValue);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            this.layoutPendingAmount.setVisibility(vmIsNoticeMembershipPlansVisibleViewVISIBLEViewGONE);
            // Both views take the same visibility from bit 0x10, so they always show or hide
            // together.
            this.noticeMembershipPlanList.setVisibility(vmIsNoticeMembershipPlansVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            this.layoutPaidMedia.setVisibility(vmIsNoticeForCreatorVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            // This is the last write; once the pass ends, mDirtyFlags stays at zero until a
            // handler, setViewModel or invalidateAll sets a bit again.
            TextViewBindingAdapter.setText(this.textPaidMedia, vmNoticeForCreatorDescGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
