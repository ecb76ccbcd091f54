/*
 * Binds the withdraw confirmation dialog. It shows the account holder, account number, bank name,
 * bank country, home address and phone texts from a state flow's current value, shows or hides
 * four row layouts, and routes the cancel and confirm buttons to an intent listener. Setters and
 * flow changes set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose inputs changed. Both buttons
 * use ClickHandler callbacks that call back into onInternalClick with their source id, and the
 * listener is looked up at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import callback.ClickListener;

/**
 * Implementing ClickHandler.OnClickListener lets one onInternalClick serve both buttons, which it
 * tells apart by the id each ClickHandler was built with.
 */
public class WithdrawInputConfirmDialogBindingImpl extends WithdrawInputConfirmDialogBinding implements ClickListener.ClickHandler {

    /**
     * With no included layouts and no id-only views, mapBindings finds views only through their
     * binding tags.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Index 0 of the bindings array is the layout root, which has no named field in the parent
     * class, so it is kept here.
     */
    @NonNull
    public final LinearLayoutCompat mboundView0;
    /**
     * The rows at indices 7 and 9 have no parent field either; executeBindings drives them from
     * the home address flag and the phone number flag.
     */
    @NonNull
    public final LinearLayoutCompat mboundView7;
    @NonNull
    public final LinearLayoutCompat mboundView9;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public WithdrawInputConfirmDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 13 views, indices 0 to 12, which the
        // other constructor casts to the layout's view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public WithdrawInputConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the state flow is observed, at local
        // field id 0. The indices follow the parent constructor's parameter order rather than
        // layout order, so index 1 comes first and index 6 second.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to find each view, so they stay off the
        // views once the binding exists.
        this.accountHolder.setTag(null);
        this.accountNumber.setTag(null);
        this.bankCountry.setTag(null);
        this.bankCountryLayout.setTag(null);
        this.bankName.setTag(null);
        this.bankNameLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.homeAddress.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
        this.mboundView9.setTag(null);
        this.phoneNumber.setTag(null);
        // Records this binding on the root view, so a later lookup from that root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 2);
        // Marks a full bind as pending, so the first executeBindings applies both the texts and
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits rather than OR-ing with them; 0x4 by itself passes
                // both the 0x5 test for state-derived views and the 0x4 test for click listeners
                // in executeBindings.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves both fields untouched, so the caller knows this
        // binding has no such variable.
        if (45 == variableId) {
            setUiStateFlow((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog.WithdrawInputConfirmDialogUiState>) variable);
        }
        else if (13 == variableId) {
            setIntentListener((to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog.WithdrawInputConfirmDialogIntentListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiStateFlow(@Nullable kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog.WithdrawInputConfirmDialogUiState> UiStateFlow) {
        // Registers the flow as local field 0, so its emissions reach onFieldChange with
        // localFieldId 0 and onChangeUiStateFlow marks bit 0x1.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, UiStateFlow);
        this.mUiStateFlow = UiStateFlow;
        synchronized(this) {
            // Bit 0x1 alone redoes every text and visibility, because executeBindings tests it
            // through the mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setIntentListener(@Nullable to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog.WithdrawInputConfirmDialogIntentListener IntentListener) {
        this.mIntentListener = IntentListener;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x2; a new listener still takes effect
            // because onInternalClick reads the field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so any other id reports no change.
                return onChangeUiStateFlow((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog.WithdrawInputConfirmDialogUiState>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUiStateFlow(kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog.WithdrawInputConfirmDialogUiState> UiStateFlow, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change mattered, so a rebind follows.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a change arriving during binding
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiStateFlowAccountNumberText = null;
        boolean uiStateFlowBankCountryLayoutVisible = false;
        java.lang.String uiStateFlowPhoneNumberText = null;
        java.lang.String uiStateFlowBankNameText = null;
        kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog.WithdrawInputConfirmDialogUiState> uiStateFlow = this.mUiStateFlow;
        java.lang.String uiStateFlowAccountHolderText = null;
        java.lang.String uiStateFlowHomeAddressText = null;
        to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog.WithdrawInputConfirmDialogUiState uiStateFlowValue = null;
        boolean uiStateFlowBankNameLayoutVisible = false;
        boolean uiStateFlowHomeAddressLayoutVisible = false;
        boolean uiStateFlowPhoneNumberLayoutVisible = false;
        int uiStateFlowPhoneNumberLayoutVisibleViewVISIBLEViewGONE = 0;
        int uiStateFlowBankNameLayoutVisibleViewVISIBLEViewGONE = 0;
        java.lang.String uiStateFlowBankCountryText = null;
        int uiStateFlowBankCountryLayoutVisibleViewVISIBLEViewGONE = 0;
        int uiStateFlowHomeAddressLayoutVisibleViewVISIBLEViewGONE = 0;

        // Entered when the flow was replaced or emitted (0x1), or after invalidateAll (0x4); a
        // listener change alone (0x2) skips it.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null flow or a null value leaves every text null and every flag false, so the
                // code below sets null texts and turns all four rows GONE.
                if (uiStateFlow != null) {
                    // read uiStateFlow.getValue()
                    uiStateFlowValue = uiStateFlow.getValue();
                }

                if (uiStateFlowValue != null) {
                    // read uiStateFlow.getValue().getHomeAddressText()
                    uiStateFlowHomeAddressText = uiStateFlowValue.getHomeAddressText();
                    // read uiStateFlow.getValue().getAccountNumberText()
                    uiStateFlowAccountNumberText = uiStateFlowValue.getAccountNumberText();
                    // read uiStateFlow.getValue().getPhoneNumberText()
                    uiStateFlowPhoneNumberText = uiStateFlowValue.getPhoneNumberText();
                    // read uiStateFlow.getValue().getBankNameText()
                    uiStateFlowBankNameText = uiStateFlowValue.getBankNameText();
                    // read uiStateFlow.getValue().getAccountHolderText()
                    uiStateFlowAccountHolderText = uiStateFlowValue.getAccountHolderText();
                    // read uiStateFlow.getValue().isHomeAddressLayoutVisible()
                    uiStateFlowHomeAddressLayoutVisible = uiStateFlowValue.isHomeAddressLayoutVisible();
                    // read uiStateFlow.getValue().isPhoneNumberLayoutVisible()
                    uiStateFlowPhoneNumberLayoutVisible = uiStateFlowValue.isPhoneNumberLayoutVisible();
                    // read uiStateFlow.getValue().isBankNameLayoutVisible()
                    uiStateFlowBankNameLayoutVisible = uiStateFlowValue.isBankNameLayoutVisible();
                    // read uiStateFlow.getValue().isBankCountryLayoutVisible()
                    uiStateFlowBankCountryLayoutVisible = uiStateFlowValue.isBankCountryLayoutVisible();
                    // read uiStateFlow.getValue().getBankCountryText()
                    uiStateFlowBankCountryText = uiStateFlowValue.getBankCountryText();
                }
            // record which visibility branch each layout takes
            if((dirtyFlags & 0x5L) != 0) {
                if(uiStateFlowPhoneNumberLayoutVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(uiStateFlowBankNameLayoutVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(uiStateFlowBankCountryLayoutVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(uiStateFlowHomeAddressLayoutVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read uiStateFlow.getValue().isPhoneNumberLayoutVisible() ? View.VISIBLE : View.GONE
                uiStateFlowPhoneNumberLayoutVisibleViewVISIBLEViewGONE = ((uiStateFlowPhoneNumberLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read uiStateFlow.getValue().isBankNameLayoutVisible() ? View.VISIBLE : View.GONE
                uiStateFlowBankNameLayoutVisibleViewVISIBLEViewGONE = ((uiStateFlowBankNameLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read uiStateFlow.getValue().isBankCountryLayoutVisible() ? View.VISIBLE : View.GONE
                uiStateFlowBankCountryLayoutVisibleViewVISIBLEViewGONE = ((uiStateFlowBankCountryLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read uiStateFlow.getValue().isHomeAddressLayoutVisible() ? View.VISIBLE : View.GONE
                uiStateFlowHomeAddressLayoutVisibleViewVISIBLEViewGONE = ((uiStateFlowHomeAddressLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, if the value reports the phone number layout as visible and the bank name
        // layout as not visible, mboundView9 becomes VISIBLE and bankNameLayout becomes GONE. GONE
        // also removes the row's space from the layout.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.accountHolder, uiStateFlowAccountHolderText);
            TextViewBindingAdapter.setText(this.accountNumber, uiStateFlowAccountNumberText);
            TextViewBindingAdapter.setText(this.bankCountry, uiStateFlowBankCountryText);
            this.bankCountryLayout.setVisibility(uiStateFlowBankCountryLayoutVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.bankName, uiStateFlowBankNameText);
            this.bankNameLayout.setVisibility(uiStateFlowBankNameLayoutVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.homeAddress, uiStateFlowHomeAddressText);
            // mboundView7 follows the home address flag and mboundView9 the phone number flag,
            // while homeAddress and phoneNumber get their text whatever the flags say.
            this.mboundView7.setVisibility(uiStateFlowHomeAddressLayoutVisibleViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(uiStateFlowPhoneNumberLayoutVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.phoneNumber, uiStateFlowPhoneNumberText);
        }
        // Listeners are attached only on a full invalidate, because the two callbacks never
        // change; replacing the intent listener needs no reattach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancelButton.setOnClickListener(mCallback2);
            this.confirmButton.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local, so the null check and the call use the same reference.
        to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog.WithdrawInputConfirmDialogIntentListener intentListener = this.mIntentListener;
        boolean intentListenerJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // With no listener set, a cancel tap does nothing instead of throwing.
                intentListenerJavaLangObjectNull = (intentListener) != (null);
                if (intentListenerJavaLangObjectNull) {


                    intentListener.onCancelClick();
                }
                break;
            }
            case 2: {
                intentListenerJavaLangObjectNull = (intentListener) != (null);
                if (intentListenerJavaLangObjectNull) {


                    intentListener.onConfirmClick();
                }
                break;
            }
        }
    }
}
