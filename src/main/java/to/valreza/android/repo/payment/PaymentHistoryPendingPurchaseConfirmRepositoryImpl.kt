/*
 * Reads heart-type payment history through the shared API client on the injected IO dispatcher and
 * maps it into pending purchase confirm list items, either one entry by id or as a paged list.
 * getItems connects a fetch lambda to a Pager, records each paging source the Pager builds, and
 * returns the Pager flow, a load-state flow written by that lambda, and a reset that invalidates
 * the latest source.
 */
package to.valreza.android.repo.payment

import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.purchase.PendingPurchaseConfirmListItemMapper
import app.di.factory.IoDispatcher
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.payment.rewardReceivedConfirm.GetPaymentHistoryItemPendingPurchaseConfirmResult
import to.valreza.android.model.PendingPurchaseConfirmListItem
import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag
import to.valreza.android.utils.logThrowable
import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState
import to.valreza.android.utils.paging.NetworkOnlyPagingSource
import to.valreza.android.utils.paging.PagingFetchResponse
import to.valreza.android.utils.paging.PagingList

class PaymentHistoryPendingPurchaseConfirmRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val itemMapper: PendingPurchaseConfirmListItemMapper,
) : PaymentHistoryPendingPurchaseConfirmRepository {

    private val api: ValrezaApi = ValrezaApi.getInstance()

    /**
     * Returns NotFound when the response has no item; exceptions from the API or the mapper are
     * not caught here and reach the caller.
     */
    override suspend fun getItem(paymentHistoryId: String): GetPaymentHistoryItemPendingPurchaseConfirmResult =
        withContext(ioDispatcher) {
            val apiItem = api.fetchPaymentHistoryItem(
                type = "heart",
                historyId = paymentHistoryId,
            ).item

            if (apiItem == null) {
                GetPaymentHistoryItemPendingPurchaseConfirmResult.NotFound
            } else {
                GetPaymentHistoryItemPendingPurchaseConfirmResult.Valid(
                    itemMapper.toPendingPurchaseConfirmListItem(apiItem)
                )
            }
        }

    override fun getItems(): PagingList<PendingPurchaseConfirmListItem> {
        // Only onFetch writes this: Loading before each request, then Success or Failed, so each
        // page load replaces the previous value.
        val state = MutableStateFlow<LoadState>(LoadState.Idle)
        // Set by the factory to its newest source; it stays null until the Pager first builds one,
        // so reset does nothing before then.
        var pagingSource: NetworkOnlyPagingSource<PendingPurchaseConfirmListItem>? = null

        val onFetch: suspend (String?) -> PagingFetchResponse<PendingPurchaseConfirmListItem> = { nextKey ->
            state.value = LoadState.Loading
            try {
                val res = api.fetchPaymentHistory(
                    type = "heart",
                    cursor = nextKey,
                    onlyPurchaseConfirmed = false,
                )

                val rawItems = res.items
                // Items the mapper rejects are logged and dropped, so a page can hold fewer items
                // than the response.
                val items = buildList<PendingPurchaseConfirmListItem> {
                    rawItems.forEach { apiItem ->
                        runCatching {
                            itemMapper.toPendingPurchaseConfirmListItem(apiItem)
                        }.onFailure {
                            it.logThrowable()
                        }.onSuccess {
                            add(it)
                        }
                    }
                }

                // Empty is flagged only for a first page with no mapped items; a first page whose
                // three items all fail mapping gives Success(true), while an empty later page
                // gives Success(false).
                state.value = LoadState.Success(nextKey == null && items.isEmpty())
                PagingFetchResponse(
                    data = items,
                    nextCursor = res.nextPageCursor,
                )
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // Any other failure becomes an empty page with no cursor instead of an error; the
                // message is the API error description only for ValrezaApiErrorException, otherwise
                // null.
                Log.errorWithThrowable(getTag(), "getItems failed", e)
                state.value = LoadState.Failed(
                    message = (e as? ValrezaApiErrorException)?.apiError?.desc,
                )
                PagingFetchResponse(data = emptyList(), nextCursor = null)
            }
        }

        // onFetch gets only the cursor, so pageSize 20 never reaches the request.
        val pager = Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                NetworkOnlyPagingSource(
                    fetch = onFetch,
                    ioDispatcher = ioDispatcher,
                ).also { pagingSource = it }
            },
        )

        return PagingList(
            pagingDataFlow = pager.flow,
            loadingStateFlow = state,
            refresh = {
                pagingSource?.invalidate()
            }
        )
    }
}
