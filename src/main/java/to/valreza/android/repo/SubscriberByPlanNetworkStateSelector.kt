/*
 * Selects the networkState LiveData of a by-plan subscriber data source, not its refreshState.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.model.SubscriberListItem
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkPagedKeyedDataSource

object SubscriberByPlanNetworkStateSelector : (OnlyNetworkPagedKeyedDataSource<SubscriberListItem>) -> LiveData<NetworkState>? {
    override fun invoke(source: OnlyNetworkPagedKeyedDataSource<SubscriberListItem>): LiveData<NetworkState>? {
        // The return type allows null, so callers must handle a source that exposes no network
        // state.
        return source.networkState
    }
}
