/*
 * Builds a paged list of payment history for the fixed "heart" type. Pages are fetched by cursor
 * from the API, each raw item is mapped, and items that fail to map are logged and dropped. One
 * shared state flow reports loading, success or failure for every page request. A failed request
 * is swallowed into an empty page. Retry invalidates the most recently created paging source so
 * the Pager builds a new one.
 */
package to.valreza.android.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.PaymentHistoryItem
import to.valreza.android.ui.mapper.payment.PaymentHistoryItemMapper
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState
import to.valreza.android.utils.paging.NetworkOnlyPagingSource
import to.valreza.android.utils.paging.PagingFetchResponse
import to.valreza.android.utils.paging.PagingList

class PaymentHistoryRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val itemMapper: PaymentHistoryItemMapper,
) : PaymentHistoryRepository {

    private val api = ValrezaApi.getInstance()

    override fun getPaymentHistoryPager(defaultScope: CoroutineScope): PagingList<PaymentHistoryItem> {
        // One flow per returned list. It is shared by every paging source the Pager creates from
        // this call, so it always shows the latest request.
        val loadingState = MutableStateFlow<LoadState>(LoadState.Idle)

        val fetch: suspend (String?) -> PagingFetchResponse<PaymentHistoryItem> = { cursor: String? ->
            loadingState.value = LoadState.Loading
            try {
                val response =
                    api.fetchPaymentHistory("heart", cursor)

                val items: ArrayList<PaymentHistoryItem> = ArrayList()
                // A single bad item only loses that item. The rest of the page is still returned.
                response.items.forEach { cardItem ->
                    val item = try {
                        itemMapper.mapFrom(cardItem)
                    } catch (e: Exception) {
                        Log.errorWithThrowable(TAG, "PaymentHistoryItem.from failed", e)
                        ValrezaSentry.capture(e)
                        null
                    }

                    if (item != null) items.add(item)
                }

                // The result counts as empty only on the first page (null cursor). A later page
                // with zero kept items, such as cursor "abc" with items empty, gives resultIsEmpty
                // false.
                loadingState.value = LoadState.Success(
                    isEmpty = (cursor == null && items.isEmpty())
                )

                PagingFetchResponse(items, response.nextPageCursor)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "getPaymentHistory, fetch failed", e)
                // The message is only set for API errors that carry a description. Any other
                // exception gives a null message.
                val message = (e as? ValrezaApiErrorException)?.apiError?.desc

                loadingState.value = LoadState.Failed(message = message)

                // consume exception
                PagingFetchResponse(emptyList(), null)
            }
        }

        // This holds the latest source built by the factory so retry can invalidate it. It stays
        // null until the Pager first builds a source, so retry does nothing before that.
        var pagingSource: NetworkOnlyPagingSource<PaymentHistoryItem>? = null

        return PagingList(
            pagingDataFlow = Pager(
                config = PagingConfig(pageSize = PAGE_SIZE),
                pagingSourceFactory = {
                    NetworkOnlyPagingSource(
                        fetch, ioDispatcher,
                    ).also {
                        pagingSource = it
                    }
                },
            ).flow.cachedIn(defaultScope),
            loadingStateFlow = loadingState,
            refresh = {
                pagingSource?.invalidate()
            }
        )
    }

    companion object {
        const val TAG = "PaymentHistoryRepositoryImpl"
        private const val PAGE_SIZE = 20
    }
}
