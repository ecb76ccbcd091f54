/*
 * One fetched page of items, with an optional cursor for the next request that defaults to null.
 */
package to.valreza.android.utils.paging

data class PagingFetchResponse<T : Any>(
    val data: List<T>,
    val nextCursor: String? = null,
)
