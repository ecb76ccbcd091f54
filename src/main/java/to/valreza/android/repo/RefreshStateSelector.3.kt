/*
 * A selector that maps a paging data source to its refreshState stream, letting callers observe
 * refresh progress of whichever source they pass in.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.api.model.FetchFansListResponseItem
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkPagedKeyedDataSource

internal object RefreshStateSelector :
        (OnlyNetworkPagedKeyedDataSource<FetchFansListResponseItem>) -> LiveData<NetworkState>? {
    /**
     * Returns the source's property as it stands, null included.
     */
    override fun invoke(source: OnlyNetworkPagedKeyedDataSource<FetchFansListResponseItem>): LiveData<NetworkState>? =
            source.refreshState
}
