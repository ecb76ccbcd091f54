/*
 * Models one row of the stop-purchase-confirm screen: either a loaded entry with reward and
 * optional thumbnail details, or a loading placeholder.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim

sealed class StopPurchaseConfirmItemUi {

    data class Valid(
        val purchaseConfirmationId: String,
        val displayName: String,
        val rewardTitle: String,
        val rewardPrice: String,
        val rewardCurrency: String,
        val thumbnailUrl: String?,
        val thumbnailWidth: Int?,
        val thumbnailHeight: Int?
    ) : StopPurchaseConfirmItemUi()

    /**
     * Single shared instance that carries no data.
     */
    object Loading : StopPurchaseConfirmItemUi()

}
