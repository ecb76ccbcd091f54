/*
 * Function object returning a history data source's refreshState LiveData. It pairs with the
 * networkState selector wherever a function from source to LiveData is taken.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.data.model.roulette.RouletteHistoryItem
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkPagedKeyedDataSource

object HistoryRefreshStateSelector : (OnlyNetworkPagedKeyedDataSource<RouletteHistoryItem>) -> LiveData<NetworkState>? {
    override fun invoke(source: OnlyNetworkPagedKeyedDataSource<RouletteHistoryItem>): LiveData<NetworkState>? = source.refreshState
}
