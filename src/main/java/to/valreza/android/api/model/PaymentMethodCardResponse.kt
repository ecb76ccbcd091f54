/*
 * Card details of a payment method: brand and card_name may be absent or null, while exp_year,
 * exp_month and last4 are required.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodCardResponse(
    val brand: String? = null,
    @Json(name = "card_name") val cardName: String? = null,
    @Json(name = "exp_year") val expirationYear: Int,
    @Json(name = "exp_month") val expirationMonth: Int,
    val last4: String
)
