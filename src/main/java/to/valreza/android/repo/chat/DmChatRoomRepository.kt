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

    /**
     * The AI-twin room beside a DM: its cid and the uid whose media its album lists (the owner,
     * who speaks as the twin there), or null for a notice room or when the DM has no AI twin.
     */
    suspend fun getMisaToCidPair(cid: Cid, ownerUid: String): Pair<String, String>? {
        val dmCid = cid as? Cid.DmCid ?: return null
        val misaToCid = getDmChatRoomByCid(Cid.DmCid(dmCid.uidA, dmCid.uidB)).misaToChannel?.cid
            ?: return null
        return misaToCid to ownerUid
    }
}
