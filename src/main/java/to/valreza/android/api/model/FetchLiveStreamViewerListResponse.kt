/*
 * Holds a list of live-stream viewers read from the "watchers" key, plus an optional
 * nextPageCursor string.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchLiveStreamViewerListResponse(
    @Json(name = "watchers")
    val viewerList: List<LiveStreamViewerListItemResponse>,
    val nextPageCursor: String? = null
)
