/*
 * Fetches the extension result for a payment history entry and extends a purchase confirmation
 * period by id.
 */
package to.valreza.android.repo.pending

import to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmPeriodResult

interface ExtendPurchaseConfirmPeriodRepository {
    suspend fun fetchExtendResult(paymentHistoryId: String): ExtendPurchaseConfirmPeriodResult
    suspend fun extendPeriod(id: String)
}
