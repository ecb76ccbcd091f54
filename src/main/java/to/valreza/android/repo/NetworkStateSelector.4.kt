/*
 * Selector that maps a live viewer paging source to its networkState LiveData, for code that needs
 * a function from source to state.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import to.valreza.android.model.LiveViewerListItem
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkPagedKeyedDataSource

internal object NetworkStateSelector : (OnlyNetworkPagedKeyedDataSource<LiveViewerListItem>) -> LiveData<NetworkState>? {
    override fun invoke(source: OnlyNetworkPagedKeyedDataSource<LiveViewerListItem>): LiveData<NetworkState>? {
        // The result may be null, as the return type allows.
        return source.networkState
    }
}
