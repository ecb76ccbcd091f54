/*
 * What a paged list screen needs from its repository: the live paged list, the network state of
 * page loads and of the initial (refresh) load, and the two actions that retry a failed load or
 * reload the list from the start.
 */
package to.valreza.android.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.paging.PagedList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

data class Listing<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState>,
    val refreshState: LiveData<NetworkState>,
    val retry: () -> Unit,
    val refresh: () -> Unit,
) {
    /** The paged list as a flow, for callers that collect rather than observe. */
    val pages: Flow<PagedList<T>> get() = pagedList.asFlow()

    /** Load status from the network state and whether the loaded list is empty. */
    val status: Flow<ListingStatus>
        get() = combine(networkState.asFlow(), pages) { state, list ->
            resolveStatus(
                state.status,
                if (list.isEmpty()) ListingZeroLoadedStatus.ZERO_LOADED else ListingZeroLoadedStatus.NOT_ZERO_LOADED
            )
        }
}
