/*
 * Holds the video and audio mute flags from the "videoMuted" and "audioMuted" JSON keys and
 * converts them into a LiveAblyPresenceMessage.MutedState.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class LiveMutedStateAblyPayload(
  @Json(name = "videoMuted") val isVideoMuted: Boolean,
  @Json(name = "audioMuted") val isAudioMuted: Boolean
) {

  fun toMutedState() = LiveAblyPresenceMessage.MutedState(
    isVideoMuted = isVideoMuted,
    isAudioMuted = isAudioMuted
  )
}
