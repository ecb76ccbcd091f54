/*
 * Loads the item for a payment history entry, then stops its confirmation period with a message.
 */
package to.valreza.android.repo.pending

import to.valreza.android.data.model.pending.purchaseConfirm.stopConfirm.StopPurchaseConfirmItem

interface StopPurchaseConfirmRepository {
    suspend fun getItem(paymentHistoryId: String): StopPurchaseConfirmItem
    suspend fun stopPurchaseConfirmPeriod(paymentHistoryId: String, message: String)
}
