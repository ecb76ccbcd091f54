/*
 * Holds a page of subscriber items and an optional nextPageCursor; Moshi generates its JSON
 * adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchSubscriberListResponse(
  val users: List<SubscriberListResponseItem>,
  val nextPageCursor: String? = null,
)
