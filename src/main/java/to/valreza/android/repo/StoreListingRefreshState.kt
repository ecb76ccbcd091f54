/*
 * Maps a store-list data source to its refresh-state LiveData as a function object, separate from
 * the network state of later page loads.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.model.StoreListItem
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkPagedKeyedDataSource

internal object StoreListingRefreshState : (OnlyNetworkPagedKeyedDataSource<StoreListItem>) -> LiveData<NetworkState>? {
    override fun invoke(source: OnlyNetworkPagedKeyedDataSource<StoreListItem>): LiveData<NetworkState>? {
        return source.refreshState
    }
}
