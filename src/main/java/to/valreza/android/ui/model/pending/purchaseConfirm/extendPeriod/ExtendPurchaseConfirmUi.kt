/*
 * A display-ready model: unlike Valid, the display name is non-null and the price is already a
 * String, while the id and thumbnail fields stay nullable.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod

data class ExtendPurchaseConfirmUi(
    val purchaseConfirmationId: String?,
    val displayName: String,
    val rewardTitle: String,
    val rewardPrice: String,
    val rewardCurrency: String,
    val thumbnailUrl: String?,
    val thumbnailWidth: Int?,
    val thumbnailHeight: Int?
)
