/*
 * What a paged list screen needs from its repository: the live paged list, the network state of
 * page loads and of the initial (refresh) load, and the two actions that retry a failed load or
 * reload the list from the start.
 */
package to.valreza.android.utils

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

data class Listing<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState>,
    val refreshState: LiveData<NetworkState>,
    val retry: () -> Unit,
    val refresh: () -> Unit,
)
