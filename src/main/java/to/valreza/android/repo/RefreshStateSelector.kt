/*
 * Picks a data source's refreshState LiveData, which follows only the refresh load and not the
 * network state of later pages.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkPagedKeyedDataSource

internal object RefreshStateSelector : (OnlyNetworkPagedKeyedDataSource<*>) -> LiveData<NetworkState>? {

    override fun invoke(source: OnlyNetworkPagedKeyedDataSource<*>): LiveData<NetworkState>? {
        return source.refreshState
    }
}
