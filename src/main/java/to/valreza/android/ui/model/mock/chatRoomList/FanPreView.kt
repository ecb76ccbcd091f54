/*
 * Holds two fan-side screen state samples, each with ten recommended items: a default one with
 * twenty rooms and both guide banners shown, and one with no chat rooms.
 */
package to.valreza.android.ui.model.mock.chatRoomList

import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState

object FanPreView {
    val defaultChatRoomListScreenStateSample: ChatRoomListScreenState =
        chatRoomListScreenStateFactory(
            recommendList = 10,
            isCeleb = false,
            isVisibleNotificationGuideBanner = true,
            isVisibleFollowerDmConditionConfigGuideBanner = true
        )

    val emptyChatRoomChatRoomListScreenStateSample: ChatRoomListScreenState =
        chatRoomListScreenStateFactory(chatRoomListSize = 0, recommendList = 10, isCeleb = false)
}
