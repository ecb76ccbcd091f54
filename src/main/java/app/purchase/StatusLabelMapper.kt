/*
 * Maps an item-state response to its pending or done status label, keeping the response text.
 */
package app.purchase

import javax.inject.Inject
import to.valreza.android.api.model.payment.PaymentHistoryItemResponseItemState
import to.valreza.android.data.model.payment.rewardReceivedConfirm.PaymentHistoryItemPendingPurchaseConfirmStatusLabel

class StatusLabelMapper @Inject constructor() {
  fun toStatusLabel(
      response: PaymentHistoryItemResponseItemState,
  ): PaymentHistoryItemPendingPurchaseConfirmStatusLabel? {
    // An unknown type gives null here instead of throwing, so callers must handle a missing label.
    return when (response.type) {
      "pending" ->
          PaymentHistoryItemPendingPurchaseConfirmStatusLabel.Pending(text = response.text)
      "done" -> PaymentHistoryItemPendingPurchaseConfirmStatusLabel.Done(text = response.text)
      else -> {
        null
      }
    }
  }
}
