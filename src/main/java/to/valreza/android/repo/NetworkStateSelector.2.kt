/*
 * Function object mapping a bucket-item paging data source to its networkState LiveData; the
 * declared result is nullable, so callers must handle its absence.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.model.BucketItem
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkPagedKeyedDataSource

object NetworkStateSelector :
    (OnlyNetworkPagedKeyedDataSource<BucketItem>) -> LiveData<NetworkState>? {

    override fun invoke(
        sourceLiveData: OnlyNetworkPagedKeyedDataSource<BucketItem>
    ): LiveData<NetworkState>? = sourceLiveData.networkState
}
