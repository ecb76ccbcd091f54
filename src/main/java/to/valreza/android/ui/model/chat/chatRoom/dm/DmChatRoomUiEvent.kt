/*
 * Defines a closed set of one-off events for the DM chat room screen: navigation targets, dialogs
 * to show, drawer and scroll actions, starting a live call, handling an intent and quitting. Each
 * case carries only the values its handler receives. Because the class is sealed, a `when` over it
 * can cover every case without an else branch.
 */
package to.valreza.android.ui.model.chat.chatRoom.dm

import android.content.Intent
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.data.model.ReportViolationFrom
import to.valreza.android.model.SettingActivityTarget
import to.valreza.android.ui.model.chat.album.ChatRoomAlbumSliderTarget

/**
 * Cases with no payload are objects, so each is one shared instance. The data classes compare by
 * their fields, so two events built with equal values are equal.
 */
sealed class DmChatRoomUiEvent {
    data class GoToAdultCertificationActivity(val otherUid: String) : DmChatRoomUiEvent()

    data class GoToSettingActivity(val target: SettingActivityTarget) : DmChatRoomUiEvent()

    data class GoToAlbumActivity(val cid: String) : DmChatRoomUiEvent()

    data class GoToDmChatRoomAlbumSliderActivity(val target: ChatRoomAlbumSliderTarget) : DmChatRoomUiEvent()

    data class GoToPostList(val uid: String) : DmChatRoomUiEvent()

    data class GoToFanProfile(val uid: String): DmChatRoomUiEvent()

    data class GoToSubscriptionCheckout(
        val targetUid: String,
        val membershipPlanId: String,
    ) : DmChatRoomUiEvent()

    object ShowKrAdultCertificationDialog : DmChatRoomUiEvent()

    data class ShowNonKrAdultCertificationDialog(
        val title: String,
        val desc: String,
        val otherUid: String,
    ) : DmChatRoomUiEvent()

    data class ShowDmChatAiChatBotNoticeDialog(val title: String, val desc: String) : DmChatRoomUiEvent()

    data class ShowDmChatAiChatBotAgreementDialog(val title: String, val desc: String) : DmChatRoomUiEvent()

    data class ShowBlockConfirmDialog(val targetUid: String, val targetDisplayName: String) : DmChatRoomUiEvent()

    data class ShowUnblockConfirmDialog(val targetUid: String, val targetDisplayName: String) : DmChatRoomUiEvent()

    data class ShowReportDialog(val reportFrom: ReportViolationFrom) : DmChatRoomUiEvent()

    object ShowBadMannerUserWarningDialog : DmChatRoomUiEvent()

    object ShowDmChatLeaveConfirmDialog : DmChatRoomUiEvent()

    /**
     * messageFee is an Int with no range check here, so zero or negative fees pass through
     * unchanged.
     */
    data class ShowMessageFeeConfirmDialog(val messageFee: Int) : DmChatRoomUiEvent()

    object ShowSendBirthdayGiftDialog : DmChatRoomUiEvent()

    object ShowEncodingAlertDialog : DmChatRoomUiEvent()

    object GoToFanMemo : DmChatRoomUiEvent()

    object OpenDrawer : DmChatRoomUiEvent()

    object CloseDrawer : DmChatRoomUiEvent()

    object GoToDmChatRoomSettings : DmChatRoomUiEvent()

    data class ShowLiveCallTutorialDialog(val isCreator: Boolean) : DmChatRoomUiEvent()

    // Outcomes of a call request from the toolbar that the room explains to the caller.
    object ShowLiveCallDialogOnPhone : DmChatRoomUiEvent()

    object ShowLiveCallDialogOffLine : DmChatRoomUiEvent()

    object ShowLiveCallBusyDialog : DmChatRoomUiEvent()

    class ShowGeneralErrorDialog : DmChatRoomUiEvent()

    /**
     * callType is nullable, so a handler must cope with a call event whose type is absent. The two
     * uids are plain strings that are not checked against each other.
     */
    data class OpenLiveCall(
        val callType: CallType?, val initiatorUid: String, val calleeUid: String
    ) : DmChatRoomUiEvent()

    /**
     * description defaults to null, so the event can be built with no argument and its handler
     * must allow for missing text.
     */
    data class ProcessNotEnoughHearts(val description: String? = null) : DmChatRoomUiEvent()

    object GoToPendingPurchaseConfirm : DmChatRoomUiEvent()

    object ScrollToBottom : DmChatRoomUiEvent()

    /**
     * Wraps a platform Intent as-is, so the handler receives the same Intent instance with its
     * action and extras.
     */
    data class HandleIntent(val intent: Intent): DmChatRoomUiEvent()

    object Quit : DmChatRoomUiEvent()
}
