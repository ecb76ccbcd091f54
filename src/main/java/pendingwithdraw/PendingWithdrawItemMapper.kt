/*
 * Converts one payment history response into a pending withdraw list item, in the same way as
 * PaymentHistoryItemMapper: the state label's "pending"/"done" type becomes the item state, and the
 * shipping-invoice action types become EnterShippingInvoice while the sent-state update becomes
 * UpdateShippingStatus; other button types are dropped. A state label of any other type gives
 * null, so the caller leaves that item out.
 */
package pendingwithdraw

import javax.inject.Inject
import to.valreza.android.api.model.payment.PaymentHistoryItemResponse
import to.valreza.android.model.PendingWithdrawItem
import to.valreza.android.model.PendingWithdrawItemActionButton
import to.valreza.android.model.PendingWithdrawItemPrice
import to.valreza.android.model.PendingWithdrawItemState
import to.valreza.android.model.PendingWithdrawItemThumbnailImage

class PendingWithdrawItemMapper @Inject constructor() {
    fun toPendingWithdrawItem(pendingItem: PaymentHistoryItemResponse): PendingWithdrawItem? {
        val state = pendingItem.itemState?.let {
            when (it.type) {
                "pending" -> PendingWithdrawItemState.Pending(it.text)
                "done" -> PendingWithdrawItemState.Done(it.text)
                else -> return null
            }
        }
        return PendingWithdrawItem(
            id = pendingItem.id,
            rouletteWinHistoryId = pendingItem.rouletteWinHistoryId,
            storeProductId = pendingItem.paidStoreProductId,
            title = pendingItem.title,
            body = pendingItem.body,
            createdAt = pendingItem.createdAt,
            thumbnailImage = PendingWithdrawItemThumbnailImage(
                url = pendingItem.thumbnailImage.url,
                width = pendingItem.thumbnailImage.width,
                height = pendingItem.thumbnailImage.height,
            ),
            price = PendingWithdrawItemPrice(
                price = pendingItem.amount,
                vat = pendingItem.vat,
                currency = pendingItem.currency,
            ),
            state = state,
            actionButton = pendingItem.actionButton?.let {
                when (it.type) {
                    "store-product-shipping-invoice", "roulette-shipping-invoice" ->
                        PendingWithdrawItemActionButton.EnterShippingInvoice(id = it.entityId, buttonText = it.text)
                    "roulette-sent-state-update" ->
                        PendingWithdrawItemActionButton.UpdateShippingStatus(id = it.entityId, buttonText = it.text)
                    else -> null
                }
            },
            isRouletteCustomItemSent = pendingItem.rouletteCustomRewardSentStateButtonInfo?.sent,
        )
    }
}
