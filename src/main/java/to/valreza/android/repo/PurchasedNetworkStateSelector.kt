/*
 * Function object returning a purchased-item data source's networkState LiveData. It can be passed
 * wherever a function from source to LiveData is taken.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.data.model.roulette.PurchasedRouletteListItem
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkPagedKeyedDataSource

object PurchasedNetworkStateSelector : (OnlyNetworkPagedKeyedDataSource<PurchasedRouletteListItem>) -> LiveData<NetworkState>? {
    override fun invoke(source: OnlyNetworkPagedKeyedDataSource<PurchasedRouletteListItem>): LiveData<NetworkState>? = source.networkState
}
