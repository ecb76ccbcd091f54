/*
 * Function object that picks the networkState LiveData out of a purchased product data source. The
 * result is nullable, so callers must handle a missing LiveData.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.model.PurchasedProductListItem
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkPagedKeyedDataSource

internal object PurchasedProductListingNetworkState : (OnlyNetworkPagedKeyedDataSource<PurchasedProductListItem>) -> LiveData<NetworkState>? {
    override fun invoke(source: OnlyNetworkPagedKeyedDataSource<PurchasedProductListItem>): LiveData<NetworkState>? =
            source.networkState
}
