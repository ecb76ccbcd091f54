/*
 * Defines the ad row that sample chat room lists insert among their rooms, with blank text and
 * image fields and a rating of 3.
 */
package to.valreza.android.ui.model.mock.chatRoomList

import to.valreza.android.ui.model.chatRoomList.ChatRoomListUi
import to.valreza.android.ui.model.mock.action.EventActionMock

internal val SampleChatRoomAd = ChatRoomListUi.ChatRoomAd(
    userName = "",
    name = "",
    image = "",
    action = EventActionMock().inlink,
    rate = 3,
    review = "",
    creatorName = "크리에이터 이름"
)
