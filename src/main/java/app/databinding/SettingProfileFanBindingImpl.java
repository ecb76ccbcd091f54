/*
 * Keeps a profile-edit screen's views in step with a SettingProfileFanViewModel. Each observable
 * the view model exposes is registered under a local slot from 0 to 17. When one changes, its
 * on...Changed handler sets bit 1<<slot in mDirtyFlags, and the base class schedules a rebind.
 * executeBindings then takes and clears those flags under the lock, re-reads only the observables
 * whose bits (or the view-model and full-invalidate bits) are set, and writes the results into the
 * views. Text typed into the nickname, username and bio fields flows back through
 * InverseBindingListeners into the view model's MutableLiveData, so those three texts are bound
 * both ways.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.ui.setting.editProfile.SettingProfileFanViewModel;

/**
 * Concrete binding that owns the dirty-flag bookkeeping and the view updates for the layout whose
 * view fields are declared in SettingProfileFanBinding.
 */
public class SettingProfileFanBindingImpl extends SettingProfileFanBinding{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The indices here must match the bindings[...] positions the constructor casts for the
        // title views, or the wrong view types would be cast.
        sViewsWithIds.put(R.id.nicknameTitle, 17);
        sViewsWithIds.put(R.id.usernameTitle, 18);
        sViewsWithIds.put(R.id.bioTitle, 19);
    }
    @NonNull
    public final AppCompatTextView bioLengthText;
    @NonNull
    public final AppCompatTextView usernameDescText;
    // Two-way binding: writes the edited nickname back into the view model
    public InverseBindingListener nicknameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text; this listener is attached only in the
            // full-invalidate pass of executeBindings, so it fires only after the first binding.
            String text = TextViewBindingAdapter.getTextString(SettingProfileFanBindingImpl.this.nicknameEditText);
            SettingProfileFanViewModel viewModel = SettingProfileFanBindingImpl.this.viewModel;
            // With no view model, or a null LiveData, the edit is dropped and nothing is stored.
            if (viewModel != null) {
                MutableLiveData<String> nicknameTextBinding = viewModel.getMutableNickname();
                if (nicknameTextBinding != null) {
                    // setValue marks slot 3 dirty through onNicknameTextChanged, and the resulting
                    // rebind writes the same text back to the field;
                    // TextViewBindingAdapter.setText leaves the view alone when the text is equal,
                    // so the round trip settles.
                    nicknameTextBinding.setValue(text);
                }
            }
        }
    };
    // Two-way binding: writes the edited username back into the view model
    public InverseBindingListener usernameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as the nickname listener, for the username field and slot 9.
            String text = TextViewBindingAdapter.getTextString(SettingProfileFanBindingImpl.this.usernameEditText);
            SettingProfileFanViewModel viewModel = SettingProfileFanBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> usernameTextBinding = viewModel.getMutableUsername();
                if (usernameTextBinding != null) {
                    // LiveData.setValue must run on the main thread; text watchers fire there, so
                    // this holds for edits made in the field.
                    usernameTextBinding.setValue(text);
                }
            }
        }
    };
    // Two-way binding: writes the edited bio back into the view model
    public InverseBindingListener bioAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for the bio field; the value written here re-enters through slot 5.
            String text = TextViewBindingAdapter.getTextString(SettingProfileFanBindingImpl.this.bioEditText);
            SettingProfileFanViewModel viewModel = SettingProfileFanBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> bioTextBinding = viewModel.getMutableBioLive();
                if (bioTextBinding != null) {
                    bioTextBinding.setValue(text);
                }
            }
        }
    };

    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it. Bits 0x1 to
     * 0x20000 stand for slots 0 to 17, 0x40000 for a new view model and 0x80000 for a full
     * invalidate; it is read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public SettingProfileFanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and collects 20 views into an array; the
        // second constructor casts each entry to its declared type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public SettingProfileFanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of local observable slots the base class keeps listeners for, matching
        // cases 0 to 17 in onFieldChange.
        super(bindingComponent, root, 18
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (to.valreza.android.ui.common.ThreeStatesConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (to.valreza.android.ui.common.ThreeStatesConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (to.valreza.android.ui.common.ThreeStatesConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // Clears the layout tags that mapBindings used to locate these views, now that they are
        // held in fields.
        this.addProfileImageButton.setTag(null);
        this.atSignIcon.setTag(null);
        this.bioAlertLayout.setTag(null);
        this.bioEditLayout.setTag(null);
        this.bioEditText.setTag(null);
        this.editableIcon.setTag(null);
        this.bioLengthText = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.bioLengthText.setTag(null);
        this.usernameDescText = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.usernameDescText.setTag(null);
        this.nicknameAlertLayout.setTag(null);
        this.nicknameClearButton.setTag(null);
        this.nicknameEditLayout.setTag(null);
        this.nicknameEditText.setTag(null);
        this.profileImage.setTag(null);
        this.swipeLayout.setTag(null);
        this.usernameAlertLayout.setTag(null);
        this.usernameEditLayout.setTag(null);
        this.usernameEditText.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Schedules a first pass with every block dirty, which also attaches the text watchers and
        // the bio length limit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80000 is part of every mask tested in
                // executeBindings, so any bits set earlier are covered by this full pass.
                mDirtyFlags = 0x80000L;
        }
        // requestRebind schedules executeBindings for later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is still waiting to be consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 50 is routed to setViewModel. Returning false for any other id tells
        // the caller this binding has no such variable, and the object is ignored.
        if (50 == variableId) {
            setViewModel((SettingProfileFanViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or
        // updateStateFlowRegistration in executeBindings, and each case casts to the type
        // registered in that slot. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
                case 0 :
                    return onUsernameAlertChanged((StateFlow<java.lang.String>) object, fieldId);
                case 1 :
                    return onNicknameAlertChanged((StateFlow<java.lang.String>) object, fieldId);
                case 2 :
                    return onAddProfileImageButtonVisibleChanged((LiveData<java.lang.Boolean>) object, fieldId);
                case 3 :
                    return onNicknameTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
                case 4 :
                    return onUsernameValidChanged((StateFlow<java.lang.Boolean>) object, fieldId);
                case 5 :
                    return onBioTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
                case 6 :
                    return onNicknameClearButtonVisibleChanged((LiveData<java.lang.Boolean>) object, fieldId);
                case 7 :
                    return onProfileImageVisibleChanged((LiveData<java.lang.Boolean>) object, fieldId);
                case 8 :
                    return onNicknameFocusChanged((StateFlow<java.lang.Boolean>) object, fieldId);
                case 9 :
                    return onUsernameTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
                case 10 :
                    return onBioLengthChanged((LiveData<java.lang.String>) object, fieldId);
                case 11 :
                    return onAtSignIconTintChanged((LiveData<java.lang.Integer>) object, fieldId);
                case 12 :
                    return onUsernameFocusChanged((StateFlow<java.lang.Boolean>) object, fieldId);
                case 13 :
                    return onUsernameEditableDescChanged((LiveData<java.lang.String>) object, fieldId);
                case 14 :
                    return onBioAlertChanged((StateFlow<java.lang.String>) object, fieldId);
                case 15 :
                    return onBioFocusChanged((StateFlow<java.lang.Boolean>) object, fieldId);
                case 16 :
                    return onUsernameEditableChanged((LiveData<java.lang.Boolean>) object, fieldId);
                case 17 :
                    return onUsernameBgTintChanged((LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onUsernameAlertChanged(StateFlow<java.lang.String> VmUsernameAlertFlow, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false and leaves the flags
        // unchanged. For example, a new value in the username alert flow sets 0x1, which selects
        // the username alert block on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNicknameAlertChanged(StateFlow<java.lang.String> VmNicknameAlertFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAddProfileImageButtonVisibleChanged(LiveData<java.lang.Boolean> VmIsAddProfileImageButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 2 maps to bit 0x4 (1<<2). Every handler below follows the same rule of
                    // bit = 1 << slot, so adding a slot means adding its bit to the masks in
                    // executeBindings.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNicknameTextChanged(MutableLiveData<java.lang.String> VmNicknameTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUsernameValidChanged(StateFlow<java.lang.Boolean> VmUsernameValidFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 4 (0x10) is the username validity flow, which is also part of the
                    // username error mask 0xc0011.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBioTextChanged(MutableLiveData<java.lang.String> VmBioTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNicknameClearButtonVisibleChanged(LiveData<java.lang.Boolean> VmIsNicknameClearButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProfileImageVisibleChanged(LiveData<java.lang.Boolean> VmIsProfileImageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBioLengthChanged(LiveData<java.lang.String> VmBioLengthBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 10 maps to 0x400 (1<<10); the handlers here are not in slot order, but
                    // each bit still matches its slot.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAtSignIconTintChanged(LiveData<java.lang.Integer> VmAtSignIconTintBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBioAlertChanged(StateFlow<java.lang.String> VmBioAlertFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBioFocusChanged(StateFlow<java.lang.Boolean> VmBioEditTextFocusedFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUsernameEditableChanged(LiveData<java.lang.Boolean> VmIsUsernameEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUsernameBgTintChanged(LiveData<java.lang.Integer> VmUsernameBgTintBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 17 maps to 0x20000, the highest observable bit; the next two bits are
                    // taken by the view model and full invalidation.
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUsernameEditableDescChanged(LiveData<java.lang.String> VmUsernameEditableDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 13 maps to 0x2000.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUsernameFocusChanged(StateFlow<java.lang.Boolean> VmUsernameEditTextFocusedFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 12 maps to 0x1000.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUsernameTextChanged(MutableLiveData<java.lang.String> VmUsernameTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 9 maps to 0x200.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNicknameFocusChanged(StateFlow<java.lang.Boolean> VmNicknameEditTextFocusedFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 8 maps to 0x100.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SettingProfileFanViewModel ViewModel) {
        // The field is set before the flag and the rebind request, so the next executeBindings
        // reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40000 is in every mask, so a new view model makes every block re-read and
            // re-register its observable. This moves all 18 slot listeners onto the new model's
            // objects, or detaches them when the model is null.
            mDirtyFlags |= 0x40000L;
        }
        // Notifies observers of this binding that variable 50 changed.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so every read below goes against one model instance even if setViewModel
        // runs in between.
        SettingProfileFanViewModel viewModel = this.viewModel;
        // These defaults stand in for any block that is skipped. Their values never reach a view,
        // because each write below is guarded by the same mask as the block that computes it.
        String usernameAlert = null;
        boolean usernameAlertShown = false;
        int usernameAlertVisibility = 0;
        String nicknameAlert = null;
        boolean nicknameAlertShown = false;
        int nicknameAlertVisibility = 0;
        int addProfileImageButtonVisibility = 0;
        String nicknameText = null;
        String bioText = null;
        int nicknameClearButtonVisibility = 0;
        int profileImageVisibility = 0;
        boolean nicknameFocused = false;
        String usernameText = null;
        String bioLength = null;
        int atSignIconTint = 0;
        boolean usernameFocused = false;
        String usernameEditableDesc = null;
        String bioAlert = null;
        boolean bioAlertShown = false;
        int bioAlertVisibility = 0;
        boolean bioFocused = false;
        boolean usernameEditable = false;
        int usernameBgTint = 0;

        // 0xfffff covers bits 0 to 19, the only bits stored in mDirtyFlags; the higher bits are
        // set only inside this method as branch markers.
        if ((dirtyFlags & 0xfffffL) != 0) {
            // The mask joins slot 0, slot 4, the view model and full invalidation. A change in
            // username validity (0x10) therefore re-reads the alert as well, because the error
            // state depends on both.
            if ((dirtyFlags & 0xc0011L) != 0) {
                StateFlow<String> usernameAlertFlow = viewModel != null ? viewModel.getUsernameAlert() : null;
                // Points slot 0's listener at the current flow, or clears it when the flow is
                // null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, usernameAlertFlow);
                usernameAlert = usernameAlertFlow != null ? usernameAlertFlow.getValue() : null;
                usernameAlertShown = usernameAlert != null;
                // 0x400000 marks that the username validity has to be read below
                dirtyFlags |= usernameAlertShown ? 0x800000L : 0x400000L;
                if ((dirtyFlags & 0xc0001L) != 0) {
                    dirtyFlags |= usernameAlertShown ? 0x8000000L : 0x4000000L;
                }
                // Example: with bit 0x1 dirty and a null alert the result is GONE, and with a
                // non-null alert it is VISIBLE. When only 0x10 started the block the result is
                // VISIBLE, but it is not applied, because the matching write checks 0xc0001.
                usernameAlertVisibility = ((dirtyFlags & 0xc0001L) != 0 && !usernameAlertShown) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                StateFlow<String> nicknameAlertFlow = viewModel != null ? viewModel.getNicknameAlert() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, nicknameAlertFlow);
                nicknameAlert = nicknameAlertFlow != null ? nicknameAlertFlow.getValue() : null;
                nicknameAlertShown = nicknameAlert != null;
                dirtyFlags |= nicknameAlertShown ? 0x2000000L : 0x1000000L;
                // Any non-null alert, even an empty string, shows the nickname alert.
                nicknameAlertVisibility = nicknameAlertShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                LiveData<Boolean> addProfileImageButtonVisible = viewModel != null ? viewModel.isAddProfileImageButtonVisible() : null;
                updateLiveDataRegistration(2, addProfileImageButtonVisible);
                // safeUnbox turns null (no model, no LiveData, or no value yet) into false, so the
                // button is GONE until the model reports true.
                boolean visible = ViewDataBinding.safeUnbox(addProfileImageButtonVisible != null ? addProfileImageButtonVisible.getValue() : null);
                dirtyFlags |= visible ? 0x200000000L : 0x100000000L;
                addProfileImageButtonVisibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                LiveData<String> nicknameTextBinding = viewModel != null ? viewModel.getMutableNickname() : null;
                // Slot 3 here must stay in step with case 3 in onFieldChange, which casts to
                // MutableLiveData<String>.
                updateLiveDataRegistration(3, nicknameTextBinding);
                nicknameText = nicknameTextBinding != null ? nicknameTextBinding.getValue() : null;
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                LiveData<String> bioTextBinding = viewModel != null ? viewModel.getMutableBioLive() : null;
                updateLiveDataRegistration(5, bioTextBinding);
                bioText = bioTextBinding != null ? bioTextBinding.getValue() : null;
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                LiveData<Boolean> nicknameClearButtonVisible = viewModel != null ? viewModel.isNicknameClearButtonVisible() : null;
                updateLiveDataRegistration(6, nicknameClearButtonVisible);
                boolean visible = ViewDataBinding.safeUnbox(nicknameClearButtonVisible != null ? nicknameClearButtonVisible.getValue() : null);
                dirtyFlags |= visible ? 0x80000000L : 0x40000000L;
                nicknameClearButtonVisibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                LiveData<Boolean> profileImageVisible = viewModel != null ? viewModel.isProfileImageVisible() : null;
                updateLiveDataRegistration(7, profileImageVisible);
                boolean visible = ViewDataBinding.safeUnbox(profileImageVisible != null ? profileImageVisible.getValue() : null);
                dirtyFlags |= visible ? 0x200000L : 0x100000L;
                profileImageVisibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                StateFlow<Boolean> nicknameFocusedFlow = viewModel != null ? viewModel.getNicknameFocused() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, nicknameFocusedFlow);
                // A missing flow or value unboxes to false, so the field is not shown as filled.
                nicknameFocused = ViewDataBinding.safeUnbox(nicknameFocusedFlow != null ? nicknameFocusedFlow.getValue() : null);
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                LiveData<String> usernameTextBinding = viewModel != null ? viewModel.getMutableUsername() : null;
                updateLiveDataRegistration(9, usernameTextBinding);
                usernameText = usernameTextBinding != null ? usernameTextBinding.getValue() : null;
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                LiveData<String> bioLengthBinding = viewModel != null ? viewModel.getBioLengthText() : null;
                updateLiveDataRegistration(10, bioLengthBinding);
                bioLength = bioLengthBinding != null ? bioLengthBinding.getValue() : null;
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                LiveData<Integer> atSignIconTintBinding = viewModel != null ? viewModel.getAtSignIconTint() : null;
                updateLiveDataRegistration(11, atSignIconTintBinding);
                // colorRes holds a color resource id, and a null value unboxes to 0. getColor
                // resolves it against the root view's context, so the current theme and
                // configuration apply.
                int colorRes = ViewDataBinding.safeUnbox(atSignIconTintBinding != null ? atSignIconTintBinding.getValue() : null);
                atSignIconTint = ContextCompat.getColor(getRoot().getContext(), colorRes);
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                StateFlow<Boolean> usernameFocusedFlow = viewModel != null ? viewModel.getUsernameFocused() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, usernameFocusedFlow);
                usernameFocused = ViewDataBinding.safeUnbox(usernameFocusedFlow != null ? usernameFocusedFlow.getValue() : null);
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                LiveData<String> usernameEditableDescData = viewModel != null ? viewModel.getUsernameDesc() : null;
                updateLiveDataRegistration(13, usernameEditableDescData);
                usernameEditableDesc = usernameEditableDescData != null ? usernameEditableDescData.getValue() : null;
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                StateFlow<String> bioAlertFlow = viewModel != null ? viewModel.getBioProhibitedAlert() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, bioAlertFlow);
                bioAlert = bioAlertFlow != null ? bioAlertFlow.getValue() : null;
                bioAlertShown = bioAlert != null;
                dirtyFlags |= bioAlertShown ? 0x20000000L : 0x10000000L;
                // Same rule as the nickname alert: a non-null alert is shown, and null hides it.
                bioAlertVisibility = bioAlertShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                StateFlow<Boolean> bioFocusedFlow = viewModel != null ? viewModel.getBioFocused() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, bioFocusedFlow);
                bioFocused = ViewDataBinding.safeUnbox(bioFocusedFlow != null ? bioFocusedFlow.getValue() : null);
            }
            // 0xd0000 is slot 16 plus the view-model and full-invalidate bits.
            if ((dirtyFlags & 0xd0000L) != 0) {
                LiveData<Boolean> usernameEditableData = viewModel != null ? viewModel.getUsernameEditable() : null;
                updateLiveDataRegistration(16, usernameEditableData);
                // Null unboxes to false, so the username field stays disabled until the model
                // reports true.
                usernameEditable = ViewDataBinding.safeUnbox(usernameEditableData != null ? usernameEditableData.getValue() : null);
            }
            if ((dirtyFlags & 0xe0000L) != 0) {
                LiveData<Integer> usernameBgTintBinding = viewModel != null ? viewModel.getUsernameBgTint() : null;
                updateLiveDataRegistration(17, usernameBgTintBinding);
                int colorRes = ViewDataBinding.safeUnbox(usernameBgTintBinding != null ? usernameBgTintBinding.getValue() : null);
                usernameBgTint = ContextCompat.getColor(getRoot().getContext(), colorRes);
            }
        }
        // The username field shows an error when there is an alert, otherwise when the username isn't valid
        boolean usernameError = false;
        // Set only when the username block ran and no alert is shown, so the validity flow is
        // registered and read only then. Example: a null alert with valid false gives
        // usernameError true, and with valid true it gives false.
        if ((dirtyFlags & 0x400000L) != 0) {
            StateFlow<Boolean> usernameValidFlow = viewModel != null ? viewModel.getUsernameEnabled() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, usernameValidFlow);
            usernameError = !ViewDataBinding.safeUnbox(usernameValidFlow != null ? usernameValidFlow.getValue() : null);
        }
        // Captured once so the same condition guards both the error result and the setStateError
        // write.
        long usernameErrorFlags = dirtyFlags & 0xc0011L;
        if (usernameErrorFlags != 0) {
            // An alert forces the error state whatever the validity flow last said; in that case
            // the flow was not read in this pass.
            if (usernameAlertShown) {
                usernameError = true;
            }
        } else {
            // When no username bit was dirty the value is thrown away; the view keeps its current
            // state because the write below is skipped too.
            usernameError = false;
        }

        if ((dirtyFlags & 0xc0004L) != 0) {
            this.addProfileImageButton.setVisibility(addProfileImageButtonVisibility);
        }
        // setImageTintList needs API 21, so on older devices the at-sign icon keeps its own tint.
        if ((dirtyFlags & 0xc0800L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.atSignIcon.setImageTintList(Converters.convertColorToColorStateList(atSignIconTint));
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            TextViewBindingAdapter.setText(this.bioAlertLayout, bioAlert);
            this.bioAlertLayout.setVisibility(bioAlertVisibility);
            // The bio field is in the error state exactly when its alert is non-null.
            this.bioEditLayout.setStateError(bioAlertShown);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            this.bioEditLayout.setStateFilled(bioFocused);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            TextViewBindingAdapter.setText(this.bioEditText, bioText);
        }
        // Runs only on full invalidation, not when the view model changes. It limits the bio to
        // 200 characters and attaches the three inverse listeners, so edits start flowing back to
        // the model only after the first pass.
        if ((dirtyFlags & 0x80000L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.bioEditText, 200);
            TextViewBindingAdapter.setTextWatcher(this.bioEditText, null, null, null, bioAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nicknameEditText, null, null, null, nicknameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.usernameEditText, null, null, null, usernameAttrChanged);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            // The editable icon and the profile image share one visibility, taken from
            // isProfileImageVisible.
            this.editableIcon.setVisibility(profileImageVisibility);
            this.profileImage.setVisibility(profileImageVisibility);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            TextViewBindingAdapter.setText(this.bioLengthText, usernameEditableDesc);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            TextViewBindingAdapter.setText(this.usernameDescText, bioLength);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameAlertLayout, nicknameAlert);
            this.nicknameAlertLayout.setVisibility(nicknameAlertVisibility);
            this.nicknameEditLayout.setStateError(nicknameAlertShown);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            this.nicknameClearButton.setVisibility(nicknameClearButtonVisibility);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            // The filled state follows the nickname focus flow; false when the flow or value is
            // missing.
            this.nicknameEditLayout.setStateFilled(nicknameFocused);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameEditText, nicknameText);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            TextViewBindingAdapter.setText(this.usernameAlertLayout, usernameAlert);
            this.usernameAlertLayout.setVisibility(usernameAlertVisibility);
        }
        // Background tint lists need API 21, as with the icon tint above.
        if ((dirtyFlags & 0xe0000L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.usernameEditLayout.setBackgroundTintList(Converters.convertColorToColorStateList(usernameBgTint));
        }
        if (usernameErrorFlags != 0) {
            // Example: alert "x" leads to an error; with no alert and valid false it is still an
            // error; with no alert and valid true it is cleared.
            this.usernameEditLayout.setStateError(usernameError);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            // The filled state follows the username focus flow.
            this.usernameEditLayout.setStateFilled(usernameFocused);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            TextViewBindingAdapter.setText(this.usernameEditText, usernameText);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            // Applied whenever slot 16 or the model changes, so an edit can be locked out while
            // text is present.
            this.usernameEditText.setEnabled(usernameEditable);
        }
    }
}
