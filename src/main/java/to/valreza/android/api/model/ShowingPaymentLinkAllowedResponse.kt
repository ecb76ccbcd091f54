/*
 * Tells whether the app may show a payment link; an absent "isAllowed" reads as false.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowingPaymentLinkAllowedResponse(
    val isAllowed: Boolean = false,
)
