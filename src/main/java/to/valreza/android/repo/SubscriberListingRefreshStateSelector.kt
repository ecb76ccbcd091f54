/*
 * Selects the refreshState LiveData of a subscriber data source, not its networkState.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.model.SubscriberListItem
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkPagedKeyedDataSource

object SubscriberListingRefreshStateSelector : (OnlyNetworkPagedKeyedDataSource<SubscriberListItem>) -> LiveData<NetworkState>? {
    override fun invoke(source: OnlyNetworkPagedKeyedDataSource<SubscriberListItem>): LiveData<NetworkState>? {
        // The return type allows null, so callers must handle a source that exposes no refresh
        // state.
        return source.refreshState
    }
}
