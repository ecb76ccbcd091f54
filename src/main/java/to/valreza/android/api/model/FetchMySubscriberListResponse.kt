/*
 * Holds a page of subscriber items plus an optional cursor string, which defaults to null when
 * absent from JSON.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class FetchMySubscriberListResponse(
    val subscriptions: List<MySubscriberListResponseItem>,
    val nextPageCursor: String? = null
)
