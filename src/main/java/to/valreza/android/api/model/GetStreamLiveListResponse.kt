/*
 * Wraps a required list of active live stream items; generateAdapter tells Moshi to use a
 * generated JSON adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class GetStreamLiveListResponse(
    val livestreams: List<ActiveLiveStreamItemResponse>
)
