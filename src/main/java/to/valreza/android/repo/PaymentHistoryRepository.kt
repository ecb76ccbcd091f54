/*
 * Contract that builds a PagingList of PaymentHistoryItem entries from a caller-supplied
 * CoroutineScope.
 */
package to.valreza.android.repo

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.model.PaymentHistoryItem
import to.valreza.android.utils.paging.PagingList

interface PaymentHistoryRepository {
    fun getPaymentHistoryPager(defaultScope: CoroutineScope): PagingList<PaymentHistoryItem>
}
