/*
 * Holds a list of SubscriptionResponse items and a cursor that is null when the JSON omits it.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchSubscriptionRemindersResponse(
    val subscriptions: List<SubscriptionResponse>,
    val nextPageCursor: String? = null,
)
