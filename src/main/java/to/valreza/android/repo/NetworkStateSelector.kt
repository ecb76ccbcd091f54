/*
 * Picks a data source's networkState LiveData, so callers can switch to the state of whichever
 * source is current.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkPagedKeyedDataSource

internal object NetworkStateSelector : (OnlyNetworkPagedKeyedDataSource<*>) -> LiveData<NetworkState>? {

    override fun invoke(it: OnlyNetworkPagedKeyedDataSource<*>): LiveData<NetworkState>? {
        return it.networkState
    }
}
