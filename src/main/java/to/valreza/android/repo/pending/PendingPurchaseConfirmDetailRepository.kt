/*
 * Fetches the detail of a pending purchase confirmation by payment history id.
 */
package to.valreza.android.repo.pending

import to.valreza.android.model.PendingPurchaseConfirmDetailResult

interface PendingPurchaseConfirmDetailRepository {
    suspend fun fetchDetail(paymentHistoryId: String): PendingPurchaseConfirmDetailResult
}
