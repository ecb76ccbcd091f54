/*
 * Models the subscription request reply. Every field is nullable and defaults to null, so any of
 * them may be absent, and skipCharge maps to isChargeSkipped.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class RequestSubscriptionResponse(
    val subscription: SubscriptionResponse? = null,
    val paidMethod: PaymentMethodResponse? = null,
    @Json(name = "skipCharge") val isChargeSkipped: Boolean? = null,
)
