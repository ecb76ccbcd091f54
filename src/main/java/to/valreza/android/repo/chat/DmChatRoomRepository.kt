/*
 * Suspend lookups that return DM chat room data, keyed either by DM cid or by the other user's
 * uid.
 */
package to.valreza.android.repo.chat

import to.valreza.android.model.Cid
import to.valreza.android.ui.model.chat.chatRoom.DmChatRoomData

interface DmChatRoomRepository {
    suspend fun getDmChatRoomByCid(cid: Cid.DmCid): DmChatRoomData
    suspend fun getDmChatRoom(otherUid: String, isMisaTo: Boolean): DmChatRoomData
}
