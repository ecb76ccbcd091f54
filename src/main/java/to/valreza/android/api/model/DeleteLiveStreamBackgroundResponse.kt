/*
 * Wraps a JSON response body whose single required field, livestream, is a
 * LiveStreamAgoraResponse.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class DeleteLiveStreamBackgroundResponse(
    val livestream: LiveStreamAgoraResponse
)
