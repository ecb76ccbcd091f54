/*
 * Declares the DM chat-room operations: plain Flow streams of a channel's unread count and extra
 * info, and suspend calls to get a sending policy, pay a fee and enter a room.
 */
package to.valreza.android.repo.chat.dm

import kotlinx.coroutines.flow.Flow
import to.valreza.android.api.model.DmEnterRequestBody
import to.valreza.android.data.model.chat.DmSendingPolicy
import to.valreza.android.data.model.chat.EnterDmChatRoomResult
import to.valreza.android.model.ChannelExtraInfo

interface DmChatRepository {
    fun observeUnreadCount(cid: String): Flow<Int>
    fun observeChannelExtraInfo(cid: String): Flow<ChannelExtraInfo>
    suspend fun getDmSendingPolicy(otherUid: String, isMisaTo: Boolean): DmSendingPolicy?
    suspend fun payFee(cid: String, fee: Int)
    // The fee payFee stored for the room, null until the user has confirmed one.
    fun getConfirmedMessageFeeFlow(cid: String): Flow<Int?>
    suspend fun setConfirmedMessageFee(cid: String, fee: Int) = payFee(cid, fee)
    suspend fun enterDmChatRoom(otherUid: String, dmEnterRequestBody: DmEnterRequestBody): EnterDmChatRoomResult
}
