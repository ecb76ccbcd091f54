/*
 * Sends one live chat message through the repository's API, addressed to a channel name derived
 * from the user id and the live id.
 */
package to.valreza.android.repo

import to.valreza.android.ably.ChannelNames
import to.valreza.android.api.model.SendLiveChatMessageRequest
import to.valreza.android.api.model.SendLiveChatMessageResponse

internal suspend fun sendLiveChatMessage(uid: String, liveId: String, repository: LiveRepository, localId: String, text: String): SendLiveChatMessageResponse {
    // The channel name comes from ChannelNames, so uid and liveId must match those used for the
    // live chat channel.
    val channelName = ChannelNames.liveChatChannelName(uid = uid, liveId = liveId)

    return repository.api.sendLiveMessage(
        ablyChannelId = channelName,
        request = SendLiveChatMessageRequest(
            localId = localId,
            text = text
        )
    )
}
