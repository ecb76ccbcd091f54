/*
 * A lookup yields either a Valid record with reward and thumbnail details or the single NotFound
 * object.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod

sealed class ExtendPurchaseConfirmPeriodResult {

    /**
     * Only the reward title, price and currency are always required; the id and display name
     * default to null, and the thumbnail fields must be passed explicitly.
     */
    data class Valid(
        val purchaseConfirmationId: String? = null,
        val displayName: String? = null,
        val rewardTitle: String,
        val rewardPrice: Double,
        val rewardCurrency: String,
        val thumbnailUrl: String?,
        val thumbnailWidth: Int?,
        val thumbnailHeight: Int?,
    ) : ExtendPurchaseConfirmPeriodResult()

    object NotFound : ExtendPurchaseConfirmPeriodResult()
}
