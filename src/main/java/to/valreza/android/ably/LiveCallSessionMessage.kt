/*
 * Sealed message type for the live-call channel; its only case wraps the SessionData that
 * LiveCallChannel decodes from "live-call-session" events.
 */
package to.valreza.android.ably

import androidx.compose.runtime.internal.StabilityInferred
import to.valreza.android.api.model.videoCall.SessionData
import to.valreza.android.model.ValrezaAblyMessage

@StabilityInferred(parameters = 0)
sealed class LiveCallSessionMessage : ValrezaAblyMessage() {
    data class ChannelSessionData(val sessionData: SessionData) : LiveCallSessionMessage()
}
