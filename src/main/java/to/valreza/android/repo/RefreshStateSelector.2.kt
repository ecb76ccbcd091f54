/*
 * Function object mapping a bucket-item paging data source to its refreshState LiveData, the
 * refresh counterpart of NetworkStateSelector; the result may be null.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.model.BucketItem
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkPagedKeyedDataSource

object RefreshStateSelector :
    (OnlyNetworkPagedKeyedDataSource<BucketItem>) -> LiveData<NetworkState>? {

    override fun invoke(
        sourceLiveData: OnlyNetworkPagedKeyedDataSource<BucketItem>
    ): LiveData<NetworkState>? = sourceLiveData.refreshState
}
