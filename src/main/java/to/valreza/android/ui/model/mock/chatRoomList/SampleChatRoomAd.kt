/*
 * Defines the ad row that sample chat room lists insert among their rooms, with blank text and
 * image fields at list position 3.
 */
package to.valreza.android.ui.model.mock.chatRoomList

import to.valreza.android.ui.model.chatRoomList.ChatRoomListUi
import to.valreza.android.ui.model.mock.action.EventActionMock

internal val SampleChatRoomAd = ChatRoomListUi.ChatRoomAd(
    id = "",
    cid = "",
    userUid = "",
    action = EventActionMock().inlink,
    positionIndex = 3,
    profileUrl = "",
    name = "크리에이터 이름"
)
