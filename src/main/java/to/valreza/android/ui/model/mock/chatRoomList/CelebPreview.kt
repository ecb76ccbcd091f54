/*
 * Holds two creator-side ChatRoomListScreenState samples from chatRoomListScreenStateFactory:
 * twenty rooms with the notification guide banner shown, and an empty room list.
 */
package to.valreza.android.ui.model.mock.chatRoomList

import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState

object CelebPreview {
    val defaultChatRoomListScreenStateSample: ChatRoomListScreenState =
        chatRoomListScreenStateFactory(
            isCeleb = true,
            isVisibleNotificationGuideBanner = true
        )

    val emptyChatRoomsChatRoomListScreenStateSample: ChatRoomListScreenState =
        chatRoomListScreenStateFactory(chatRoomListSize = 0, isCeleb = true)
}
