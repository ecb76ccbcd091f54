/*
 * Models one payment method returned by the API, holding card details, a deletion flag and two
 * optional identifiers.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodResponse(
    val id: String,
    val uid: String,
    val pg: String,
    val customerId: String? = null,
    val pmId: String? = null,
    val card: PaymentMethodCardResponse,
    val deleted: Boolean
)
