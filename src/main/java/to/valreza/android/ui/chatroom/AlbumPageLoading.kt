/*
 * Hands an album list backed by MediaAlbumDataSource to an album grid adapter once the source's
 * first load has finished, so the grid never starts from a half-filled first page; later pages
 * load as the grid scrolls. loadAlbumPages feeds the room's own tab and loadMisaToPages the AI-twin
 * tab. A screen that is already destroyed gets nothing.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedList
import to.valreza.android.model.ChatMediaListItem

suspend fun PagedList<ChatMediaListItem>.loadAlbumPages(
    owner: LifecycleOwner,
    adapter: DmChatRoomMediaAlbumAdapter,
) {
    (dataSource as? MediaAlbumDataSource)?.awaitLoaded()
    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
        adapter.submitList(this)
    }
}

suspend fun PagedList<ChatMediaListItem>.loadMisaToPages(
    owner: LifecycleOwner,
    adapter: DmChatRoomMediaAlbumAdapter,
) = loadAlbumPages(owner, adapter)
