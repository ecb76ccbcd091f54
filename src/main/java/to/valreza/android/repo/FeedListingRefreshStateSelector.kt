/*
 * Picks the refreshState LiveData out of a paged data source, the counterpart to networkState for
 * list reloads, and the result may be null.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.model.FeedListItem
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkPagedKeyedDataSource

object FeedListingRefreshStateSelector : (OnlyNetworkPagedKeyedDataSource<FeedListItem>) -> LiveData<NetworkState>? {
    override fun invoke(
        source: OnlyNetworkPagedKeyedDataSource<FeedListItem>
    ): LiveData<NetworkState>? {
        return source.refreshState
    }
}
