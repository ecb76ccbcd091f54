/*
 * Links the free-plan message settings form to a MembershipFreePlanDesignViewModel in both
 * directions. The constructor takes its views from a 16-slot bindings array, sets the
 * initial-binding bit and asks for a rebind. After that, setViewModel and the LiveData change callbacks
 * set bits in mDirtyFlags. executeBindings takes a snapshot of those bits and clears them,
 * re-reads only the LiveData each bit covers, re-registers observers on them, and pushes the
 * values into the radios, switch, text fields, labels, row visibility and submit button. Three
 * InverseBindingListeners, attached on the initial pass, carry user edits of the fee, the message
 * count and the switch back into the view model's MutableLiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.membership.management.MembershipFreePlanDesignViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentMembershipFreePlanDesignBindingImpl extends FragmentMembershipFreePlanDesignBinding {

    /**
     * There are no included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block below; it maps view ids to bindings-array slots for views that
     * are found by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SwitchCompat paidMessageSwitch;

    @NonNull
    public final LinearLayoutCompat paidMessageRow;

    @NonNull
    public final TextView freeMessageCountLabel;

    @NonNull
    public final TextView paidMessageFeeLabel;

    @NonNull
    public final LinearLayoutCompat paidMessageFeeRow;

    // Bits 0x1-0x100 track the observed LiveData fields, 0x200 the view model, 0x400 the initial binding
    public long mDirtyFlags = -1L;

    /**
     * The 16 is the length of the bindings array; slots 0 to 15 are all read by the other
     * constructor.
     */
    public FragmentMembershipFreePlanDesignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public FragmentMembershipFreePlanDesignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable local fields, slots 0 to 8, which
        // updateLiveDataRegistration and onFieldChange use. The base class gets its views from
        // slots 3, 4, 6 and 9 to 15.
        super(bindingComponent, root, 9
                , (AppCompatRadioButton) bindings[9]
                , (LinearLayoutCompat) bindings[12]
                , (EditText) bindings[6]
                , (AppCompatImageView) bindings[14]
                , (TextView) bindings[15]
                , (AppCompatRadioButton) bindings[3]
                , (EditText) bindings[4]
                , (TextView) bindings[13]
                , (MaterialButton) bindings[10]
                , (Toolbar) bindings[11]
                );

        // Each view found by tag has its tag cleared once it is stored; the id-mapped views in
        // slots 11 to 15 get no such call.
        this.freeMessageRadio.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.paidMessageSwitch = (SwitchCompat) bindings[1];
        this.paidMessageSwitch.setTag(null);

        this.paidMessageRow = (LinearLayoutCompat) bindings[2];
        this.paidMessageRow.setTag(null);

        this.freeMessageCountLabel = (TextView) bindings[5];
        this.freeMessageCountLabel.setTag(null);

        this.paidMessageFeeLabel = (TextView) bindings[7];
        this.paidMessageFeeLabel.setTag(null);

        this.paidMessageFeeRow = (LinearLayoutCompat) bindings[8];
        this.paidMessageFeeRow.setTag(null);

        this.paidMessageFee.setTag(null);
        this.paidMessageRadio.setTag(null);
        this.serviceMessageCount.setTag(null);
        this.submitButton.setTag(null);

        // setRootTag links the root back to this binding. invalidateAll then replaces the starting
        // value of -1 with the 0x400 bit alone and schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    // Static accessor used by the switch's inverse binding listener
    public static SwitchCompat getPaidMessageSwitch(FragmentMembershipFreePlanDesignBindingImpl binding) {
        return binding.paidMessageSwitch;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // therefore sets its bit again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm may be null; every LiveData lookup below then yields null, and each view gets the
        // null, false or GONE default.
        MembershipFreePlanDesignViewModel viewModel = this.viewModel;
        String vmFreeMsgCountTextGetValue;
        String vmDmPriceAlertGetValue;
        boolean vmIsPaidMessageGetValue;
        boolean vmIsDmAllowedGetValue;
        int vmIsDmAllowedVisibility;
        String vmFreeMsgCountHintGetValue;
        String vmDmPriceHintGetValue;
        int vmDmPriceAlertVisibility;
        String vmFreeMsgCountAlertGetValue;
        boolean vmIsPaidMessageGetValueInverse;
        String vmDmPriceTextGetValue;
        int vmFreeMsgCountAlertVisibility;
        boolean vmIsSubmitInProcessGetValueInverse;

        // 0x7ff covers every tracked bit. Each inner mask combines one LiveData bit with 0x200 and
        // 0x400. For example, 0x601 is 0x400 | 0x200 | 0x1, so the free message text is re-read
        // after its own change, after a new vm, or on the initial pass.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                MutableLiveData<String> vmFreeMsgCountText = (viewModel != null) ? viewModel.getFreeMsgCountText() : null;
                // Registering again on each pass moves the observer from the previous vm's
                // LiveData to the current one, or drops it when the lookup returns null.
                updateLiveDataRegistration(0, vmFreeMsgCountText);
                vmFreeMsgCountTextGetValue = (vmFreeMsgCountText != null) ? vmFreeMsgCountText.getValue() : null;
            } else {
                vmFreeMsgCountTextGetValue = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<String> vmFreeMsgCountAlert = (viewModel != null) ? viewModel.getFreeMsgAlertLive() : null;
                updateLiveDataRegistration(1, vmFreeMsgCountAlert);
                vmFreeMsgCountAlertGetValue = (vmFreeMsgCountAlert != null) ? vmFreeMsgCountAlert.getValue() : null;
                boolean hasFreeMsgCountAlert = vmFreeMsgCountAlertGetValue != null;
                dirtyFlags |= hasFreeMsgCountAlert ? 0x4000L : 0x2000L;
                // A non-null alert string makes the label visible. Null, including when there is
                // no vm, hides it with GONE rather than INVISIBLE, so the label also gives up its
                // layout space.
                vmFreeMsgCountAlertVisibility = hasFreeMsgCountAlert ? View.VISIBLE : View.GONE;
            } else {
                vmFreeMsgCountAlertGetValue = null;
                vmFreeMsgCountAlertVisibility = 0;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<String> vmDmPriceAlert = (viewModel != null) ? viewModel.getDmPriceAlertLive() : null;
                updateLiveDataRegistration(2, vmDmPriceAlert);
                vmDmPriceAlertGetValue = (vmDmPriceAlert != null) ? vmDmPriceAlert.getValue() : null;
                boolean hasDmPriceAlert = vmDmPriceAlertGetValue != null;
                dirtyFlags |= hasDmPriceAlert ? 0x10000L : 0x8000L;
                vmDmPriceAlertVisibility = hasDmPriceAlert ? View.VISIBLE : View.GONE;
            } else {
                vmDmPriceAlertGetValue = null;
                vmDmPriceAlertVisibility = 0;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                MutableLiveData<String> vmDmPriceText = (viewModel != null) ? viewModel.getDmPriceText() : null;
                updateLiveDataRegistration(3, vmDmPriceText);
                vmDmPriceTextGetValue = (vmDmPriceText != null) ? vmDmPriceText.getValue() : null;
            } else {
                vmDmPriceTextGetValue = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<Boolean> vmIsPaidMessage = (viewModel != null) ? viewModel.getHasDmPriceLive() : null;
                updateLiveDataRegistration(4, vmIsPaidMessage);
                // safeUnbox turns a null Boolean into false. With no value yet, the paid radio is
                // unchecked and the free radio, which gets the inverse, is checked.
                vmIsPaidMessageGetValue = ViewDataBinding.safeUnbox((vmIsPaidMessage != null) ? vmIsPaidMessage.getValue() : null);
                vmIsPaidMessageGetValueInverse = ViewDataBinding.safeUnbox(Boolean.valueOf(!vmIsPaidMessageGetValue));
            } else {
                vmIsPaidMessageGetValue = false;
                vmIsPaidMessageGetValueInverse = false;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                MutableLiveData<Boolean> vmIsDmAllowed = (viewModel != null) ? viewModel.isAllowDm() : null;
                updateLiveDataRegistration(5, vmIsDmAllowed);
                vmIsDmAllowedGetValue = ViewDataBinding.safeUnbox((vmIsDmAllowed != null) ? vmIsDmAllowed.getValue() : null);
                dirtyFlags |= vmIsDmAllowedGetValue ? 0x1000L : 0x800L;
                // This one visibility value is applied to both paid message rows below. For
                // example, an isDmAllowed value of null unboxes to false, which hides both rows
                // and leaves the switch unchecked.
                vmIsDmAllowedVisibility = vmIsDmAllowedGetValue ? View.VISIBLE : View.GONE;
            } else {
                vmIsDmAllowedGetValue = false;
                vmIsDmAllowedVisibility = 0;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<Boolean> vmIsSubmitInProcess = (viewModel != null) ? viewModel.isLoadingLive() : null;
                updateLiveDataRegistration(6, vmIsSubmitInProcess);
                // Inverted so the submit button is enabled only while the loading value is not
                // true; a null loading value unboxes to false and leaves the button enabled.
                vmIsSubmitInProcessGetValueInverse = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(
                        (vmIsSubmitInProcess != null) ? vmIsSubmitInProcess.getValue() : null)));
            } else {
                vmIsSubmitInProcessGetValueInverse = false;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<String> vmFreeMsgCountHint = (viewModel != null) ? viewModel.getFreeMsgRangeText() : null;
                updateLiveDataRegistration(7, vmFreeMsgCountHint);
                vmFreeMsgCountHintGetValue = (vmFreeMsgCountHint != null) ? vmFreeMsgCountHint.getValue() : null;
            } else {
                vmFreeMsgCountHintGetValue = null;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<String> vmDmPriceHint = (viewModel != null) ? viewModel.getDmPriceRangeText() : null;
                updateLiveDataRegistration(8, vmDmPriceHint);
                vmDmPriceHintGetValue = (vmDmPriceHint != null) ? vmDmPriceHint.getValue() : null;
            } else {
                vmDmPriceHintGetValue = null;
            }
        } else {
            // With no bits set, these defaults only satisfy definite assignment. Every view write
            // below is gated by a mask that is also zero here, so no view is touched.
            vmDmPriceHintGetValue = null;
            vmIsDmAllowedGetValue = false;
            vmIsDmAllowedVisibility = 0;
            vmFreeMsgCountTextGetValue = null;
            vmDmPriceAlertGetValue = null;
            vmFreeMsgCountAlertGetValue = null;
            vmFreeMsgCountAlertVisibility = 0;
            vmFreeMsgCountHintGetValue = null;
            vmIsPaidMessageGetValueInverse = false;
            vmDmPriceAlertVisibility = 0;
            vmIsSubmitInProcessGetValueInverse = false;
            vmIsPaidMessageGetValue = false;
            vmDmPriceTextGetValue = null;
        }
        // The two radios always receive opposite values taken from the same LiveData read.
        if ((dirtyFlags & 0x610L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.freeMessageRadio, vmIsPaidMessageGetValueInverse);
            CompoundButtonBindingAdapter.setChecked(this.paidMessageRadio, vmIsPaidMessageGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.paidMessageSwitch, vmIsDmAllowedGetValue);
            this.paidMessageRow.setVisibility(vmIsDmAllowedVisibility);
            this.paidMessageFeeRow.setVisibility(vmIsDmAllowedVisibility);
        }
        // Listeners are attached only when the 0x400 bit is set, that is on the first pass and
        // after invalidateAll. A new vm (0x200) keeps the same listeners, which read this.vm when
        // an event fires.
        if ((dirtyFlags & 0x400L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.paidMessageSwitch, null, switchCheckedListener);
            // Only the after-change slot is filled, with the inverse listener; the before-change
            // and on-change callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.paidMessageFee, null, null, null, feeTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.serviceMessageCount, null, null, null, messageCountTextWatcher);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.freeMessageCountLabel, vmFreeMsgCountAlertGetValue);
            this.freeMessageCountLabel.setVisibility(vmFreeMsgCountAlertVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.paidMessageFeeLabel, vmDmPriceAlertGetValue);
            this.paidMessageFeeLabel.setVisibility(vmDmPriceAlertVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.paidMessageFee, vmDmPriceTextGetValue);
        }
        // The mask 0x700 is 0x400 | 0x200 | 0x100, the bit for the dm price hint.
        if ((dirtyFlags & 0x700L) != 0) {
            this.paidMessageFee.setHint(vmDmPriceHintGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.serviceMessageCount, vmFreeMsgCountTextGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.serviceMessageCount.setHint(vmFreeMsgCountHintGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.submitButton.setEnabled(vmIsSubmitInProcessGetValueInverse);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending per-field bits are dropped. Nothing is
            // lost, because 0x400 is part of every mask and refreshes every view anyway.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so case n maps to dirty
        // bit 1 << n. Unknown ids return false and cause no rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeVmFreeMsgCountText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeVmFreeMsgCountAlert((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeVmDmPriceAlert((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeVmDmPriceText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeVmIsPaidMessage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 5 :
            return onChangeVmIsDmAllowed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 6 :
            return onChangeVmIsSubmitInProcess((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 7 :
            return onChangeVmFreeMsgCountHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        case 8 :
            return onChangeVmDmPriceHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmFreeMsgCountText(androidx.lifecycle.MutableLiveData<java.lang.String> vmFreeMsgCountText, int fieldId) {
        // LiveData changes arrive with field id 0. Returning true makes the base class request a
        // rebind, and that pass picks up the 0x1 bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmFreeMsgCountAlert(androidx.lifecycle.LiveData<java.lang.String> vmFreeMsgCountAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmDmPriceAlert(androidx.lifecycle.LiveData<java.lang.String> vmDmPriceAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmDmPriceText(androidx.lifecycle.MutableLiveData<java.lang.String> vmDmPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsPaidMessage(androidx.lifecycle.LiveData<java.lang.Boolean> vmIsPaidMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsDmAllowed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsDmAllowed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsSubmitInProcess(androidx.lifecycle.LiveData<java.lang.Boolean> vmIsSubmitInProcess, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmFreeMsgCountHint(androidx.lifecycle.LiveData<java.lang.String> vmFreeMsgCountHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is the highest observed slot; its bit 0x100 is the last one in the LiveData range.
     */
    public final boolean onChangeVmDmPriceHint(androidx.lifecycle.LiveData<java.lang.String> vmDmPriceHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        // Returns false for any other id, so the caller can tell that this layout has no such
        // variable.
        boolean variableSet = true;
        // 50 is the variable id of vm
        if (50 == variableId) {
            setViewModel((MembershipFreePlanDesignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MembershipFreePlanDesignViewModel vm) {
        this.viewModel = vm;
        // Bit 0x200 is part of every per-field mask, so the next pass re-reads all nine LiveData
        // from the new vm without attaching the listeners again.
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding under the same id that setVariable checks, then
        // schedules the pass.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    static {
        // Slots 11 to 15 hold views found by resource id. None of these views receives a bound
        // value in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.messageSettingTitle, 12);
        sViewsWithIds.put(R.id.serviceMessageCountUnit, 13);
        sViewsWithIds.put(R.id.paidMessageFeeIcon, 14);
        sViewsWithIds.put(R.id.paidMessageFeeUnit, 15);
    }
    // Listener Stub Implementations
        public InverseBindingListener feeTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the fee field's text back to vm.dmPriceText
                java.lang.String paidMessageFeeText = TextViewBindingAdapter.getTextString(FragmentMembershipFreePlanDesignBindingImpl.this.paidMessageFee);
                // vm is read when the event fires, so an edit made while no vm is set is dropped;
                // a missing LiveData is skipped the same way.
                MembershipFreePlanDesignViewModel vm = FragmentMembershipFreePlanDesignBindingImpl.this.viewModel;
                boolean vmNonNull = (vm) != (null);
                if ((vmNonNull != false)) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmDmPriceText = vm.getDmPriceText();
                    if ((vmDmPriceText != null)) {
                        // setValue must run on the main thread, which holds for a text-change
                        // callback. The new value lands in the LiveData observed in slot 3.
                        vmDmPriceText.setValue(paidMessageFeeText);
                    }
                }
            }
        };
        public InverseBindingListener messageCountTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the message count field's text back to vm.freeMsgCountText
                java.lang.String serviceMessageCountText = TextViewBindingAdapter.getTextString(FragmentMembershipFreePlanDesignBindingImpl.this.serviceMessageCount);
                MembershipFreePlanDesignViewModel vm = FragmentMembershipFreePlanDesignBindingImpl.this.viewModel;
                boolean vmNonNull = (vm) != (null);
                if ((vmNonNull != false)) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmFreeMsgCountText = vm.getFreeMsgCountText();
                    if ((vmFreeMsgCountText != null)) {
                        // Same path as the fee listener, but it writes to the LiveData observed in
                        // slot 0.
                        vmFreeMsgCountText.setValue(serviceMessageCountText);
                    }
                }
            }
        };
        public InverseBindingListener switchCheckedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the switch state back to vm.isDmAllowed
                boolean paidMessageSwitchChecked = getPaidMessageSwitch(FragmentMembershipFreePlanDesignBindingImpl.this).isChecked();
                MembershipFreePlanDesignViewModel vm = FragmentMembershipFreePlanDesignBindingImpl.this.viewModel;
                boolean vmNonNull = (vm) != (null);
                if ((vmNonNull != false)) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsDmAllowed = vm.isAllowDm();
                    if ((vmIsDmAllowed != null)) {
                        // Autoboxes the checked state. When the change is observed, bit 0x20 feeds
                        // it back through setChecked and the visibility of both paid rows.
                        vmIsDmAllowed.setValue(paidMessageSwitchChecked);
                    }
                }
            }
        };
}
