/*
 * Suspends until the album source finishes its first load, waits 100 ms, then invalidates it and
 * logs.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.delay
import to.valreza.android.utils.Log

// Waits for the first load to finish before invalidating the source.
internal suspend fun invalidateAfterInit(source: MediaAlbumDataSource) {
    source.awaitInitialized()
    delay(100)
    source.invalidate()
    Log.debug("MediaAlbumDataSource", "invalidated")
}
