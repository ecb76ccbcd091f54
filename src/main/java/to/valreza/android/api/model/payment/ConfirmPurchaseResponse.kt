/*
 * Holds a required, non-null PurchaseConfirmationResponse under the purchaseConfirmation key.
 */
package to.valreza.android.api.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmPurchaseResponse(
    val purchaseConfirmation: PurchaseConfirmationResponse,
)
