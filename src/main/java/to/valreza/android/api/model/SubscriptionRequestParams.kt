/*
 * Holds the single onlyCardPayment flag; @JsonClass has Moshi use
 * SubscriptionRequestParamsJsonAdapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SubscriptionRequestParams(
    val onlyCardPayment: Boolean,
)
