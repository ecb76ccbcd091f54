/*
 * Binds the direct-message chat room screen's views to four bound variables: a StateFlow of
 * DmChatRoomUiState, a DmChatRoomViewModel, a ChatRoomMainViewModel and a
 * DmChatRoomUiIntentListener. Setters and observed flows set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes and clears those bits, reads only the inputs whose
 * bits are set, and writes visibility, text, colors and drawables to the matching groups of views.
 * Six StateFlows are observed as local fields 0 to 5, and their emissions return through
 * onFieldChange to one handler per flow. Clicks go through sixteen ClickListener instances whose
 * numbers pick a branch in onClick, which forwards to the intent listener or, for the topper close
 * button, to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

import androidx.annotation.Nullable;
import kotlinx.coroutines.flow.StateFlow;
import app.chat.ChatRoomDrawerMainState;
import app.chat.ChatRoomMainState;
import app.chat.ChatRoomMainViewModel;
import app.chat.ChatRoomTopBarMainState;
import app.chat.DmChatRoomMisaToBtnState;
import callback.ClickListener;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;
import to.valreza.android.R;
import to.valreza.android.utils.BindingAdaptersKt;
import to.valreza.android.ui.chatroom.DmChatRoomViewModel;
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomIntentListener;
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiIntentListener;
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiState;
import to.valreza.android.ui.setting.SettingMenuView;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Extends FragmentDmChatRoomBinding, which receives every view reference from the second
 * constructor and holds the bound variables uiState, vm, state and intentListener that this class
 * reads. It implements ClickHandler so that each ClickListener created in the constructor calls
 * back into onClick.
 */
public class DmChatRoomBinding extends FragmentDmChatRoomBinding implements ClickListener.ClickHandler {

    /**
     * Null means mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 40 to 71 of the bindings array, for views found by id alone; the
     * lower slots come from views the layout marks for binding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * One bit per input that changed since the last pass: 1 uiState emitted, 2 state's main-state
     * flow, 4 new-message visibility flow, 8 go-to-bottom visibility flow, 16 last-message string
     * flow, 32 vm's chatroom main-state flow, 64 vm set, 128 state set, 256 intentListener set,
     * 512 full refresh. Starting at -1 marks everything until invalidateAll in the constructor
     * replaces it with 512. Bits above 512 are only set on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 0 of the bindings array, the layout root; declared here rather than in the superclass,
     * so the constructor assigns it itself.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Slot 31; its visibility follows the AI twin notice menu flag in the drawer state of vm's
     * chatroom state.
     */
    @NonNull
    public final ConstraintLayout misaToNoticeMenuLayout;
    /**
     * Slot 4; shown only when uiState asks for the toolbar AI badge and the title icon flag of
     * vm's chatroom state is off.
     */
    @NonNull
    public final ConstraintLayout toolbarAiBadgeLayout;
    /**
     * Slot 5; shown only when the title icon flag is on and the chat room title is not empty.
     */
    @NonNull
    public final ImageView titleImage;
    /**
     * Number 13; forwards to onDrawerSettingLayoutClick. Like every listener below, it is created
     * once in the constructor and attached to its view only on a full refresh (bit 512).
     */
    @Nullable
    public final View.OnClickListener settingsLayoutClickListener;
    /**
     * Number 6; forwards to onDrawerProfileClick on the intent listener.
     */
    @Nullable
    public final View.OnClickListener drawerProfileClickListener;
    /**
     * Number 4; forwards to onBirthdayWallStickerClicked.
     */
    @Nullable
    public final View.OnClickListener birthdayStickerClickListener;
    /**
     * Number 5; unlike the others it calls vm.resetUiData, so it does nothing until a view model
     * is set.
     */
    @Nullable
    public final View.OnClickListener topperCloseClickListener;
    /**
     * Number 8; attached to the memo layout, whose visibility comes from uiState.
     */
    @Nullable
    public final View.OnClickListener memoClickListener;
    /**
     * Number 9; attached to the media grid title layout and forwards to onDrawerAlbumTitleClick.
     */
    @Nullable
    public final View.OnClickListener albumTitleClickListener;
    /**
     * Number 7; forwards to toggleBookmark, while the bookmark's drawable and visibility come only
     * from uiState.
     */
    @Nullable
    public final View.OnClickListener bookmarkClickListener;
    /**
     * Number 1; forwards to quit on the listener viewed as a ChatRoomIntentListener.
     */
    @Nullable
    public final View.OnClickListener backButtonClickListener;
    /**
     * Number 2; attached to the toolbar profile container.
     */
    @Nullable
    public final View.OnClickListener toolbarProfileClickListener;
    /**
     * Number 3; attached to the phone button, whose visibility follows the call flag of state's
     * top bar.
     */
    @Nullable
    public final View.OnClickListener callButtonClickListener;
    /**
     * Number 12; forwards to onDrawerInconvenienceReportLayoutClick.
     */
    @Nullable
    public final View.OnClickListener inconvenienceReportClickListener;
    /**
     * Number 10; attached to muteSwitchClickable rather than to the switch, so the switch's
     * checked state is changed only from uiState's mute flag.
     */
    @Nullable
    public final View.OnClickListener muteSwitchClickListener;
    /**
     * Number 11; attached to muteMisaToNoticeSwitchClickable, while the notice switch itself is
     * driven by vm's drawer state.
     */
    @Nullable
    public final View.OnClickListener misaToNoticeSwitchClickListener;
    /**
     * Number 15; forwards to onClickBlockButton.
     */
    @Nullable
    public final View.OnClickListener blockButtonClickListener;
    /**
     * Number 16; forwards to onReportButtonClick.
     */
    @Nullable
    public final View.OnClickListener reportButtonClickListener;
    /**
     * Number 14; forwards to onClickLeaveButton.
     */
    @Nullable
    public final View.OnClickListener leaveButtonClickListener;

