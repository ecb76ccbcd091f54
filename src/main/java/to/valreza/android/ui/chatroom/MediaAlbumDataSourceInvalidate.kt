/*
 * Waits for the data source to finish initializing, pauses 100 ms, then invalidates it and logs
 * this.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.delay
import to.valreza.android.utils.Log

private suspend fun MediaAlbumDataSource.invalidateAfterDelay() {
    // Invalidation must come after initialization.
    awaitInitialized()
    delay(100)
    invalidate()
    Log.debug("MediaAlbumDataSource", "invalidated")
}
