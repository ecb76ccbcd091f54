/*
 * Holds a list of subscription items and an optional nextPageCursor; Moshi generates its JSON
 * adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchSubscriptionListResponse(
  val subscriptions: List<SubscriptionListItemResponse>,
  val nextPageCursor: String? = null,
)
