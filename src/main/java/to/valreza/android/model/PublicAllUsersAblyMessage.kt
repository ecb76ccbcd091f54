/*
 * Groups three realtime message kinds about a live stream: updated, started and ended. Each
 * carries a LiveStreamInfo and has its own generated Moshi adapter.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
sealed class PublicAllUsersAblyMessage : ValrezaAblyMessage() {

    /**
     * Every subclass overrides this, so a handler can read the stream without checking which kind
     * arrived.
     */
    abstract val livestream: LiveStreamInfo

    @JsonClass(generateAdapter = true)
    data class UpdatedLiveStreamInfo(
        override val livestream: LiveStreamInfo
    ) : PublicAllUsersAblyMessage()

    @JsonClass(generateAdapter = true)
    data class StartedLiveStreamInfo(
        override val livestream: LiveStreamInfo
    ) : PublicAllUsersAblyMessage()

    @JsonClass(generateAdapter = true)
    data class EndedLiveStreamInfo(
        override val livestream: LiveStreamInfo
    ) : PublicAllUsersAblyMessage()
}