    static {
        // Runs once per class load, and the map is shared by every instance; in this class it is
        // only read afterwards, by mapBindings in the first constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index the second constructor casts; for example slot 40
        // is cast to DrawerLayout and slot 54 to NavigationView.
        sViewsWithIds.put(R.id.chat_room_drawer_layout, 40);
        sViewsWithIds.put(R.id.chatRoomRoot, 41);
        sViewsWithIds.put(R.id.toolbarContainer, 42);
        sViewsWithIds.put(R.id.chatRoomToolbar, 43);
        sViewsWithIds.put(R.id.chatRoomProfile, 44);
        sViewsWithIds.put(R.id.aiChatBotBadge, 45);
        sViewsWithIds.put(R.id.chatRoomLoading, 46);
        sViewsWithIds.put(R.id.toolbarHamburgerButton, 47);
        sViewsWithIds.put(R.id.contentView, 48);
        sViewsWithIds.put(R.id.chatUiList, 49);
        sViewsWithIds.put(R.id.newMessageButtonStartGuideline, 50);
        sViewsWithIds.put(R.id.newMessageButtonEndGuideline, 51);
        sViewsWithIds.put(R.id.chatRoomSelectedEmoticonComponent, 52);
        sViewsWithIds.put(R.id.sendInputGroup, 53);
        sViewsWithIds.put(R.id.chat_room_nav_view, 54);
        sViewsWithIds.put(R.id.dmChatRoomDrawerTitleLayout, 55);
        sViewsWithIds.put(R.id.dmChatRoomDrawerTargetProfileImage, 56);
        sViewsWithIds.put(R.id.dmChatRoomDrawerTargetProfileDisplayNameLayout, 57);
        sViewsWithIds.put(R.id.dmChatRoomDrawerMemoTitleLayout, 58);
        sViewsWithIds.put(R.id.dmChatRoomDrawerMemoArrow, 59);
        sViewsWithIds.put(R.id.dmChatRoomDrawerMemoTextLayout, 60);
        sViewsWithIds.put(R.id.dmChatRoomDrawerMediaGridLayout, 61);
        sViewsWithIds.put(R.id.dmChatRoomDrawerMediaGridTitle, 62);
        sViewsWithIds.put(R.id.dmChatRoomDrawerMediaGridNoMedia, 63);
        sViewsWithIds.put(R.id.dmChatRoomDrawerMediaGrid, 64);
        sViewsWithIds.put(com.appsflyer.R.id.title, 65);
        sViewsWithIds.put(R.id.titleMisaToMenuNotice, 66);
        sViewsWithIds.put(R.id.inconvenienceReportLayout, 67);
        sViewsWithIds.put(R.id.dmChatRoomDrawerMenuBottomPadding, 68);
        sViewsWithIds.put(R.id.dmChatRoomDrawerFooter, 69);
        sViewsWithIds.put(R.id.composeScreen, 70);
        sViewsWithIds.put(R.id.composeScreen_toast, 71);
        sViewsWithIds.put(R.id.composeToolbar, 72);
        sViewsWithIds.put(R.id.composeMediaSelector, 73);
        sViewsWithIds.put(R.id.scrollBottomLayout, 74);
    }

