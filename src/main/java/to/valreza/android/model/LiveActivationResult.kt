/*
 * Bundles a live stream's extended info, Agora auth info and streamer, plus an optional update
 * Instant that defaults to null.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
data class LiveActivationResult(
    val livestream: LiveStreamInfoExtended,
    val agoraAuthInfo: AgoraAuthInfo,
    val streamer: LiveStreamStreamer,
    val updatedAt: Instant? = null
)
