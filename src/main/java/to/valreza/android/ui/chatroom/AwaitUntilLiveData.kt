/*
 * Mediator that republishes paged lists from a source LiveData only after each list's album data
 * source finishes its initial load. Every emission carries an increasing version. A list is shown
 * only if its version is newer than the last one published, so a slow earlier load cannot
 * overwrite a later list.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagedList
import java.util.concurrent.atomic.AtomicInteger
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.utils.Log

class AwaitUntilLiveData(data : LiveData<PagedList<ChatMediaListItem>>) :  MediatorLiveData<PagedList<ChatMediaListItem>>() {
    /**
     * Starts at -1 so the first version, 1 from incrementAndGet, always publishes.
     */
    private var version = -1
    init {
        val versionGen = AtomicInteger()
        val observer = AwaitUntilObserver(versionGen, this)
        addSource(data) { observer(it) }
    }

    // Publishes the list once its source is initialized, dropping results older than the last published one.
    internal suspend fun loadAndPublish(value: PagedList<ChatMediaListItem>, v : Int) {
        // A failed wait, including a cast failure on a non-album source, is only logged, and the
        // list still goes on to the version check.
        try {
            (value.dataSource as MediaAlbumDataSource).awaitInitialized()
        } catch (e: Exception) {
            Log.errorWithThrowable("onComplete", "await failed", e)
        }
        synchronized(this) {
            if (version < v) {
                setValue(value)
                version = v
            }
        }
    }
}
