/*
 * Collects UI events for the notice chat room and turns each one into a fragment action. These
 * actions are navigation, a dialog, moving the drawer, scrolling or quitting. The view model is
 * told that each event was consumed before its action runs.
 */
package to.valreza.android.ui.chatroom

import android.view.Gravity
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiEvent

class NoticeChatRoomEventCollector(private val fragment:NoticeChatRoomFragment):FlowCollector<NoticeChatRoomUiEvent?>{
    override suspend fun emit(value: NoticeChatRoomUiEvent?) {
        // A null value is skipped entirely, so it neither marks anything consumed nor starts an
        // action.
        value?.also { event ->
            fragment.viewModel.clearEvent()
            // Drawer events open or close the drawer on the end side. Event types not listed here
            // fall through to the empty branch and only count as consumed.
            when (event) {
                is NoticeChatRoomUiEvent.GoToAlbumActivity -> fragment.openChatAlbum(event.cid)
                is NoticeChatRoomUiEvent.GoToNoticeChatRoomAlbumSliderActivity -> fragment.openAlbumSlider(event.target)
                is NoticeChatRoomUiEvent.GoToSettingActivity -> fragment.openSetting(event.target)
                is NoticeChatRoomUiEvent.GoToChatRoomSettings -> fragment.navigateToChatRoomSetting()
                is NoticeChatRoomUiEvent.ShowNoticeTargetPlanSelectionDialog -> fragment.showNoticeTargetPlanSelectionDialog(
                    event.data
                )

                is NoticeChatRoomUiEvent.ShowSubscriberWillBeExpiredGuideDialog -> fragment.showSubscriberWillBeExpiredGuideDialog()
                is NoticeChatRoomUiEvent.ShowEncodingAlertDialog -> fragment.showEncodingAlertDialog()
                is NoticeChatRoomUiEvent.OpenDrawer -> fragment.binding!!.chatRoomDrawerLayout.openDrawer(Gravity.END)
                is NoticeChatRoomUiEvent.CloseDrawer -> fragment.binding!!.chatRoomDrawerLayout.closeDrawer(Gravity.END)
                is NoticeChatRoomUiEvent.ScrollToBottom -> fragment.scrollToTop()
                is NoticeChatRoomUiEvent.Quit -> fragment.closeIfNeeded()
                else -> {}
            }
        }
    }
}
