/*
 * Lists every one-off action the notice chat room screen can be told to perform: opening other
 * screens, showing dialogs, opening or closing the drawer, scrolling to the bottom and quitting.
 */
package to.valreza.android.ui.model.chat.chatRoom.notice

import to.valreza.android.model.SettingActivityTarget
import to.valreza.android.ui.model.chat.album.ChatRoomAlbumSliderTarget
import to.valreza.android.ui.model.chat.chatRoom.notice.targetPlanSelection.NoticeTargetPlanSelectionDialogData

/**
 * Because the class is sealed, an exhaustive when over these events fails to compile until it
 * covers any newly added subclass.
 */
sealed class NoticeChatRoomUiEvent {
    data class GoToAlbumActivity(val cid: String) : NoticeChatRoomUiEvent()

    data class GoToNoticeChatRoomAlbumSliderActivity(
        val target: ChatRoomAlbumSliderTarget,
    ) : NoticeChatRoomUiEvent()

    data class GoToSettingActivity(val target: SettingActivityTarget) : NoticeChatRoomUiEvent()

    object GoToChatRoomSettings : NoticeChatRoomUiEvent()

    data class ShowNoticeTargetPlanSelectionDialog(
        val data: NoticeTargetPlanSelectionDialogData
    ) : NoticeChatRoomUiEvent()

    object ShowSubscriberWillBeExpiredGuideDialog : NoticeChatRoomUiEvent()

    object ShowEncodingAlertDialog : NoticeChatRoomUiEvent()

    object OpenDrawer : NoticeChatRoomUiEvent()

    object CloseDrawer : NoticeChatRoomUiEvent()

    object ScrollToBottom : NoticeChatRoomUiEvent()

    object Quit : NoticeChatRoomUiEvent()
}
