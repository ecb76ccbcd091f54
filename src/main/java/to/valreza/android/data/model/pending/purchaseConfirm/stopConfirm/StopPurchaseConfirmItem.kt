/*
 * Represents a stop-purchase-confirmation item as either a populated record or a data-less invalid
 * case.
 */
package to.valreza.android.data.model.pending.purchaseConfirm.stopConfirm

sealed class StopPurchaseConfirmItem {
    data class Valid(
        val purchaseConfirmationId: String,
        val displayName: String,
        val rewardTitle: String,
        val rewardPrice: Double,
        val rewardCurrency: String,
        val thumbnailUrl: String?,
        val thumbnailWidth: Int?,
        val thumbnailHeight: Int?
    ): StopPurchaseConfirmItem()

    /**
     * Single shared instance with no fields; it only marks the invalid case.
     */
    object Invalid: StopPurchaseConfirmItem()
}
