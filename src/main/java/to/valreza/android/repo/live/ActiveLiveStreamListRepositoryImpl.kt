/*
 * Keeps the list of currently active live streams in memory. syncActiveLiveStreamList fetches the
 * list from the API on the IO dispatcher, maps each entry and publishes the result through a
 * read-only state flow that observers collect.
 */
package to.valreza.android.repo.live

import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import live.stream.LiveStreamMapper
import to.valreza.android.api.ValrezaApi
import to.valreza.android.model.ActiveLiveStreamItem

class ActiveLiveStreamListRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val activeLiveStreamItemMapper: LiveStreamMapper,
) : ActiveLiveStreamListRepository {
    private val api = ValrezaApi.create()
    /**
     * Starts as null, so observers can tell "not yet synced" from an empty list. A sync that
     * throws leaves the previous value in place, and a successful sync replaces the whole list.
     */
    private val mutableLiveStreams = MutableStateFlow<List<ActiveLiveStreamItem.Live>?>(null)

    override val liveStreams: StateFlow<List<ActiveLiveStreamItem.Live>?> =
        mutableLiveStreams.asStateFlow()

    override suspend fun syncActiveLiveStreamList() {
        withContext(ioDispatcher) {
            // Items the mapper cannot convert are skipped
            mutableLiveStreams.value = api.getStreamingLiveList().livestreams.mapNotNull {
                activeLiveStreamItemMapper.toLive(it)
            }
        }
    }
}
