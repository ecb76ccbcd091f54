/*
 * Builds one fully populated chat room row for previews: every flag is on, the last message and
 * date are fixed, and there is one badge flow for each ChatRoomBadge value.
 */
package to.valreza.android.ui.model.mock.chatRoomList

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow

import to.valreza.android.model.Profile
import to.valreza.android.ui.model.chatRoomList.ChatRoomBadge
import to.valreza.android.ui.model.chatRoomList.ChatRoomListUi

class ChatRoomListUiMock {
    /**
     * Each new ChatRoomListUiMock builds a new item with its own MutableStateFlows, and the sender
     * profile flow completes without emitting any Profile.
     */
    val chatRoomItem = ChatRoomListUi.ChatRoom(
        cid = "dm:5632623242117120:5742261493039104",
        profile = emptyFlow<Profile>(),
        chatRoomBadgeList = ChatRoomBadge.values().map { MutableStateFlow(it) },
        isTurnToReply = true,
        hasNotificationDot = true,
        hasPendingPurchaseConfirm = true,
        message = MutableStateFlow(
            value = "안녕! 메시지 메시지 나는 크리에이터야! 반가워! ㅇㅇㅇㅇㅇㅇㅇㅇ"
        ),
        time = "2024. 5. 22.",
        chatRoomMenus = emptyList(),
        isMisaTo = true
    )
}
