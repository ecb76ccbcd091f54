/*
 * Fills the chat drawer's media preview from a paged list once its data source is initialized,
 * showing at most eight items and swapping in the empty-state text when nothing exists.
 */
package to.valreza.android.ui.chatroom

import android.view.View
import androidx.paging.PagedList
import chatroom.drawer.ChatRoomDrawerMediaAdapter
import to.valreza.android.model.ChatMediaListItem

class MediaGridUpdateBlock(
    private val dataSource: MediaAlbumDataSource,
    private val list: PagedList<ChatMediaListItem>,
    private val fragment: DmChatRoomFragment,
    private val mediaGridAdapter: ChatRoomDrawerMediaAdapter
) {
    suspend operator fun invoke() {
        // The list is read only after this suspend call returns.
        dataSource.awaitInitialized()
        val mediaList = list.toList()
        // The drawer preview shows at most 8 items
        val limitedList = mediaList.subList(0, minOf(mediaList.size, 8))

        mediaGridAdapter.submitList(limitedList)

        // Checked on the full list, so the empty text shows only when no media exists at all.
        if (mediaList.isEmpty()) {
            fragment.binding.dmChatRoomDrawerMediaGridNoMedia.visibility = View.VISIBLE
            fragment.binding.dmChatRoomDrawerMediaGrid.visibility = View.GONE
        } else {
            fragment.binding.dmChatRoomDrawerMediaGridNoMedia.visibility = View.GONE
            fragment.binding.dmChatRoomDrawerMediaGrid.visibility = View.VISIBLE
        }

    }
}
