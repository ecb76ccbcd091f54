/*
 * Counterpart to NetworkStateSelector that maps a live viewer paging source to its
 * initialLoadState LiveData instead of its networkState.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.model.LiveViewerListItem
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkPagedKeyedDataSource

internal object RefreshStateSelector : (OnlyNetworkPagedKeyedDataSource<LiveViewerListItem>) -> LiveData<NetworkState>? {
    override fun invoke(source: OnlyNetworkPagedKeyedDataSource<LiveViewerListItem>): LiveData<NetworkState>? {
        // Nullable, as with NetworkStateSelector.
        return source.initialLoadState
    }
}
