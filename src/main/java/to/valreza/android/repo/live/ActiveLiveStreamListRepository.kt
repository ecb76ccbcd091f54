/*
 * Exposes an observable, nullable list of active live streams and a suspend call that refreshes
 * it.
 */
package to.valreza.android.repo.live

import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.model.ActiveLiveStreamItem

interface ActiveLiveStreamListRepository {
    val liveStreams: StateFlow<List<ActiveLiveStreamItem.Live>?>
    suspend fun syncActiveLiveStreamList()
}
