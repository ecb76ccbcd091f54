/*
 * A response body holding a single required livestream object, decoded by a Moshi-generated
 * adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class StopLiveStreamResponse(
    val livestream: LiveStreamAgoraResponse
)
