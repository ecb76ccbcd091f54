/*
 * Builds a channel entity from an UpdateChannel system message, hands it to
 * channelRepository.updateChannel, and then asks the message repository to resync that channel. Flags
 * missing from the response are filled from the screening repository and the stored channel row.
 * Any failure inside the try is logged rather than rethrown.
 */
package to.valreza.android.repo

import to.valreza.android.db.model.ChannelEntity
import to.valreza.android.model.SystemMessage
import to.valreza.android.utils.Log

suspend fun AblyRepository.handleSystemMessageUpdateChannel(message: SystemMessage) {
    // The cast sits outside the try, so a message of any other type throws to the caller.
    val response = (message as SystemMessage.UpdateChannel).channel
    try {
        // True only when screening returns an empty list for the other user; a null otherUid gives
        // false.
        val isScreened = response.otherUid?.let {
            valrezaRepo.screeningRepository.screening(listOf(it)).isEmpty()
        } ?: false
        val myUid = response.myUid
        val localChannel = valrezaRepo.db.channelDao().getChannel(
            myUid,
            response.cid
        )
        // Fall back to the stored channel's flag when the response has none.
        val isChatBot = response.isChatBot ?: localChannel?.isChatBot
        ChannelEntity.fromResponse(response, isScreened)
            .copy(isChatBot = isChatBot)
            .let { channelRepository.updateChannel(it) }
        Log.info("AblyRepo", "handleSystemMessage, UpdateChannel, cid: ${response.cid}")
        MessageRepository.getInstance().syncChannel(response.cid, 30000L)
    } catch (e: Exception) {
        Log.errorWithThrowable("AblyRepo", "handleSystemMessage failed, UpdateChannel, cid: ${response.cid}", e)
    }
}
