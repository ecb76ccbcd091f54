/*
 * Serves a DM room's server calls and stored state. The sending policy and the room entry go to
 * the chat/dm endpoints, and their responses become DmSendingPolicy and EnterDmChatRoomResult.
 * The room's extra info and unread count are read from the channel and message tables, and the
 * per-message fee the user has agreed to pay is kept per room in the key-value store.
 */
package to.valreza.android.repo.chat.dm

import androidx.lifecycle.asFlow
import app.di.factory.IoDispatcher
import javax.inject.Inject
import keyvalue.KeyValueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.DmEnterRequestBody
import to.valreza.android.api.model.chat.HamburgerAccessory
import to.valreza.android.data.model.chat.DmSendingPolicy
import to.valreza.android.data.model.chat.EnterDmChatRoomResult
import to.valreza.android.model.ChannelExtraInfo
import to.valreza.android.repo.ValrezaRepository

class DmChatRoomRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val keyValueRepository: KeyValueRepository,
) : DmChatRepository {

    private val valrezaRepository: ValrezaRepository
        get() = ValrezaRepository.getInstance()

    private val api: ValrezaApi
        get() = ValrezaApi.api

    // Messages from the other side created after the last one this user has seen.
    override fun observeUnreadCount(cid: String): Flow<Int> {
        val myUid = valrezaRepository.tokenFlow.value?.uid.orEmpty()
        return combine(
            valrezaRepository.db.channelDao().observeChannel(myUid, cid).asFlow(),
            valrezaRepository.db.messageDao().observeMessages(cid),
        ) { channel, messages ->
            val lastSeen = channel?.lastSeenItemCreatedOn
            messages.count { it.fromUid != myUid && (lastSeen == null || it.createdTime > lastSeen) }
        }.flowOn(ioDispatcher)
    }

    override fun observeChannelExtraInfo(cid: String): Flow<ChannelExtraInfo> =
        valrezaRepository.db.channelDao().observeChannelExtraInfo(cid).filterNotNull()

    override suspend fun getDmSendingPolicy(otherUid: String, isMisaTo: Boolean): DmSendingPolicy? =
        withContext(ioDispatcher) {
            DmSendingPolicy.from(api.fetchDmSendingPolicy(otherUid, isMisaTo).dmSendingPolicy)
        }

    // The fee is confirmed on this device: later messages of the room are sent at that price.
    override suspend fun payFee(cid: String, fee: Int) {
        keyValueRepository.setTypedValue(confirmedMessageFeeKey(cid), fee, Int::class.javaObjectType)
    }

    override fun getConfirmedMessageFeeFlow(cid: String): Flow<Int?> =
        keyValueRepository.getFlowValueOfType(confirmedMessageFeeKey(cid), Int::class.javaObjectType)

    override suspend fun enterDmChatRoom(otherUid: String, dmEnterRequestBody: DmEnterRequestBody): EnterDmChatRoomResult =
        withContext(ioDispatcher) {
            val response = api.enterDmChatRoom(otherUid, dmEnterRequestBody)
            EnterDmChatRoomResult(
                isFollowed = response.followed,
                dmSendingPolicy = DmSendingPolicy.from(response.dmSendingPolicy),
                // As for the hamburger fetch, only a new accessory shows the red dot.
                hasHamburgerRedDot = response.hamburgerAccessory == HamburgerAccessory.New.value,
            )
        }

    private fun confirmedMessageFeeKey(cid: String) = "DmChatRoom.confirmedMessageFee.$cid"
}
