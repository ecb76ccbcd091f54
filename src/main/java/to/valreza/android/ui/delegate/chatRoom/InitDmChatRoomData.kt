/*
 * Loads chat room data into chatRoomData, only for targets whose cid is a DM cid.
 */
package to.valreza.android.ui.delegate.chatRoom

import to.valreza.android.model.Cid
import to.valreza.android.repo.fetchDmChatRoom
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget
import to.valreza.android.utils.logResult

internal suspend fun CreateChatRoomStateDelegate.initDmChatRoomData(chatRoomTarget: ChatRoomTarget) {
    // Non-DM targets return early without touching chatRoomData, and fetch failures are only
    // logged, so the previous value stays.
    val dmCid = chatRoomTarget.cid as? Cid.DmCid ?: return

    runCatching {
        chatRepository.fetchDmChatRoom(dmCid)
    }.onSuccess {
        chatRoomData.value = it
    }.logResult()
}
