/*
 * Forwards a paged list into the target mediator only when its data source is a
 * MediaAlbumDataSource; lists backed by any other source are dropped without effect.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagedList
import to.valreza.android.model.ChatMediaListItem

class IgnoreOnAlbum(private val target: MediatorLiveData<PagedList<ChatMediaListItem>>) : (PagedList<ChatMediaListItem>) -> Unit {
    override fun invoke(value: PagedList<ChatMediaListItem>) {
        forwardIfAlbum(value)
    }

    fun forwardIfAlbum(value: PagedList<ChatMediaListItem>) {
        when (value.dataSource) {
            is MediaAlbumDataSource -> {
                // setValue must be called on the main thread.
                target.setValue(value)
            }
            else -> {
            }
        }
    }
}
