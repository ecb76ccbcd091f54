/*
 * Function object that picks the refreshState LiveData out of a purchased pay-post data source.
 * The result is nullable, so callers must handle a missing LiveData.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.model.PurchasedPayPostListItem
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkPagedKeyedDataSource

internal object PurchasedPayPostListingRefreshState : (OnlyNetworkPagedKeyedDataSource<PurchasedPayPostListItem>) -> LiveData<NetworkState>? {
    override fun invoke(source: OnlyNetworkPagedKeyedDataSource<PurchasedPayPostListItem>): LiveData<NetworkState>? =
            source.refreshState
}
