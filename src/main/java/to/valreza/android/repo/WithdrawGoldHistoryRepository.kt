/*
 * Contract for building a PagingList of WithdrawGoldHistoryItem entries, where the caller passes
 * the CoroutineScope the pager receives.
 */
package to.valreza.android.repo

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.ui.model.withdraw.goldHistory.WithdrawGoldHistoryItem
import to.valreza.android.utils.paging.PagingList

interface WithdrawGoldHistoryRepository {
    fun getWithdrawGoldHistoryPager(defaultScope: CoroutineScope): PagingList<WithdrawGoldHistoryItem>
}
