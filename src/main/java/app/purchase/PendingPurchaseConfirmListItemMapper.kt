/*
 * Converts one payment-history response into the list item used for pending purchase confirmation.
 * The public method copies plain fields straight across. Three private helpers derive the status
 * label, the action button and the confirmation status, and each is called only when its nullable
 * source is present.
 */
package app.purchase

import javax.inject.Inject
import to.valreza.android.api.model.payment.PaymentHistoryItemResponse
import to.valreza.android.api.model.payment.PaymentHistoryItemResponseActionButton
import to.valreza.android.api.model.payment.PaymentHistoryItemResponseItemState
import to.valreza.android.api.model.payment.PurchaseConfirmationResponse
import to.valreza.android.model.PendingPurchaseConfirmListItem
import to.valreza.android.model.PendingPurchaseConfirmListItemActionButton
import to.valreza.android.model.PendingPurchaseConfirmListItemPrice
import to.valreza.android.model.PendingPurchaseConfirmListItemPurchaseConfirmStatus
import to.valreza.android.model.PendingPurchaseConfirmListItemStatusLabel
import to.valreza.android.model.PendingPurchaseConfirmListItemThumbnail

class PendingPurchaseConfirmListItemMapper
@Inject
constructor(private val statusLabelMapper: StatusLabelMapper) {

  // If itemState, actionButton or purchaseConfirmation is null, the matching output field is null.
  // purchaseConfirmationId comes straight from the confirmation response, whatever status that
  // response maps to.
  fun toPendingPurchaseConfirmListItem(
      response: PaymentHistoryItemResponse,
  ): PendingPurchaseConfirmListItem {
    return PendingPurchaseConfirmListItem(
        paymentHistoryId = response.id,
        title = response.title,
        description = response.body,
        thumbnail =
            PendingPurchaseConfirmListItemThumbnail(
                url = response.thumbnailImage.url,
                width = response.thumbnailImage.width,
                height = response.thumbnailImage.height,
            ),
        price =
            PendingPurchaseConfirmListItemPrice(
                price = response.amount,
                vat = response.vat,
                currency = response.currency,
            ),
        statusLabel = response.itemState?.let { toStatusLabel(it) },
        createdAt = response.createdAt,
        actionButton = response.actionButton?.let { responseActionButton ->
          toPendingPurchaseConfirmListItem(responseActionButton, response.id)
        },
        purchaseConfirmStatus = response.purchaseConfirmation?.let { toPendingPurchaseConfirmStatus(it) },
        displayName = response.oppositeUserDisplayName,
        purchaseConfirmationId = response.purchaseConfirmation?.id,
    )
  }

  // Any type other than "pending" or "done" throws, so one unknown state makes the whole item
  // mapping fail rather than leaving the label null.
  private fun toStatusLabel(
      responseItemState: PaymentHistoryItemResponseItemState,
  ): PendingPurchaseConfirmListItemStatusLabel {
    return when (responseItemState.type) {
      "pending" -> PendingPurchaseConfirmListItemStatusLabel.Pending(statusText = responseItemState.text)
      "done" -> PendingPurchaseConfirmListItemStatusLabel.Done(statusText = responseItemState.text)
      else -> throw IllegalStateException("invalid itemState.type: ${responseItemState.type}")
    }
  }

  // This overload shares its name with the public method but builds only the action button. It
  // takes the history item id separately because the button response does not carry it.
  private fun toPendingPurchaseConfirmListItem(
      responseItemActionButton: PaymentHistoryItemResponseActionButton,
      paymentHistoryItemId: String,
  ): PendingPurchaseConfirmListItemActionButton? {
    // Only a "purchase-confirmation" button with a non-null entityId becomes ConfirmPurchase;
    // every other type, or a null entityId, yields no button.
    return when {
      // 購買確定ボタン
      responseItemActionButton.type == "purchase-confirmation" &&
          responseItemActionButton.entityId != null ->
          PendingPurchaseConfirmListItemActionButton.ConfirmPurchase(
              id = paymentHistoryItemId,
              buttonText = responseItemActionButton.text,
          )
      else -> {
        null
      }
    }
  }

  private fun toPendingPurchaseConfirmStatus(responsePurchaseConfirmation: PurchaseConfirmationResponse): PendingPurchaseConfirmListItemPurchaseConfirmStatus? {
    // Branch order decides ties. If both stopRequestedAutoConfirmation and confirmed are true, the
    // result is STOP_REQUESTED, because the first matching branch wins.
    return when {
      responsePurchaseConfirmation.stopRequestedAutoConfirmation -> PendingPurchaseConfirmListItemPurchaseConfirmStatus.STOP_REQUESTED
      responsePurchaseConfirmation.delayRequestedAutoConfirmation -> PendingPurchaseConfirmListItemPurchaseConfirmStatus.EXTEND_REQUESTED
      // A confirmed purchase with no stop or delay request gets no pending status at all.
      responsePurchaseConfirmation.confirmed -> null
      else -> PendingPurchaseConfirmListItemPurchaseConfirmStatus.PENDING
    }
  }
}
