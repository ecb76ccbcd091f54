/*
 * Turns a payment history response into a Valid detail result, copying the id, names, price and
 * thumbnail fields and deriving two statuses. The delivery status always gets one of four values,
 * chosen by whether the item shipped and whether it is a custom roulette reward. The purchase
 * confirmation status is set only once the reward has shipped or been marked sent, and is null
 * otherwise. PendingPurchaseConfirmDetailUiMapper.toUi takes this result and turns it into display
 * text and colors.
 */
package app.purchaseconfirm.detail

import javax.inject.Inject
import to.valreza.android.api.model.payment.PaymentHistoryItemResponse
import to.valreza.android.model.PendingPurchaseConfirmDetailDeliveryStatus
import to.valreza.android.model.PendingPurchaseConfirmDetailPrice
import to.valreza.android.model.PendingPurchaseConfirmDetailResult
import to.valreza.android.model.PendingPurchaseConfirmDetailStatus
import to.valreza.android.model.PendingPurchaseConfirmDetailThumbnail

class PendingPurchaseConfirmDetailMapper @Inject constructor()
{
    fun toDetailResult(item: PaymentHistoryItemResponse) = PendingPurchaseConfirmDetailResult.Valid(
            id = item.id,
            createdAt = item.createdAt,
            displayName = item.oppositeUserDisplayName,
            title = item.title,
            price = PendingPurchaseConfirmDetailPrice(
                    price = item.amount,
                    currency = item.currency,
                    vat = item.vat
            ),
            thumbnail = PendingPurchaseConfirmDetailThumbnail(
                    url = item.thumbnailImage.url,
                    width = item.thumbnailImage.width,
                    height = item.thumbnailImage.height
            ),
            deliveryStatus = run {
                // A roulette win counts as custom unless its reward needs shipping; a null flag
                // counts the same as false, so a set win id with a null flag gives true.
                val isCustomRoulette = item.rouletteWinHistoryId != null && item.rouletteRewardNeedShipping != true

                // A null shippingInfo or a null shipped value falls to the else branch, so a
                // missing shipping record reads as not shipped or not sent.
                when (item.shippingInfo?.shipped) {
                    true -> when (isCustomRoulette) {
                        true -> PendingPurchaseConfirmDetailDeliveryStatus.CUSTOM_ROULETTE_SENT
                        else -> PendingPurchaseConfirmDetailDeliveryStatus.REWARD_SHIPPED
                    }
                    else -> when (isCustomRoulette) {
                        true -> PendingPurchaseConfirmDetailDeliveryStatus.CUSTOM_ROULETTE_NOT_SENT
                        else -> PendingPurchaseConfirmDetailDeliveryStatus.REWARD_NOT_SHIPPED
                    }
                }
            },
            shipmentCarrier = item.shippingInfo?.shippingInvoice?.logisticsServiceCompanyName,
            shipmentTrackingNumber = item.shippingInfo?.shippingInvoice?.numberOfInvoice,
            purchaseConfirmStatus = when {
                // Unlike deliveryStatus, this also accepts the custom reward's sent flag; if
                // neither the shipment nor the sent flag is true, the status stays null.
                item.shippingInfo?.shipped == true || item.rouletteCustomRewardSentStateButtonInfo?.sent == true -> when {
                    // The checks run in priority order: confirmed beats a stop request, which
                    // beats a delay request, so confirmed and delayRequested both true give
                    // CONFIRMED_PURCHASE.
                    item.purchaseConfirmation?.confirmed == true -> PendingPurchaseConfirmDetailStatus.CONFIRMED_PURCHASE
                    item.purchaseConfirmation?.stopRequestedAutoConfirmation == true -> PendingPurchaseConfirmDetailStatus.STOP_PURCHASE_CONFIRM_PERIOD
                    item.purchaseConfirmation?.delayRequestedAutoConfirmation == true -> PendingPurchaseConfirmDetailStatus.EXTEND_PURCHASE_CONFIRM_PERIOD
                    else -> PendingPurchaseConfirmDetailStatus.PURCHASE_CONFIRM_PENDING
                }
                else -> null
            }
    )
}
