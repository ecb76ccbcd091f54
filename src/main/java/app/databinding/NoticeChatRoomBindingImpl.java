/*
 * Binds the notice chat room layout. The header text views follow a StateFlow of
 * NoticeChatRoomUiState, and the two buttons' visibility and text follow three StateFlows taken
 * from NoticeChatRoomViewModel. Each setter and each flow emission sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, then recomputes and
 * applies only the views whose bits are set. Two ClickListener instances send clicks on the back
 * button and the plan-selection button into _internalCallbackOnClick, which forwards them to
 * whatever NoticeChatRoomUiIntentListener is set when the click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiState;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;

public class NoticeChatRoomBindingImpl extends NoticeChatRoomBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 9 through 36 of the bindings array. Slots 1 to 8 are not in
     * this map: they are the views whose tags the constructor clears. Slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chat_room_drawer_layout, 9);
        sViewsWithIds.put(R.id.chatRoomRoot, 10);
        sViewsWithIds.put(R.id.toolbarContainer, 11);
        sViewsWithIds.put(R.id.chatRoomToolbar, 12);
        sViewsWithIds.put(R.id.chatRoomProfileContainer, 13);
        sViewsWithIds.put(R.id.chatRoomLoading, 14);
        sViewsWithIds.put(R.id.toolbarHamburgerButton, 15);
        sViewsWithIds.put(R.id.contentView, 16);
        sViewsWithIds.put(R.id.itemList, 17);
        sViewsWithIds.put(R.id.newMessageButtonStartGuideline, 18);
        sViewsWithIds.put(R.id.newMessageButtonEndGuideline, 19);
        sViewsWithIds.put(R.id.aiChatBotResetButton, 20);
        sViewsWithIds.put(R.id.selectedEmoticonPane, 21);
        sViewsWithIds.put(R.id.subsTargetPlanSelectionLabel, 22);
        sViewsWithIds.put(R.id.subsTargetPlanSelectionButtonLayout, 23);
        sViewsWithIds.put(R.id.subsTargetPlanSelectionButtonArrow, 24);
        sViewsWithIds.put(R.id.sendInputGroup, 25);
        sViewsWithIds.put(R.id.roundAlbumLayout, 26);
        sViewsWithIds.put(R.id.roundAlbum, 27);
        sViewsWithIds.put(R.id.chat_room_nav_view, 28);
        sViewsWithIds.put(R.id.chatRoomMenuList, 29);
        sViewsWithIds.put(R.id.chat_room_menu_header, 30);
        sViewsWithIds.put(R.id.media_layout, 31);
        sViewsWithIds.put(R.id.media_text, 32);
        sViewsWithIds.put(R.id.media_no_image, 33);
        sViewsWithIds.put(R.id.media_grid, 34);
        sViewsWithIds.put(R.id.inconvenienceReportLayout, 35);
        sViewsWithIds.put(R.id.chatSettingLayout, 36);
    }
    // views
    @androidx.annotation.NonNull
    public final ConstraintLayout mRoot;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Together with mCallback2, created with source ids 1 and 2. That id selects the case in
     * _internalCallbackOnClick, so mCallback1 ends in quit() and mCallback2 in
     * onTargetPlanSelectionButtonClick().
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * Sizes the bindings array at 37, so every index from 0 to 36 read by the next constructor
     * exists.
     */
    public NoticeChatRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public NoticeChatRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange.
        // Slot 0 is the uiState flow, and slots 1 to 3 are the view-model flows registered in
        // executeBindings.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.google.android.material.navigation.NavigationView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (to.valreza.android.ui.setting.SettingMenuView) bindings[35]
            , (androidx.compose.ui.platform.ComposeView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.compose.ui.platform.ComposeView) bindings[21]
            , (androidx.compose.ui.platform.ComposeView) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            );
        // Clears the binding tags that were used to locate these views, so none of them keeps a
        // tag from the layout.
        this.chatRoomTitle.setTag(null);
        this.goToBottomButton.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.newMessageButton.setTag(null);
        this.noticeTargetCount.setTag(null);
        this.subsTargetPlanSelectionButton.setTag(null);
        this.subsTargetPlanSelectionButtonText.setTag(null);
        this.subsTargetPlanSelectionLayout.setTag(null);
        this.toolbarBackButton.setTag(null);
        // Associates root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        // Both listeners exist before invalidateAll, so the first pass, which has bit 0x40 set,
        // can attach them to their buttons.
        mCallback1 = new ClickListener(this, 1);
        // Schedules the first full binding pass; no bound value reaches a view before it runs.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 is the uiState flow or its value, 0x2, 0x4 and 0x8 are the
     * flows in slots 1 to 3, 0x10 is viewModel, 0x20 is uiIntentListener and 0x40 means
     * everything. Setting only 0x40 is enough, because every block in executeBindings tests a mask
     * that includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Defers all view work to a later executeBindings instead of touching views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit reports pending work, including 0x20 for the intent listener, which no
            // view depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 45, 50 and 13 are recognized. Any other id returns false so the caller knows
        // this binding has no such variable.
        if (45 == variableId) {
            setUiState((StateFlow<to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiState>) variable);
        }
        else if (50 == variableId) {
            setViewModel((to.valreza.android.ui.chatroom.NoticeChatRoomViewModel) variable);
        }
        else if (13 == variableId) {
            setUiIntentListener((to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiIntentListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable StateFlow<to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiState> UiState) {
        // Moves observation of slot 0 to the new flow before storing it, so emissions from the
        // previous flow stop marking this binding dirty.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, UiState);
        this.uiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.chatroom.NoticeChatRoomViewModel ViewModel) {
        // Setting a new view model raises 0x10, which is included in every view-model mask in
        // executeBindings, so all three of its flows are looked up and registered again.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setUiIntentListener(@Nullable to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiIntentListener UiIntentListener) {
        // The listener is read only when a click arrives, so bit 0x20 changes no view; the next
        // click simply uses the new value.
        this.uiIntentListener = UiIntentListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when the observable registered in slot localFieldId changes, and returning true
        // marks the binding for a rebind. Slots outside 0 to 3 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeUiState((StateFlow<to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiState>) object, fieldId);
            case 1 :
                return onChangeVmIsVisibleGotoBottomBtn((StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmLastNewMsgString((StateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmIsVisibleNewAblyMessage((StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUiState(StateFlow<to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiState> UiState, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, counts; any other field id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsVisibleGotoBottomBtn(StateFlow<java.lang.Boolean> VmIsVisibleGotoBottomBtn, int fieldId) {
        // Slot 1 holds the flow returned by viewModel.isScrolledToEdge(), which drives
        // gotoBottomButton visibility. Setting 0x2 reruns only that lookup and that view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLastNewMsgString(StateFlow<java.lang.String> VmLastNewMsgString, int fieldId) {
        // Slot 2 holds the flow from getLatestMessageSummary(), which supplies the
        // newMessageButton text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsVisibleNewAblyMessage(StateFlow<java.lang.Boolean> VmIsVisibleNewAblyMessage, int fieldId) {
        // Slot 3 holds the flow from getNoticeCid(), which supplies the newMessageButton
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots the flags and clears them under the lock. A change that arrives while views
        // are being set adds fresh bits and causes another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmIsVisibleGotoBottomBtnGetValue = null;
        java.lang.String vmLastNewMsgStringGetValue = null;
        StateFlow<java.lang.Boolean> vmIsVisibleNewAblyMessageGetValue1 = null;
        java.lang.String uiStateFFalsegetRecipientCountText = null;
        StateFlow<java.lang.Boolean> vmIsVisibleGotoBottomBtnGetValue1 = null;
        java.lang.String uiStateFFalsegetChatRoomTitle = null;
        java.lang.String uiStateFFalsegetTargetPlanSelectionButtonText = null;
        int uiStateFFalsegetRecipientCountTextColor = 0;
        to.valreza.android.ui.chatroom.NoticeChatRoomViewModel viewModel = this.viewModel;
        boolean vmIsSubscriberTarget = false;
        StateFlow<java.lang.String> vmLastNewMsgStringGetValue1 = null;
        StateFlow<NoticeChatRoomUiState> uiState = this.uiState;
        java.lang.Boolean vmIsVisibleNewAblyMessageGetValue = null;
        NoticeChatRoomUiState uiStateF = null;

        // Mask 0x41 means the uiState flow emitted or a full pass is due. If the flow or its value
        // is null, all four locals keep their defaults, so the header texts become null and the
        // count color becomes 0.
        if ((dirtyFlags & 0x41L) != 0) {

                if (uiState != null) {
                    // read uiState.value
                    uiStateF = uiState.getValue();
                }

                if (uiStateF != null) {
                    // read uiState.recipientCountTextColor
                    uiStateFFalsegetRecipientCountTextColor = uiStateF.getRecipientCountTextColor();
                    // read uiState.targetPlanSelectionButtonText
                    uiStateFFalsegetTargetPlanSelectionButtonText = uiStateF.getTargetPlanSelectionButtonText();
                    // read uiState.chatRoomTitle
                    uiStateFFalsegetChatRoomTitle = uiStateF.getChatRoomTitle();
                    // read uiState.recipientCountText
                    uiStateFFalsegetRecipientCountText = uiStateF.getRecipientCountText();
                }
        }

        // Mask 0x5e combines every view-model bit (0x2, 0x4, 0x8, 0x10) with 0x40. Example: dirty
        // bits 0x4 pass this test and the 0x54 check, but fail 0x52, 0x50 and 0x58, so only the
        // newMessageButton text is recomputed.
        if ((dirtyFlags & 0x5eL) != 0) {

            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read VmIsVisibleGotoBottomBtn
                        vmIsVisibleGotoBottomBtnGetValue1 = viewModel.isScrolledToEdge();
                    }
                // Registration runs even when viewModel is null and passes null in that case, so
                // slot 1 stops following a flow left over from an earlier view model.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmIsVisibleGotoBottomBtnGetValue1);

                    if (vmIsVisibleGotoBottomBtnGetValue1 != null) {
                        // read VmIsVisibleGotoBottomBtn.value
                        vmIsVisibleGotoBottomBtnGetValue = vmIsVisibleGotoBottomBtnGetValue1.getValue();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read VmLastNewMsgString
                        vmLastNewMsgStringGetValue1 = viewModel.getLatestMessageSummary();
                    }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmLastNewMsgStringGetValue1);

                    if (vmLastNewMsgStringGetValue1 != null) {
                        // read VmLastNewMsgString.value
                        vmLastNewMsgStringGetValue = vmLastNewMsgStringGetValue1.getValue();
                    }
            }
            // isSubscriberTarget is a plain value, not a flow. It is reread only when the view
            // model is set or on a full pass, and later changes inside the view model do not reach
            // the layout on their own.
            if ((dirtyFlags & 0x50L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSubscriberTargetFlag()
                    vmIsSubscriberTarget = viewModel.isSubscriberTargetFlag();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read VmIsVisibleNewAblyMessage
                        vmIsVisibleNewAblyMessageGetValue1 = viewModel.isVisibleNewAblyMessage();
                    }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmIsVisibleNewAblyMessageGetValue1);

                    if (vmIsVisibleNewAblyMessageGetValue1 != null) {
                        // read VmIsVisibleNewAblyMessage.value
                        vmIsVisibleNewAblyMessageGetValue = vmIsVisibleNewAblyMessageGetValue1.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so repeated emissions with the same title do not reset the view.
            TextViewBindingAdapter.setText(this.chatRoomTitle, uiStateFFalsegetChatRoomTitle);
            TextViewBindingAdapter.setText(this.noticeTargetCount, uiStateFFalsegetRecipientCountText);
            this.noticeTargetCount.setTextColor(uiStateFFalsegetRecipientCountTextColor);
            TextViewBindingAdapter.setText(this.subsTargetPlanSelectionButtonText, uiStateFFalsegetTargetPlanSelectionButtonText);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // safeUnbox turns a missing flow or a null value into false before
            // convertBooleanToVisibility maps it to a visibility.
            this.goToBottomButton.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmIsVisibleGotoBottomBtnGetValue)));
        }
        if ((dirtyFlags & 0x54L) != 0) {

            TextViewBindingAdapter.setText(this.newMessageButton, vmLastNewMsgStringGetValue);
        }
        // Text and visibility of newMessageButton come from separate flows with separate bits (0x4
        // and 0x8), so each can change without touching the other.
        if ((dirtyFlags & 0x58L) != 0) {

            this.newMessageButton.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmIsVisibleNewAblyMessageGetValue)));
        }
        // The click listeners are attached only on a full pass, because they are created once in
        // the constructor and never replaced.
        if ((dirtyFlags & 0x40L) != 0) {

            this.subsTargetPlanSelectionButton.setOnClickListener(mCallback2);
            this.toolbarBackButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // vmIsSubscriberTarget stays false when viewModel is null, so toVisibility receives
            // false in that case.
            this.subsTargetPlanSelectionLayout.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmIsSubscriberTarget)));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // uiIntentListener != null
        boolean uiIntentListenerJavaLangObjectNull = false;
        // uiIntentListener
        to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiIntentListener uiIntentListener = null;

        // sourceId 2 comes from mCallback2 on subsTargetPlanSelectionButton, and 1 comes from
        // mCallback1 on toolbarBackButton. If no listener is set, a click does nothing.
        switch(sourceId) {
            case 2: {
                // uiIntentListener
                uiIntentListener = this.uiIntentListener;

                // field uiIntentListener
                // uiIntentListener != null
                uiIntentListenerJavaLangObjectNull = (uiIntentListener) != (null);
                // Reading mUiIntentListener once into a local means the null check and the call
                // both use the same reference.
                if (uiIntentListenerJavaLangObjectNull) {

                    uiIntentListener.onTargetPlanSelectionButtonClick();
                }
                break;
            }
            case 1: {
                // uiIntentListener
                uiIntentListener = this.uiIntentListener;

                // field uiIntentListener
                // uiIntentListener != null
                uiIntentListenerJavaLangObjectNull = (uiIntentListener) != (null);
                if (uiIntentListenerJavaLangObjectNull) {

                    uiIntentListener.quit();
                }
                break;
            }
        }
    }

}
