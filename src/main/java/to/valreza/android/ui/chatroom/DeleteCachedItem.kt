/*
 * Removes a deleted message's items from the cached album list while holding the api's mutex, and
 * notifies observers only when retainAll reports that something was removed.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.sync.withLock

suspend fun deleteCachedItem(api : MediaAlbumDataSource.CachedApi, isMediaSet : Boolean, msgId: String?, idx: Int) {
    val mutex = api.getAfterMutex()
    mutex.withLock {
        val changed = api.getCachedItems().retainAll(
            DeleteMatchPredicate(
                isMediaSet,
                msgId, idx
            )
        )
        if (changed) {
            api.notifyObserversOf()
        }
    }

}
