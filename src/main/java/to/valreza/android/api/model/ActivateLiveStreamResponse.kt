/*
 * Wraps the activation reply from the server: the stream's details plus a token for publishing.
 * toLiveActivationResult turns it into the app's LiveActivationResult.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.model.AgoraAuthInfo
import to.valreza.android.model.LiveActivationResult
import to.valreza.android.model.LiveStreamStreamer

@JsonClass(generateAdapter = true)
data class ActivateLiveStreamResponse(
    val livestream: LiveStreamAgoraResponse,
    val publishToken: String,
) {
    fun toLiveActivationResult(): LiveActivationResult {
        // A null channel id makes the whole response unusable, so it throws instead of building a
        // partial result.
        val channelId = livestream.agoraChannelId
            ?: throw IllegalStateException("invalid ActivateLiveStreamResponse, agoraChannelId")
        val authInfo = AgoraAuthInfo(
            channelId = channelId,
            token = publishToken,
        )
        // Copied into the streamer as is, without a null check, unlike the channel id and
        // streamerUuid.
        val uid = livestream.uid
        val streamer = LiveStreamStreamer(
            uuid = livestream.streamerUuid
                ?: throw IllegalStateException("invalid ActivateLiveStreamResponse, streamerUuid"),
            uid = uid,
        )

        // Stream details come from livestream's own conversion, and the timestamp is taken
        // unchanged from livestream.
        return LiveActivationResult(
            livestream = livestream.toLiveStreamInfoExtended(),
            agoraAuthInfo = authInfo,
            streamer = streamer,
            updatedAt = livestream.updatedAt,
        )
    }
}
