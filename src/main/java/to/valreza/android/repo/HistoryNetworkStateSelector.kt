/*
 * Function object returning a history data source's networkState LiveData. It can be passed
 * wherever a function from source to LiveData is taken.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.data.model.roulette.RouletteHistoryItem
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkPagedKeyedDataSource

object HistoryNetworkStateSelector : (OnlyNetworkPagedKeyedDataSource<RouletteHistoryItem>) -> LiveData<NetworkState>? {
    override fun invoke(source: OnlyNetworkPagedKeyedDataSource<RouletteHistoryItem>): LiveData<NetworkState>? = source.networkState
}
