/*
 * Models the item shown for confirmation: the single Loading object before data is ready, then
 * Valid with payment id, optional thumbnail and caption, price and currency.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.confirm

sealed class ConfirmPurchaseItemUi {
    object Loading : ConfirmPurchaseItemUi()

    data class Valid(
        val paymentHistoryId: String,
        val thumbnailUrl: String?,
        val thumbnailWidth: Int?,
        val thumbnailHeight: Int?,
        val title: String,
        val topCaption: String?,
        val price: String,
        val currency: String,
    ) : ConfirmPurchaseItemUi()
}