    /**
     * mapBindings walks the view tree from root and fills a 75-entry array: 40 slots for views
     * marked for binding and 35 for the ids in sViewsWithIds. It then hands the array to the
     * second constructor.
     */
    public DmChatRoomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type and passes the views to the superclass in its parameter
     * order.
     */
    public DmChatRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A layout change that moves a view to another slot or type fails here with a
        // ClassCastException. The 6 is the number of observed local fields and matches cases 0 to
        // 5 in onFieldChange.
        super(bindingComponent, root, 6, (FrameLayout)bindings[45], (ComposeView)bindings[34], (ComposeView)bindings[12], (ComposeView)bindings[13], (AppCompatImageView)bindings[14], (TextView)bindings[38], (ComposeView)bindings[9], (DrawerLayout)bindings[40], (ProgressBar)bindings[46], (NavigationView)bindings[54], (AppCompatImageView)bindings[44], (ConstraintLayout)bindings[2], (ConstraintLayout)bindings[41], (ComposeView)bindings[52], (TextView)bindings[3], (ConstraintLayout)bindings[43], (ComposeView)bindings[49], (ComposeView)bindings[70], (ComposeView)bindings[71], (ConstraintLayout)bindings[48], (ConstraintLayout)bindings[69], (ConstraintLayout)bindings[35], (RecyclerView)bindings[64], (ConstraintLayout)bindings[61], (TextView)bindings[63], (TextView)bindings[62], (ConstraintLayout)bindings[28], (AppCompatImageView)bindings[59], (ConstraintLayout)bindings[26], (AppCompatTextView)bindings[27], (ConstraintLayout)bindings[60], (ConstraintLayout)bindings[58], (View)bindings[68], (ConstraintLayout)bindings[36], (ConstraintLayout)bindings[22], (AppCompatImageView)bindings[21], (AppCompatImageView)bindings[23], (AppCompatImageButton)bindings[25], (AppCompatTextView)bindings[20], (ConstraintLayout)bindings[57], (AppCompatImageView)bindings[56], (ConstraintLayout)bindings[19], (AppCompatTextView)bindings[24], (ConstraintLayout)bindings[55], (MaterialButton)bindings[10], (SettingMenuView)bindings[67], (ConstraintLayout)bindings[15], (AppCompatTextView)bindings[17], (MaterialButton)bindings[18], (AppCompatTextView)bindings[16], (MaterialButton)bindings[37], (View)bindings[33], (Switch)bindings[29], (Switch)bindings[32], (View)bindings[30], (MaterialButton)bindings[11], (Guideline)bindings[51], (Guideline)bindings[50], (TextView)bindings[39], (ComposeView)bindings[53], (AppCompatTextView)bindings[7], (LinearLayoutCompat)bindings[6], (TextView)bindings[65], (TextView)bindings[66], (MaterialButton)bindings[1], (ConstraintLayout)bindings[42], (ComposeView)bindings[47], (MaterialButton)bindings[8], (ComposeView)bindings[72], (ComposeView)bindings[73], (FrameLayout)bindings[74]);
        // Clearing each tag removes the binding markers mapBindings read, so these views carry no
        // leftover tag values.
        this.misaToReRollMenu.setTag((Object)null);
        this.misaToToggleBtn.setTag((Object)null);
        this.misaToToggleTooltip.setTag((Object)null);
        this.birthdayWallsticker.setTag((Object)null);
        this.blockButton.setTag((Object)null);
        this.chatRoomBanner.setTag((Object)null);
        this.chatRoomProfileContainer.setTag((Object)null);
        this.chatRoomTitle.setTag((Object)null);
        this.dmChatRoomDrawerInconvenienceReportLayout.setTag((Object)null);
        this.dmChatRoomDrawerMediaGridTitleLayout.setTag((Object)null);
        this.dmChatRoomDrawerMemoLayout.setTag((Object)null);
        this.dmChatRoomDrawerMemoText.setTag((Object)null);
        this.dmChatRoomDrawerSettingsLayout.setTag((Object)null);
        this.dmChatRoomDrawerTargetProfileBadgeAi.setTag((Object)null);
        this.dmChatRoomDrawerTargetProfileBadgeCreator.setTag((Object)null);
        this.dmChatRoomDrawerTargetProfileBadgeMembership.setTag((Object)null);
        this.dmChatRoomDrawerTargetProfileBookmark.setTag((Object)null);
        this.dmChatRoomDrawerTargetProfileDisplayName.setTag((Object)null);
        this.dmChatRoomDrawerTargetProfileLayout.setTag((Object)null);
        this.dmChatRoomDrawerTargetProfileUsername.setTag((Object)null);
        this.goToBottomButton.setTag((Object)null);
        this.inputFieldTopper.setTag((Object)null);
        this.inputFieldTopperBody.setTag((Object)null);
        this.inputFieldTopperCloseButton.setTag((Object)null);
        this.inputFieldTopperHeader.setTag((Object)null);
        this.leaveButton.setTag((Object)null);
        // These four views are the only ones assigned here, because they are fields of this class
        // rather than of the superclass.
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.misaToNoticeMenuLayout = (ConstraintLayout)bindings[31];
        this.misaToNoticeMenuLayout.setTag((Object)null);
        this.toolbarAiBadgeLayout = (ConstraintLayout)bindings[4];
        this.toolbarAiBadgeLayout.setTag((Object)null);
        this.titleImage = (ImageView)bindings[5];
        this.titleImage.setTag((Object)null);
        this.muteMisaToNoticeSwitchClickable.setTag((Object)null);
        this.muteSwitch.setTag((Object)null);
        this.muteSwitchMisaToNotice.setTag((Object)null);
        this.muteSwitchClickable.setTag((Object)null);
        this.newMessageButton.setTag((Object)null);
        this.reportButton.setTag((Object)null);
        this.subscribedFromInDays.setTag((Object)null);
        this.subscriptionInfoLayout.setTag((Object)null);
        this.toolbarBackButton.setTag((Object)null);
        this.toolbarPhoneButton.setTag((Object)null);
        // Links root to this binding so the binding can later be looked up from the view.
        this.setRootTag(root);
        // Numbers 1 to 16 are the sourceIds that onClick switches on. Two listeners built with the
        // same number would trigger the same action.
        this.settingsLayoutClickListener = new ClickListener(this, 13);
        this.backButtonClickListener = new ClickListener(this, 1);
        this.reportButtonClickListener = new ClickListener(this, 16);
        this.toolbarProfileClickListener = new ClickListener(this, 2);
        this.leaveButtonClickListener = new ClickListener(this, 14);
        this.misaToNoticeSwitchClickListener = new ClickListener(this, 11);
        this.inconvenienceReportClickListener = new ClickListener(this, 12);
        this.albumTitleClickListener = new ClickListener(this, 9);
        this.topperCloseClickListener = new ClickListener(this, 5);
        this.muteSwitchClickListener = new ClickListener(this, 10);
        this.callButtonClickListener = new ClickListener(this, 3);
        this.bookmarkClickListener = new ClickListener(this, 7);
        this.blockButtonClickListener = new ClickListener(this, 15);
        this.drawerProfileClickListener = new ClickListener(this, 6);
        this.memoClickListener = new ClickListener(this, 8);
        this.birthdayStickerClickListener = new ClickListener(this, 4);
        // Sets the flags to 512 and requests a rebind. The first pass therefore writes every view
        // and attaches the click listeners, which no other bit writes.
        this.invalidateAll();
    }

    /**
     * Reached through onFieldChange when uiState (local field 0) emits. fieldId 0 means the whole
     * value changed, so bit 1 is marked and true is returned to schedule a rebind; any other
     * fieldId returns false and changes nothing.
     */
    public final boolean onChangeUiState(StateFlow<DmChatRoomUiState> uiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Same pattern for state's main-state flow, local field 1, bit 2.
     */
    public final boolean onChangeStateChaRoomMainState(StateFlow<ChatRoomMainState> mainState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Same pattern for vm's go-to-bottom Boolean flow, local field 3, bit 8.
     */
    public final boolean onChangeVmIsVisibleGotoBottomBtn(StateFlow<Boolean> visibleFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * vm's chatroom main-state flow, local field 5, bit 32; it is observed apart from field 1, so
     * state and vm can supply different flows.
     */
    public final boolean onChangeVmChatroomState(StateFlow<ChatRoomMainState> mainState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * vm's new-message visibility flow, local field 2, bit 4.
     */
    public final boolean onChangeVmIsVisibleNewAblyMessage(StateFlow<Boolean> visibleFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * vm's last-message String flow, local field 4, bit 16.
     */
    public final boolean onChangeVmLastNewMsgString(StateFlow<String> messageFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so that bits set by another thread during this pass stay
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The variables are read once into locals, so a setter running during the pass cannot swap
        // one between its check and its use.
        StateFlow<DmChatRoomUiState> uiStateFlow = this.mUiState;
        DmChatRoomViewModel vm = this.mViewModel;
        ChatRoomMainViewModel state = this.mPresenter;
        DmChatRoomUiState uiStateValue;
        boolean toolbarAiBadgeVisible;
        int fanMemoLayoutVisibility;
        int membershipBadgeVisibility;
        int topperCloseButtonVisibility;
        int bookmarkButtonVisibility;
        int creatorBadgeVisibility;
        int subscriptionLayoutVisibility;
        int fanMemoTextColor;
        int chatRoomTitleColorResId;
        int aiChatBotBadgeVisibility;
        String inputFieldTopperBodyText;
        int topperLayoutVisibility;
        String inputFieldTopperHeaderText;
        String blockButtonTitle;
        String toolbarSubscribedFromInDaysText;
        int inputFieldTopperLayoutBackgroundColor;
        int birthdayStickerVisibility;
        int bookmarkDrawableRes;
        String drawerProfileUsernameText;
        String fanMemoText;
        int topperHeaderVisibility;
        int bannerVisibility;
        boolean muteSwitchChecked;
        String drawerProfileNameText;
        String chatRoomTitleText;
        // Bits above 0x200 record which side of each conditional expression applies.
        if ((dirtyFlags & 0x261L) != 0L) {
            // A null flow gives a null value, and every field then falls back to false, 0 or null.
            if (uiStateFlow != null) {
                uiStateValue = uiStateFlow.getValue();
            } else {
                uiStateValue = null;
            }

            // The uiState fields themselves are taken only when uiState changed or on a full
            // refresh; the view writes for them test the same 0x201 mask, so defaults set
            // elsewhere are never written.
            long uiStateDirty = dirtyFlags & 0x201L;
            if (uiStateDirty != 0L) {
                boolean fanMemoLayoutVisible;
                boolean drawerMembershipBadgeVisible;
                boolean inputFieldTopperCloseButtonVisible;
                boolean bookmarkButtonVisible;
                boolean drawerCreatorBadgeVisible;
                boolean toolbarSubscriptionLayoutVisible;
                boolean drawerAiChatBotBadgeVisible;
                boolean inputFieldTopperLayoutVisible;
                boolean birthdayWallStickerVisible;
                Integer bookmarkDrawable;
                boolean inputFieldTopperHeaderVisible;
                boolean bannerVisible;
                // With no value every flag is false, so each flagged view gets 8 below and every
                // text becomes null.
                if (uiStateValue != null) {
                    fanMemoLayoutVisible = uiStateValue.isFanMemoLayoutVisible();
                    drawerMembershipBadgeVisible = uiStateValue.isDrawerMembershipBadgeVisible();
                    inputFieldTopperCloseButtonVisible = uiStateValue.getInputFieldTopperCloseButtonVisible();
                    bookmarkButtonVisible = uiStateValue.isBookmarkButtonVisible();
                    drawerCreatorBadgeVisible = uiStateValue.isDrawerCreatorBadgeVisible();
                    fanMemoTextColor = uiStateValue.getFanMemoTextColor();
                    chatRoomTitleText = uiStateValue.getChatRoomTitle();
                    chatRoomTitleColorResId = uiStateValue.getChatRoomTitleColorResId();
                    toolbarSubscriptionLayoutVisible = uiStateValue.isToolbarSubscriptionLayoutVisible();
                    inputFieldTopperBodyText = uiStateValue.getInputFieldTopperBodyText();
                    drawerAiChatBotBadgeVisible = uiStateValue.isDrawerAiChatBotBadgeVisible();
                    inputFieldTopperHeaderText = uiStateValue.getInputFieldTopperHeaderText();
                    blockButtonTitle = uiStateValue.getBlockButtonTitle();
                    toolbarSubscribedFromInDaysText = uiStateValue.getToolbarSubscribedFromInDaysText();
                    inputFieldTopperLayoutBackgroundColor = uiStateValue.getInputFieldTopperLayoutBackgroundColor();
                    inputFieldTopperLayoutVisible = uiStateValue.isInputFieldTopperLayoutVisible();
                    birthdayWallStickerVisible = uiStateValue.isBirthdayWallStickerVisible();
                    drawerProfileUsernameText = uiStateValue.getDrawerProfileUsernameText();
                    fanMemoText = uiStateValue.getFanMemoText();
                    bookmarkDrawable = uiStateValue.getBookmarkDrawable();
                    inputFieldTopperHeaderVisible = uiStateValue.isInputFieldTopperHeaderVisible();
                    muteSwitchChecked = uiStateValue.isMuteSwitchChecked();
                    bannerVisible = uiStateValue.isBannerVisible();
                    drawerProfileNameText = uiStateValue.getDrawerProfileNameText();
                } else {
                    chatRoomTitleText = null;
                    inputFieldTopperBodyText = null;
                    inputFieldTopperHeaderText = null;
                    blockButtonTitle = null;
                    toolbarSubscribedFromInDaysText = null;
                    drawerProfileUsernameText = null;
                    fanMemoText = null;
                    bookmarkDrawable = null;
                    drawerProfileNameText = null;
                    fanMemoLayoutVisible = false;
                    drawerMembershipBadgeVisible = false;
                    inputFieldTopperCloseButtonVisible = false;
                    bookmarkButtonVisible = false;
                    drawerCreatorBadgeVisible = false;
                    fanMemoTextColor = 0;
                    chatRoomTitleColorResId = 0;
                    toolbarSubscriptionLayoutVisible = false;
                    drawerAiChatBotBadgeVisible = false;
                    inputFieldTopperLayoutBackgroundColor = 0;
                    inputFieldTopperLayoutVisible = false;
                    birthdayWallStickerVisible = false;
                    inputFieldTopperHeaderVisible = false;
                    muteSwitchChecked = false;
                    bannerVisible = false;
                }

                if (uiStateDirty != 0L) {
                    dirtyFlags |= fanMemoLayoutVisible ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x201L) != 0L) {
                    dirtyFlags |= drawerMembershipBadgeVisible ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x201L) != 0L) {
                    dirtyFlags |= inputFieldTopperCloseButtonVisible ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x201L) != 0L) {
                    dirtyFlags |= bookmarkButtonVisible ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x201L) != 0L) {
                    dirtyFlags |= drawerCreatorBadgeVisible ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x201L) != 0L) {
                    dirtyFlags |= toolbarSubscriptionLayoutVisible ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0x201L) != 0L) {
                    dirtyFlags |= drawerAiChatBotBadgeVisible ? 8796093022208L : 4398046511104L;
                }
                if ((dirtyFlags & 0x201L) != 0L) {
                    dirtyFlags |= inputFieldTopperLayoutVisible ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0x201L) != 0L) {
                    dirtyFlags |= birthdayWallStickerVisible ? 8192L : 4096L;
                }
                if ((dirtyFlags & 0x201L) != 0L) {
                    dirtyFlags |= inputFieldTopperHeaderVisible ? 2199023255552L : 1099511627776L;
                }
                if ((dirtyFlags & 0x201L) != 0L) {
                    dirtyFlags |= bannerVisible ? 8589934592L : 4294967296L;
                }

                // View.GONE, not View.INVISIBLE, so a hidden view also gives up its
                // layout space.
                fanMemoLayoutVisibility = fanMemoLayoutVisible ? View.VISIBLE : View.GONE;
                membershipBadgeVisibility = drawerMembershipBadgeVisible ? View.VISIBLE : View.GONE;
                topperCloseButtonVisibility = inputFieldTopperCloseButtonVisible ? View.VISIBLE : View.GONE;
                bookmarkButtonVisibility = bookmarkButtonVisible ? View.VISIBLE : View.GONE;
                creatorBadgeVisibility = drawerCreatorBadgeVisible ? View.VISIBLE : View.GONE;
                subscriptionLayoutVisibility = toolbarSubscriptionLayoutVisible ? View.VISIBLE : View.GONE;
                aiChatBotBadgeVisibility = drawerAiChatBotBadgeVisible ? View.VISIBLE : View.GONE;
                topperLayoutVisibility = inputFieldTopperLayoutVisible ? View.VISIBLE : View.GONE;
                birthdayStickerVisibility = birthdayWallStickerVisible ? View.VISIBLE : View.GONE;
                // safeUnbox turns a null Integer into 0, so a state without a bookmark drawable
                // passes resource 0 to setDrawable.
                bookmarkDrawableRes = ViewDataBinding.safeUnbox(bookmarkDrawable);
                topperHeaderVisibility = inputFieldTopperHeaderVisible ? View.VISIBLE : View.GONE;
                bannerVisibility = bannerVisible ? View.VISIBLE : View.GONE;
            } else {
                // Reached when only vm or its chatroom flow changed; these placeholders are
                // skipped by the writes guarded by 0x201.
                chatRoomTitleText = null;
                inputFieldTopperBodyText = null;
                inputFieldTopperHeaderText = null;
                blockButtonTitle = null;
                toolbarSubscribedFromInDaysText = null;
                drawerProfileUsernameText = null;
                fanMemoText = null;
                drawerProfileNameText = null;
                fanMemoLayoutVisibility = 0;
                membershipBadgeVisibility = 0;
                topperCloseButtonVisibility = 0;
                bookmarkButtonVisibility = 0;
                creatorBadgeVisibility = 0;
                subscriptionLayoutVisibility = 0;
                fanMemoTextColor = 0;
                chatRoomTitleColorResId = 0;
                aiChatBotBadgeVisibility = 0;
                topperLayoutVisibility = 0;
                inputFieldTopperLayoutBackgroundColor = 0;
                birthdayStickerVisibility = 0;
                bookmarkDrawableRes = 0;
                topperHeaderVisibility = 0;
                bannerVisibility = 0;
                muteSwitchChecked = false;
            }

            // Read outside the 0x201 block because the toolbar badge must be recomputed whenever
            // vm's chatroom state changes, not only when uiState does.
            if (uiStateValue != null) {
                toolbarAiBadgeVisible = uiStateValue.isToolbarAiBadgeVisible();
            } else {
                toolbarAiBadgeVisible = false;
            }

            if ((dirtyFlags & 0x261L) != 0L) {
                if (toolbarAiBadgeVisible) {
                    // The badge step below tests this bit; it is set only when the toolbar AI
                    // badge flag is true in this pass.
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
        } else {
            // Nothing touching uiState or the toolbar changed, so every uiState-derived value
            // stays at its default and its writes are skipped.
            uiStateValue = null;
            chatRoomTitleText = null;
            inputFieldTopperBodyText = null;
            inputFieldTopperHeaderText = null;
            blockButtonTitle = null;
            toolbarSubscribedFromInDaysText = null;
            drawerProfileUsernameText = null;
            fanMemoText = null;
            drawerProfileNameText = null;
            fanMemoLayoutVisibility = 0;
            membershipBadgeVisibility = 0;
            toolbarAiBadgeVisible = false;
            topperCloseButtonVisibility = 0;
            bookmarkButtonVisibility = 0;
            creatorBadgeVisibility = 0;
            subscriptionLayoutVisibility = 0;
            fanMemoTextColor = 0;
            chatRoomTitleColorResId = 0;
            aiChatBotBadgeVisibility = 0;
            topperLayoutVisibility = 0;
            inputFieldTopperLayoutBackgroundColor = 0;
            birthdayStickerVisibility = 0;
            bookmarkDrawableRes = 0;
            topperHeaderVisibility = 0;
            bannerVisibility = 0;
            muteSwitchChecked = false;
        }

        boolean reRollMenuVisible;
        boolean misaToNoticeMenuVisible;
        boolean allowChatBotNotice;
        boolean titleIconFlag;
        boolean newAblyMessageVisible;
        boolean gotoBottomBtnVisible;
        String lastNewMsgString;
        // 0x27d joins every bit that needs vm: vm set, its four flows, uiState (for the title icon
        // flag) and full refresh.
        if ((dirtyFlags & 0x27dL) != 0L) {
            long vmStateDirty = dirtyFlags & 0x261L;
            if (vmStateDirty != 0L) {
                ChatRoomMainViewModel chatroomState;
                if (vm != null) {
                    chatroomState = vm.getEventFlow();
                } else {
                    chatroomState = null;
                }

                StateFlow<ChatRoomMainState> vmMainStateFlow;
                if (chatroomState != null) {
                    vmMainStateFlow = chatroomState.getState();
                } else {
                    vmMainStateFlow = null;
                }

                // Re-registers local field 5 on the current flow. If vm or its chatroom state was
                // replaced, the old flow is no longer observed and the new one reports through
                // onChangeVmChatroomState; a null flow just drops the observation.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, vmMainStateFlow);
                ChatRoomMainState vmMainState;
                if (vmMainStateFlow != null) {
                    vmMainState = vmMainStateFlow.getValue();
                } else {
                    vmMainState = null;
                }

                // The drawer flags leave uiState out (0x260), since a uiState change needs vm's
                // chatroom state only for the toolbar logic.
                if ((dirtyFlags & 0x260L) != 0L) {
                    ChatRoomDrawerMainState vmDrawerState;
                    if (vmMainState != null) {
                        vmDrawerState = vmMainState.getDrawerState();
                    } else {
                        vmDrawerState = null;
                    }

                    if (vmDrawerState != null) {
                        reRollMenuVisible = vmDrawerState.isVisibleReRollMenu();
                        misaToNoticeMenuVisible = vmDrawerState.isVisibleMisaToNoticeAllowMenu();
                        allowChatBotNotice = vmDrawerState.getAllowChatBotNotice();
                    } else {
                        allowChatBotNotice = false;
                        reRollMenuVisible = false;
                        misaToNoticeMenuVisible = false;
                    }
                } else {
                    allowChatBotNotice = false;
                    reRollMenuVisible = false;
                    misaToNoticeMenuVisible = false;
                }

                // The title icon flag drives both the title image and the toolbar badge, so it is
                // read under the wider 0x261 mask.
                if (vmMainState != null) {
                    titleIconFlag = vmMainState.isMisaToMode();
                } else {
                    titleIconFlag = false;
                }

                if (vmStateDirty != 0L) {
                    // 0x8000000 tells the title-length check below that the icon is on; when it is
                    // off the title text is never examined.
                    if (titleIconFlag) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                titleIconFlag = false;
                allowChatBotNotice = false;
                reRollMenuVisible = false;
                misaToNoticeMenuVisible = false;
            }

            // Each of the three flows is re-registered and read only when its own bit, vm or a
            // full refresh is set. A null vm leaves the flow null, and safeUnbox turns the missing
            // Boolean into false.
            if ((dirtyFlags & 0x244L) != 0L) {
                StateFlow<Boolean> newAblyMessageFlow;
                if (vm != null) {
                    newAblyMessageFlow = vm.isVisibleNewAblyMessage();
                } else {
                    newAblyMessageFlow = null;
                }

                // Local field 2 must match the case in onFieldChange that marks bit 4.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, newAblyMessageFlow);
                newAblyMessageVisible = ViewDataBinding.safeUnbox(newAblyMessageFlow != null ? newAblyMessageFlow.getValue() : null);
            } else {
                newAblyMessageVisible = false;
            }

            if ((dirtyFlags & 0x248L) != 0L) {
                StateFlow<Boolean> gotoBottomBtnFlow;
                if (vm != null) {
                    gotoBottomBtnFlow = vm.isScrolledToEdge();
                } else {
                    gotoBottomBtnFlow = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, gotoBottomBtnFlow);
                gotoBottomBtnVisible = ViewDataBinding.safeUnbox(gotoBottomBtnFlow != null ? gotoBottomBtnFlow.getValue() : null);
            } else {
                gotoBottomBtnVisible = false;
            }

            if ((dirtyFlags & 0x250L) != 0L) {
                StateFlow<String> lastNewMsgFlow;
                if (vm != null) {
                    lastNewMsgFlow = vm.getLatestMessageSummary();
                } else {
                    lastNewMsgFlow = null;
                }

                // Local field 4; a null flow or value clears the new-message button's text.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, lastNewMsgFlow);
                if (lastNewMsgFlow != null) {
                    lastNewMsgString = lastNewMsgFlow.getValue();
                } else {
                    lastNewMsgString = null;
                }
            } else {
                lastNewMsgString = null;
            }
        } else {
            lastNewMsgString = null;
            newAblyMessageVisible = false;
            gotoBottomBtnVisible = false;
            titleIconFlag = false;
            allowChatBotNotice = false;
            reRollMenuVisible = false;
            misaToNoticeMenuVisible = false;
        }

        // 0x282 is state set, state's main-state flow, or full refresh; changes to uiState or vm
        // never redo this block.
        long stateDirty = dirtyFlags & 0x282L;
        boolean blockButtonVisible;
        boolean reportButtonVisible;
        int phoneButtonVisibility;
        int misaToToggleBtnVisibility;
        int misaToTooltipVisibility;
        if (stateDirty != 0L) {
            StateFlow<ChatRoomMainState> stateMainStateFlow;
            if (state != null) {
                stateMainStateFlow = state.getState();
            } else {
                stateMainStateFlow = null;
            }

            // Observes state's main-state flow as local field 1, next to field 5, so both flows
            // can be observed at once.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateMainStateFlow);
            ChatRoomMainState stateMainState;
            if (stateMainStateFlow != null) {
                stateMainState = stateMainStateFlow.getValue();
            } else {
                stateMainState = null;
            }

            // Starts null so the null-state branch needs no assignment for it; with no drawer
            // state both the block and report flags are false.
            ChatRoomDrawerMainState stateDrawerState = null;
            ChatRoomTopBarMainState topBarState;
            DmChatRoomMisaToBtnState misaToBtnState;
            if (stateMainState != null) {
                stateDrawerState = stateMainState.getDrawerState();
                topBarState = stateMainState.getTopBarState();
                misaToBtnState = stateMainState.getDmChatRoomMisaToBtnState();
            } else {
                misaToBtnState = null;
                topBarState = null;
            }

            if (stateDrawerState != null) {
                blockButtonVisible = stateDrawerState.isVisibleBlockBtn();
                reportButtonVisible = stateDrawerState.isVisibleReportBtn();
            } else {
                reportButtonVisible = false;
                blockButtonVisible = false;
            }

            boolean callBtnVisible;
            if (topBarState != null) {
                callBtnVisible = topBarState.getCallBtnVisible();
            } else {
                callBtnVisible = false;
            }

            if (stateDirty != 0L) {
                dirtyFlags |= callBtnVisible ? 131072L : 65536L;
            }

            boolean tooltipVisible;
            boolean misaToBtnVisible;
            if (misaToBtnState != null) {
                tooltipVisible = misaToBtnState.getHasTooltip();
                misaToBtnVisible = misaToBtnState.isVisible();
            } else {
                misaToBtnVisible = false;
                tooltipVisible = false;
            }

            if ((dirtyFlags & 0x282L) != 0L) {
                dirtyFlags |= tooltipVisible ? 2147483648L : 1073741824L;
            }

            if ((dirtyFlags & 0x282L) != 0L) {
                dirtyFlags |= misaToBtnVisible ? 8388608L : 4194304L;
            }

            // Example: a top bar whose call flag is true gives 0, so the phone button shows. A
            // null state gives 8 here and for the AI twin button and tooltip, hiding all three.
            phoneButtonVisibility = callBtnVisible ? View.VISIBLE : View.GONE;
            misaToToggleBtnVisibility = misaToBtnVisible ? View.VISIBLE : View.GONE;
            misaToTooltipVisibility = tooltipVisible ? View.VISIBLE : View.GONE;
        } else {
            // Defaults for a pass that did not touch state; the writes guarded by 0x282 skip them.
            misaToTooltipVisibility = 0;
            misaToToggleBtnVisibility = 0;
            phoneButtonVisibility = 0;
            reportButtonVisible = false;
            blockButtonVisible = false;
        }

        // Set only when the title icon flag was true in this pass. The title is read again from
        // uiStateValue because, when only vm changed, the uiState block left chatRoomTitleText
        // null. Example: "Hi" has length 2 and gives true, while null or "" gives false.
        boolean titleNotEmpty;
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (uiStateValue != null) {
                chatRoomTitleText = uiStateValue.getChatRoomTitle();
            }

            titleNotEmpty = (chatRoomTitleText != null ? chatRoomTitleText.length() : 0) > 0;
        } else {
            titleNotEmpty = false;
        }

        // This bit means the toolbar AI badge flag is on; the badge then shows only while the
        // title icon flag is off.
        boolean showToolbarBadge;
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            showToolbarBadge = !titleIconFlag;
        } else {
            showToolbarBadge = false;
        }

        // showToolbarBadge ends as toolbarAiBadgeVisible and not titleIconFlag, and showTitleImage
        // as titleIconFlag and a non-empty title, so the badge and the title image never show
        // together. Example: icon on with title "Hi" shows the image and hides the badge; icon off
        // with the badge flag on shows the badge and hides the image.
        long toolbarDirty = dirtyFlags & 0x261L;
        boolean showTitleImage = false;
        int toolbarBadgeVisibility;
        if (toolbarDirty != 0L) {
            if (!titleIconFlag) {
                titleNotEmpty = false;
            }

            if (!toolbarAiBadgeVisible) {
                showToolbarBadge = false;
            }

            if (toolbarDirty != 0L) {
                dirtyFlags |= showToolbarBadge ? 33554432L : 16777216L;
            }

            toolbarBadgeVisibility = showToolbarBadge ? View.VISIBLE : View.GONE;
            showTitleImage = titleNotEmpty;
        } else {
            toolbarBadgeVisibility = 0;
        }

        // Drawer menu items from vm's chatroom state, written only when vm, its chatroom flow or a
        // full refresh changed.
        if ((dirtyFlags & 0x260L) != 0L) {
            this.misaToReRollMenu.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(reRollMenuVisible));
            this.misaToNoticeMenuLayout.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(misaToNoticeMenuVisible));
            CompoundButtonBindingAdapter.setChecked(this.muteSwitchMisaToNotice, allowChatBotNotice);
        }

        // Views driven by state's main-state flow: the AI twin button and tooltip, the block and
        // report buttons and the phone button.
        if ((0x282L & dirtyFlags) != 0L) {
            this.misaToToggleBtn.setVisibility(misaToToggleBtnVisibility);
            this.misaToToggleTooltip.setVisibility(misaToTooltipVisibility);
            this.blockButton.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(blockButtonVisible));
            this.reportButton.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(reportButtonVisible));
            this.toolbarPhoneButton.setVisibility(phoneButtonVisibility);
        }

        // Every uiState-driven view is written whenever uiState emits, even if only one field
        // differs, because the binding keeps no per-field comparison.
        if ((0x201L & dirtyFlags) != 0L) {
            this.birthdayWallsticker.setVisibility(birthdayStickerVisibility);
            TextViewBindingAdapter.setText(this.blockButton, blockButtonTitle);
            this.chatRoomBanner.setVisibility(bannerVisibility);
            TextViewBindingAdapter.setText(this.chatRoomTitle, chatRoomTitleText);
            BindingAdaptersKt.setTextColorRes(this.chatRoomTitle, chatRoomTitleColorResId);
            this.dmChatRoomDrawerMemoLayout.setVisibility(fanMemoLayoutVisibility);
            TextViewBindingAdapter.setText(this.dmChatRoomDrawerMemoText, fanMemoText);
            BindingAdaptersKt.setTextColorRes(this.dmChatRoomDrawerMemoText, fanMemoTextColor);
            this.dmChatRoomDrawerTargetProfileBadgeAi.setVisibility(aiChatBotBadgeVisibility);
            this.dmChatRoomDrawerTargetProfileBadgeCreator.setVisibility(creatorBadgeVisibility);
            this.dmChatRoomDrawerTargetProfileBadgeMembership.setVisibility(membershipBadgeVisibility);
            this.dmChatRoomDrawerTargetProfileBookmark.setVisibility(bookmarkButtonVisibility);
            BindingAdaptersKt.setImageSrc(this.dmChatRoomDrawerTargetProfileBookmark, bookmarkDrawableRes);
            TextViewBindingAdapter.setText(this.dmChatRoomDrawerTargetProfileDisplayName, drawerProfileNameText);
            TextViewBindingAdapter.setText(this.dmChatRoomDrawerTargetProfileUsername, drawerProfileUsernameText);
            this.inputFieldTopper.setVisibility(topperLayoutVisibility);
            BindingAdaptersKt.setBindingBackgroundColor(this.inputFieldTopper, inputFieldTopperLayoutBackgroundColor);
            TextViewBindingAdapter.setText(this.inputFieldTopperBody, inputFieldTopperBodyText);
            this.inputFieldTopperCloseButton.setVisibility(topperCloseButtonVisibility);
            TextViewBindingAdapter.setText(this.inputFieldTopperHeader, inputFieldTopperHeaderText);
            this.inputFieldTopperHeader.setVisibility(topperHeaderVisibility);
            CompoundButtonBindingAdapter.setChecked(this.muteSwitch, muteSwitchChecked);
            TextViewBindingAdapter.setText(this.subscribedFromInDays, toolbarSubscribedFromInDaysText);
            this.subscriptionInfoLayout.setVisibility(subscriptionLayoutVisibility);
        }

        // Only a full refresh attaches the click listeners. They never need reattaching, because
        // each one reads intentListener or vm at the moment of the click.
        if ((0x200L & dirtyFlags) != 0L) {
            this.birthdayWallsticker.setOnClickListener(this.birthdayStickerClickListener);
            this.blockButton.setOnClickListener(this.blockButtonClickListener);
            this.chatRoomProfileContainer.setOnClickListener(this.toolbarProfileClickListener);
            this.dmChatRoomDrawerInconvenienceReportLayout.setOnClickListener(this.inconvenienceReportClickListener);
            this.dmChatRoomDrawerMediaGridTitleLayout.setOnClickListener(this.albumTitleClickListener);
            this.dmChatRoomDrawerMemoLayout.setOnClickListener(this.memoClickListener);
            this.dmChatRoomDrawerSettingsLayout.setOnClickListener(this.settingsLayoutClickListener);
            this.dmChatRoomDrawerTargetProfileBookmark.setOnClickListener(this.bookmarkClickListener);
            this.dmChatRoomDrawerTargetProfileLayout.setOnClickListener(this.drawerProfileClickListener);
            this.inputFieldTopperCloseButton.setOnClickListener(this.topperCloseClickListener);
            this.leaveButton.setOnClickListener(this.leaveButtonClickListener);
            this.muteMisaToNoticeSwitchClickable.setOnClickListener(this.misaToNoticeSwitchClickListener);
            this.muteSwitchClickable.setOnClickListener(this.muteSwitchClickListener);
            this.reportButton.setOnClickListener(this.reportButtonClickListener);
            this.toolbarBackButton.setOnClickListener(this.backButtonClickListener);
            this.toolbarPhoneButton.setOnClickListener(this.callButtonClickListener);
        }

        // The go-to-bottom button follows vm's Boolean flow alone.
        if ((dirtyFlags & 0x248L) != 0L) {
            this.goToBottomButton.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(gotoBottomBtnVisible));
        }

        // Written for any change in uiState, vm or vm's chatroom state, because the badge and the
        // title image each depend on both sources.
        if ((0x261L & dirtyFlags) != 0L) {
            this.toolbarAiBadgeLayout.setVisibility(toolbarBadgeVisibility);
            this.titleImage.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(showTitleImage));
        }

        // The new-message button's text and visibility come from two separate flows with separate
        // masks, so an update to one leaves the other as it was.
        if ((dirtyFlags & 0x250L) != 0L) {
            TextViewBindingAdapter.setText(this.newMessageButton, lastNewMsgString);
        }

        if ((dirtyFlags & 0x244L) != 0L) {
            this.newMessageButton.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(newAblyMessageVisible));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 512L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeUiState((StateFlow)object, fieldId);
            case 1:
                return this.onChangeStateChaRoomMainState((StateFlow)object, fieldId);
            case 2:
                return this.onChangeVmIsVisibleNewAblyMessage((StateFlow)object, fieldId);
            case 3:
                return this.onChangeVmIsVisibleGotoBottomBtn((StateFlow)object, fieldId);
            case 4:
                return this.onChangeVmLastNewMsgString((StateFlow)object, fieldId);
            case 5:
                return this.onChangeVmChatroomState((StateFlow)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setUiIntentListener(@Nullable DmChatRoomUiIntentListener intentListener) {
        this.mUiIntentListener = intentListener;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ChatRoomMainViewModel state) {
        this.mPresenter = state;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setUiState(@Nullable StateFlow<DmChatRoomUiState> uiState) {
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
        this.mUiState = uiState;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (45 == variableId) {
            this.setUiState((StateFlow)variable);
        } else if (50 == variableId) {
            this.setViewModel((DmChatRoomViewModel)variable);
        } else if (38 == variableId) {
            this.setPresenter((ChatRoomMainViewModel)variable);
        } else {
            if (13 != variableId) {
                return false;
            }

            this.setUiIntentListener((DmChatRoomUiIntentListener)variable);
        }

        return true;
    }

    @Override
    public void setViewModel(@Nullable DmChatRoomViewModel vm) {
        this.mViewModel = vm;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean present = true;
        DmChatRoomUiIntentListener listener;
        switch(sourceId) {
        case 1:
            // quit is reached through the ChatRoomIntentListener type, so it is declared on that
            // type and not only on the DM listener.
            ChatRoomIntentListener baseListener = this.mUiIntentListener;
            if (baseListener == null) {
                present = false;
            }

            if (present) {
                baseListener.quit();
            }
            break;
        case 2:
            listener = this.mUiIntentListener;
            if (listener == null) {
                present = false;
            }

            if (present) {
                listener.onToolbarProfileClick();
            }
            break;
        case 3:
            listener = this.mUiIntentListener;
            if (listener == null) {
                present = false;
            }

            if (present) {
                listener.onToolbarCallButtonClick();
            }
            break;
        case 4:
            listener = this.mUiIntentListener;
            if (listener == null) {
                present = false;
            }

            if (present) {
                listener.onBirthdayWallStickerClicked();
            }
            break;
        case 5:
            // The only branch that uses vm instead of the intent listener, so it needs setViewModel to
            // have run.
            DmChatRoomViewModel viewModel = this.mViewModel;
            if (viewModel == null) {
                present = false;
            }

            if (present) {
                viewModel.resetUiData();
            }
            break;
        case 6:
            listener = this.mUiIntentListener;
            if (listener == null) {
                present = false;
            }

            if (present) {
                listener.onDrawerProfileClick();
            }
            break;
        case 7:
            listener = this.mUiIntentListener;
            if (listener == null) {
                present = false;
            }

            if (present) {
                listener.toggleBookmark();
            }
            break;
        case 8:
            listener = this.mUiIntentListener;
            if (listener == null) {
                present = false;
            }

            if (present) {
                listener.onDrawerMemoClick();
            }
            break;
        case 9:
            listener = this.mUiIntentListener;
            if (listener == null) {
                present = false;
            }

            if (present) {
                listener.onDrawerAlbumTitleClick();
            }
            break;
        case 10:
            listener = this.mUiIntentListener;
            if (listener == null) {
                present = false;
            }

            if (present) {
                listener.onMuteSwitchClick();
            }
            break;
        case 11:
            listener = this.mUiIntentListener;
            if (listener == null) {
                present = false;
            }

            if (present) {
                listener.onToggleMisaToNoticeAllowSwitchClick();
            }
            break;
        case 12:
            listener = this.mUiIntentListener;
            if (listener == null) {
                present = false;
            }

            if (present) {
                listener.onDrawerInconvenienceReportLayoutClick();
            }
            break;
        case 13:
            listener = this.mUiIntentListener;
            if (listener == null) {
                present = false;
            }

            if (present) {
                listener.onDrawerSettingLayoutClick();
            }
            break;
        case 14:
            listener = this.mUiIntentListener;
            if (listener == null) {
                present = false;
            }

            if (present) {
                listener.onClickLeaveButton();
            }
            break;
        case 15:
            listener = this.mUiIntentListener;
            if (listener == null) {
                present = false;
            }

            if (present) {
                listener.onClickBlockButton();
            }
            break;
        case 16:
            listener = this.mUiIntentListener;
            if (listener == null) {
                present = false;
            }

            if (present) {
                listener.onReportButtonClick();
            }
            break;
        // Numbers outside 1 to 16 are ignored.
        default:
            break;
        }

    }

}
