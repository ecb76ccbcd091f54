/*
 * Binds the send-gift layout. The send button's title and enabled flag, and a progress bar, follow
 * the SendGiftButtonState inside a StateFlow of SendGiftUiState, while a hearts text follows a
 * LiveData taken from DmSendGiftViewModel. Setters and observable changes set bits in mDirtyFlags
 * and request a rebind, and executeBindings then updates only the views whose bits are set. The
 * other views are passed to the base class and receive no bound values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.utils.BindingAdaptersKt;
import to.valreza.android.ui.chatroom.DmSendGiftViewModel;
import to.valreza.android.ui.model.chat.sendGift.SendGiftButtonState;
import to.valreza.android.ui.model.chat.sendGift.SendGiftUiState;

public class SendGiftBindingImpl extends SendGiftBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 15 are found by view id. Slots 1 to 3 are the views whose tags the constructor
     * clears, and slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.send_gift_frame, 4);
        sViewsWithIds.put(R.id.sendGiftCloseButton, 5);
        sViewsWithIds.put(R.id.sendGiftTabLayout, 6);
        sViewsWithIds.put(R.id.sendGiftViewPager, 7);
        sViewsWithIds.put(R.id.send_gift_pay_layout, 8);
        sViewsWithIds.put(R.id.sendGiftCountLayout, 9);
        sViewsWithIds.put(R.id.sendGiftCountMinusButton, 10);
        sViewsWithIds.put(R.id.sendGiftCountText, 11);
        sViewsWithIds.put(R.id.sendGiftCountPlusButton, 12);
        sViewsWithIds.put(R.id.send_gift_count_total_price_layout, 13);
        sViewsWithIds.put(R.id.sendGiftTotalPriceHeart, 14);
        sViewsWithIds.put(R.id.composeView, 15);
    }
    // views
    @androidx.annotation.NonNull
    public final ConstraintLayout mRoot;
    /**
     * Not passed to the base constructor; it is held only here and shown or hidden from the button
     * state's isLoading flag.
     */
    @androidx.annotation.NonNull
    public final ProgressBar mProgressBar;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * Sizes the bindings array at 16, covering every index from 0 to 15 used below.
     */
    public SendGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public SendGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the uiState flow and slot 1 for the
        // hearts LiveData.
        super(bindingComponent, root, 2
            , (androidx.compose.ui.platform.ComposeView) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mProgressBar = (android.widget.ProgressBar) bindings[3];
        this.mProgressBar.setTag(null);
        this.sendGiftHeart.setTag(null);
        this.sendGiftSendButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 is uiState, 0x2 is the hearts LiveData, 0x4 is viewModel and 0x8 means
     * everything. Setting 0x8 alone is enough because both update masks in executeBindings include
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ids 45 and 50 are recognized; any other id returns false.
        if (45 == variableId) {
            setUiState((StateFlow<SendGiftUiState>) variable);
        }
        else if (50 == variableId) {
            setViewModel((DmSendGiftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable StateFlow<SendGiftUiState> UiState) {
        // Switches observation to the new flow first, so the previous flow no longer marks this
        // binding dirty.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, UiState);
        this.uiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DmSendGiftViewModel ViewModel) {
        // Raises 0x4, which reruns the hearts lookup and registers the new view model's LiveData
        // in slot 1.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiState((StateFlow<SendGiftUiState>) object, fieldId);
            case 1 :
                return onChangeVmHeartsText((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUiState(StateFlow<SendGiftUiState> UiState, int fieldId) {
        // Only fieldId 0, a change of the whole value, counts; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmHeartsText(LiveData<java.lang.String> VmHeartsText, int fieldId) {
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
        // Snapshots and clears the flags under the lock, so a change that arrives during the pass
        // sets new bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiStateFSendGiftButtonStategetTitle = null;
        java.lang.String vmHeartsTextGetValue1 = null;
        boolean uiStateFSendGiftButtonStateisEnabled = false;
        LiveData<java.lang.String> vmHeartsTextGetHeartsText = null;
        DmSendGiftViewModel viewModel = this.viewModel;
        SendGiftUiState uiStateF = null;
        boolean uiStateFSendGiftButtonStateisLoading = false;
        StateFlow<SendGiftUiState> uiState = this.uiState;
        SendGiftButtonState uiStateFSendGiftButtonState = null;

        // Mask 0x9 means the flow emitted or a full pass is due. A null at any step (flow, value
        // or button state) leaves the title null and both flags false, so the button shows no text
        // and is disabled.
        if ((dirtyFlags & 0x9L) != 0) {

                if (uiState != null) {
                    // read uiState.value
                    uiStateF = uiState.getValue();
                }

                if (uiStateF != null) {
                    // read uiState.sendGiftButtonState
                    uiStateFSendGiftButtonState = uiStateF.getSendGiftButtonState();
                }

                if (uiStateFSendGiftButtonState != null) {
                    // read uiState.sendGiftButtonState.title
                    uiStateFSendGiftButtonStategetTitle = uiStateFSendGiftButtonState.getTitle();
                    // read uiState.sendGiftButtonState.isEnabled
                    uiStateFSendGiftButtonStateisEnabled = uiStateFSendGiftButtonState.isEnabled();
                    // read uiState.sendGiftButtonState.isLoading
                    uiStateFSendGiftButtonStateisLoading = uiStateFSendGiftButtonState.isLoading();
                }
        }
        // Mask 0xe covers the LiveData (0x2), the view model (0x4) and a full pass (0x8). Example:
        // a hearts change alone gives dirty bits 0x2, so this block and the hearts text run, while
        // the button block, which needs 0x9, is skipped.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read VmHeartsText
                    vmHeartsTextGetHeartsText = viewModel.getHeartsTextLiveData();
                }
            // Registers null when there is no view model, so slot 1 stops observing a LiveData
            // from an earlier view model.
            updateLiveDataRegistration(1, vmHeartsTextGetHeartsText);

                if (vmHeartsTextGetHeartsText != null) {
                    // read VmHeartsText.value
                    vmHeartsTextGetValue1 = vmHeartsTextGetHeartsText.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // The progress bar, title and enabled flag all come from the same SendGiftButtonState
            // read, so they always update together.
            BindingAdaptersKt.setVisibleFlag(this.mProgressBar, uiStateFSendGiftButtonStateisLoading);
            TextViewBindingAdapter.setText(this.sendGiftSendButton, uiStateFSendGiftButtonStategetTitle);
            this.sendGiftSendButton.setEnabled(uiStateFSendGiftButtonStateisEnabled);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.sendGiftHeart, vmHeartsTextGetValue1);
        }
    }
}
