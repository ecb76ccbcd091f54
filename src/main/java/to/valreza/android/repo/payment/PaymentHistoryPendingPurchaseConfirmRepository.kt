/*
 * Declares a lookup of one payment history entry by id, with a found or not-found result, and a
 * resettable paged list with load state.
 */
package to.valreza.android.repo.payment

import to.valreza.android.data.model.payment.rewardReceivedConfirm.GetPaymentHistoryItemPendingPurchaseConfirmResult
import to.valreza.android.model.PendingPurchaseConfirmListItem
import to.valreza.android.utils.paging.PagingList

interface PaymentHistoryPendingPurchaseConfirmRepository {
    suspend fun getItem(
        paymentHistoryId: String,
    ): GetPaymentHistoryItemPendingPurchaseConfirmResult

    fun getItems(): PagingList<PendingPurchaseConfirmListItem>
}
