/*
 * Wraps a single required purchase confirmation as a Moshi-serializable response body.
 */
package to.valreza.android.api.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopPurchaseConfirmPeriodResponse(
    val purchaseConfirmation: PurchaseConfirmationResponse
)
