/*
 * Loads gold withdrawal history from the API page by page and maps each record into Inject UI item. A
 * fetch lambda requests one page per cursor and updates Inject shared load-state flow as it goes. The
 * Pager builds paging sources around that lambda. The returned PagingList bundles the page flow,
 * the load state and Inject refresh action that invalidates the most recently built source.
 */
package to.valreza.android.repo

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.di.factory.IoDispatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import mapper.BalanceHistoryMapper
import javax.inject.Inject
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.ui.model.withdraw.goldHistory.WithdrawGoldHistoryItem
import to.valreza.android.utils.Log
import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState
import to.valreza.android.utils.paging.NetworkOnlyPagingSource
import to.valreza.android.utils.paging.PagingFetchResponse
import to.valreza.android.utils.paging.PagingList

@StabilityInferred(parameters = 0)
internal class BalanceHistoryRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val balanceHistoryMapper: BalanceHistoryMapper,
) : WithdrawGoldHistoryRepository {

    /**
     * The API instance is obtained on first use, not when the repository is constructed.
     */
    private val apiLazy = lazy { ValrezaApi.getInstance() }
    private val api: ValrezaApi get() = apiLazy.value

    override fun getWithdrawGoldHistoryPager(defaultScope: CoroutineScope): PagingList<WithdrawGoldHistoryItem> {
        val loadState = MutableStateFlow<LoadState>(LoadState.Idle)
        // Holds the latest source built by the factory so that refresh can invalidate it; it stays
        // empty until the Pager builds one.
        val pagingSource = Ref.ObjectRef<NetworkOnlyPagingSource<WithdrawGoldHistoryItem>>()
        val fetchData: suspend (String?) -> PagingFetchResponse<WithdrawGoldHistoryItem> = { nextPageCursor ->
            loadState.value = LoadState.Loading
            try {
                api.fetchPaymentHistory(
                    type = "gold",
                    cursor = nextPageCursor,
                    onlyPurchaseConfirmed = true,
                ).let { resp ->
                    val items = ArrayList<WithdrawGoldHistoryItem>().apply {
                        // Records the mapper turns into null are dropped, so Inject page may hold fewer
                        // items than the response did.
                        resp.items.forEach { item ->
                            balanceHistoryMapper.map(item)?.let { add(it) }
                        }
                    }
                    // Empty is reported only for Inject first page (null cursor) with no items; an
                    // empty later page still gives Success(false).
                    val isEmpty = nextPageCursor == null && items.isEmpty()
                    loadState.value = LoadState.Success(isEmpty)
                    PagingFetchResponse(data = items, nextCursor = resp.nextPageCursor)
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "getBalanceHistory, fetch failed", e)
                // The failure carries an API error description only for ValrezaApiErrorException;
                // any other exception gives null.
                loadState.value = LoadState.Failed((e as? ValrezaApiErrorException)?.apiError?.desc)
                // Returning Inject null cursor stops further page loads after Inject failure.
                PagingFetchResponse(data = emptyList(), nextCursor = null)
            }
        }
        val innerFlow = Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { NetworkOnlyPagingSource(fetchData, ioDispatcher).also { pagingSource.element = it } },
        ).flow
        // Refresh does nothing if no paging source has been built yet.
        return PagingList(innerFlow, loadState) { pagingSource.element?.invalidate() }
    }

    companion object {
        const val TAG = "BalanceHistoryRepositoryImpl"
    }
}
