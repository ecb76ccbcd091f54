/*
 * Receives each new paged list and stamps it with the next number from the shared counter. It then
 * launches a main-thread coroutine that passes both the list and its number to
 * AwaitUntilLiveData.loadAndPublish.
 */
package to.valreza.android.ui.chatroom

import androidx.paging.PagedList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.utils.valrezaLaunch

class AwaitUntilObserver(private val versionGen: AtomicInteger, private val liveData : AwaitUntilLiveData) : Function1<PagedList<ChatMediaListItem>, Unit> {
    override fun invoke(value: PagedList<ChatMediaListItem>) {
        dispatchLoad(value)
    }

    fun dispatchLoad(value: PagedList<ChatMediaListItem>) {
        // The number is taken before the launch, so emission order rather than completion order
        // decides which list is kept.
        val newVersion = versionGen.incrementAndGet()
        CoroutineScope(Dispatchers.Main).valrezaLaunch {
            liveData.loadAndPublish(value, newVersion)
        }
    }
}
