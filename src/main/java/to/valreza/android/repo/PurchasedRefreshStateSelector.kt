/*
 * Function object returning a purchased-item data source's refreshState LiveData. It pairs with
 * the networkState selector wherever a function from source to LiveData is taken.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.data.model.roulette.PurchasedRouletteListItem
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkPagedKeyedDataSource

object PurchasedRefreshStateSelector : (OnlyNetworkPagedKeyedDataSource<PurchasedRouletteListItem>) -> LiveData<NetworkState>? {
    override fun invoke(source: OnlyNetworkPagedKeyedDataSource<PurchasedRouletteListItem>): LiveData<NetworkState>? = source.refreshState
}
