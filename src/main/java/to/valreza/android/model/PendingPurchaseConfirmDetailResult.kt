/*
 * Holds the result for one pending purchase-confirmation detail: either Valid, with its fields, or
 * NotFound. Being sealed, a when over it can be exhaustive without an else branch.
 */
package to.valreza.android.model

import org.threeten.bp.Instant

sealed class PendingPurchaseConfirmDetailResult {
    data class Valid(
        val id: String,
        val createdAt: Instant,
        val displayName: String?,
        val title: String,
        val price: PendingPurchaseConfirmDetailPrice,
        val thumbnail: PendingPurchaseConfirmDetailThumbnail,
        val deliveryStatus: PendingPurchaseConfirmDetailDeliveryStatus?,
        val shipmentCarrier: String? = null,
        val shipmentTrackingNumber: String? = null,
        val purchaseConfirmStatus: PendingPurchaseConfirmDetailStatus? = null,
    ) : PendingPurchaseConfirmDetailResult()
    /**
     * One shared instance with no fields.
     */
    object NotFound : PendingPurchaseConfirmDetailResult()
}
