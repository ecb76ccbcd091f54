/*
 * Groups presence payloads under a sealed ValrezaAblyMessage subtype. MutedState, its only case,
 * holds video and audio mute flags and asks Moshi for an adapter.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * Ably presence data for Live broadcasts
 */
@StabilityInferred(parameters = 0)
sealed class LiveAblyPresenceMessage: ValrezaAblyMessage() {
    @JsonClass(generateAdapter = true)
    @StabilityInferred(parameters = 0)
    data class MutedState(
        val isVideoMuted: Boolean,
        val isAudioMuted: Boolean
    ): LiveAblyPresenceMessage()
}
