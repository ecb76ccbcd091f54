/*
 * Translates one-shot chat room UI events from the view model into actions on DmChatRoomFragment.
 * The collector receives a nullable event stream in which null means nothing is pending. Each real
 * event is first reported as handled to the view model, then routed through a single when to the
 * matching fragment forward method. The coroutine scope given at construction is passed only to
 * the message fee and birthday gift dialogs, the two handlers that take one.
 */
package to.valreza.android.ui.chatroom

import androidx.core.view.GravityCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.R
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiEvent
import to.valreza.android.utils.hideKeyboard

/**
 * Holds the fragment that performs every action, and the scope that collectUiEvents supplies from
 * its own launched coroutine.
 */
class UiEventCollector(
    private val fragment: DmChatRoomFragment,
    private val scope: CoroutineScope,
) : FlowCollector<DmChatRoomUiEvent?> {
    /**
     * The flow calls this once per emitted value, so events are handled one at a time in the order
     * they are emitted.
     */
    override suspend fun emit(event: DmChatRoomUiEvent?) {
        // A null value carries no event, so it is ignored without touching the handled flag on the
        // view model.
        if (event == null) return
        // Mark the event as consumed before dispatching it
        fragment.viewModel.clearUiEvent()
        when (event) {
            is DmChatRoomUiEvent.GoToAdultCertificationActivity -> fragment.forwardAdultCertification(event.otherUid)
            is DmChatRoomUiEvent.GoToSettingActivity -> fragment.forwardOpenSettings(event.target)
            is DmChatRoomUiEvent.GoToAlbumActivity -> fragment.forwardOpenChatAlbum(event.cid)
            is DmChatRoomUiEvent.GoToDmChatRoomAlbumSliderActivity -> fragment.forwardAlbumSlider(event.target)
            is DmChatRoomUiEvent.GoToPostList -> fragment.forwardOpenUserDetail(event.uid)
            is DmChatRoomUiEvent.GoToFanProfile -> fragment.forwardOpenUserInfo(event.uid)
            is DmChatRoomUiEvent.GoToSubscriptionCheckout -> fragment.forwardLaunchSubscriptionCheckout(event.targetUid, event.membershipPlanId)
            is DmChatRoomUiEvent.ShowKrAdultCertificationDialog -> fragment.forwardShowKrAdultCertificationDialog()
            is DmChatRoomUiEvent.ShowNonKrAdultCertificationDialog -> fragment.forwardShowNonKrAdultCertificationDialog(event.title, event.desc, event.otherUid)
            is DmChatRoomUiEvent.ShowDmChatAiChatBotNoticeDialog -> fragment.forwardShowDmChatAiChatBotNoticeDialog(event.title, event.desc)
            is DmChatRoomUiEvent.ShowDmChatAiChatBotAgreementDialog -> fragment.forwardShowDmChatAiChatBotAgreementDialog(event.title, event.desc)
            is DmChatRoomUiEvent.GoToFanMemo -> fragment.forwardNavigateToProfileList()
            is DmChatRoomUiEvent.OpenDrawer -> {
                // The keyboard is hidden before the drawer opens, so the drawer is shown without
                // the soft keyboard up.
                fragment.hideKeyboard()
                // GravityCompat.END opens the drawer on the end edge, which is the right side in
                // left-to-right layouts; CloseDrawer closes the same edge.
                fragment.forwardBinding().chatRoomDrawerLayout.openDrawer(GravityCompat.END)
            }
            is DmChatRoomUiEvent.CloseDrawer -> fragment.forwardBinding().chatRoomDrawerLayout.closeDrawer(GravityCompat.END)
            is DmChatRoomUiEvent.ShowBlockConfirmDialog -> fragment.forwardShowBlockConfirmDialog(event.targetUid, event.targetDisplayName)
            is DmChatRoomUiEvent.ShowUnblockConfirmDialog -> fragment.forwardShowUnblockConfirmDialog(event.targetUid, event.targetDisplayName)
            is DmChatRoomUiEvent.ShowReportDialog -> fragment.forwardShowReportDialog(event.reportFrom)
            is DmChatRoomUiEvent.ShowBadMannerUserWarningDialog -> fragment.forwardShowBadMannerUserWarningDialog()
            is DmChatRoomUiEvent.ShowDmChatLeaveConfirmDialog -> fragment.forwardShowDmChatLeaveConfirmDialog()
            is DmChatRoomUiEvent.ShowMessageFeeConfirmDialog -> fragment.forwardShowMessageFeeConfirmDialog(scope, event.messageFee)
            is DmChatRoomUiEvent.ShowSendBirthdayGiftDialog -> fragment.forwardShowSendBirthdayGiftDialog(scope)
            is DmChatRoomUiEvent.ShowEncodingAlertDialog -> fragment.forwardShowEncodingAlertDialog()
            is DmChatRoomUiEvent.GoToDmChatRoomSettings -> fragment.forwardNavigateToAlbumList()
            is DmChatRoomUiEvent.ShowLiveCallTutorialDialog -> fragment.forwardShowLiveCallTutorialDialog(event.isCreator)
            is DmChatRoomUiEvent.ShowLiveCallDialogOnPhone -> fragment.forwardShowAlert(R.string.live_call_dialog_on_phone)
            is DmChatRoomUiEvent.ShowLiveCallDialogOffLine -> fragment.forwardShowAlert(R.string.live_call_dialog_offline)
            is DmChatRoomUiEvent.ShowLiveCallBusyDialog -> fragment.forwardShowAlert(R.string.live_call_dialog_busy)
            is DmChatRoomUiEvent.ShowGeneralErrorDialog -> fragment.forwardShowAlert(R.string.default_error_message)
            is DmChatRoomUiEvent.OpenLiveCall -> fragment.forwardStartCall(event.callType, event.initiatorUid, event.calleeUid)
            is DmChatRoomUiEvent.ProcessNotEnoughHearts -> fragment.forwardOnNotEnoughHearts(event.description)
            is DmChatRoomUiEvent.GoToPendingPurchaseConfirm -> fragment.forwardNavigateToMain()
            is DmChatRoomUiEvent.ScrollToBottom -> fragment.forwardScrollToBottom()
            is DmChatRoomUiEvent.HandleIntent -> fragment.forwardStartActivitySafely(event.intent)
            is DmChatRoomUiEvent.Quit -> fragment.forwardCloseIfNoBackStack()
        }
    }
}
