/*
 * Exposes the store-list data source's network-state LiveData as a function object, so callers can
 * map a source to its loading state. The null from the source is passed on unchanged.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.model.StoreListItem
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkPagedKeyedDataSource

internal object StoreListingNetworkState : (OnlyNetworkPagedKeyedDataSource<StoreListItem>) -> LiveData<NetworkState>? {
    override fun invoke(source: OnlyNetworkPagedKeyedDataSource<StoreListItem>): LiveData<NetworkState>? {
        return source.networkState
    }
}
