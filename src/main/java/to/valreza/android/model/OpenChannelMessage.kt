/*
 * Defines open-channel messages as a sealed ValrezaAblyMessage subtype; RingMessage carries one Ring
 * and has its own JSON adapter.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.videoCall.Ring

@StabilityInferred(parameters = 0)
sealed class OpenChannelMessage: ValrezaAblyMessage() {
  @StabilityInferred(parameters = 0)
  @JsonClass(generateAdapter = true)
  data class RingMessage(val ring: Ring): OpenChannelMessage()
}
