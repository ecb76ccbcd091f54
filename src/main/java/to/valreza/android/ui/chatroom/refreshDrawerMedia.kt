/*
 * Fills the chat room drawer's media preview. It first waits for the album data source to finish
 * initializing, then copies the paged list into a plain list. The first items go to the grid
 * adapter, and the code switches between the grid and the empty view.
 */
package to.valreza.android.ui.chatroom

import android.view.View
import androidx.paging.PagedList
import chatroom.drawer.ChatRoomDrawerMediaAdapter
import kotlin.math.min
import to.valreza.android.model.ChatMediaListItem

internal suspend fun refreshDrawerMedia(
    dataSource: MediaAlbumDataSource,
    pagedList: PagedList<ChatMediaListItem>,
    fragment: NoticeChatRoomFragment,
    mediaGridAdapter: ChatRoomDrawerMediaAdapter
) {
    dataSource.awaitInitialized()

    // The empty check uses the full list, not the trimmed one. For example, 12 items submit 8 and
    // show the grid, while 0 items submit an empty list and show the empty view.
    pagedList.toList().apply {
        // The drawer preview shows at most 8 media items
        val list = subList(0, min(size, 8))
        mediaGridAdapter.submitList(list)
        if (isEmpty()) {
            fragment.binding!!.mediaNoImage.visibility = View.VISIBLE
            fragment.binding!!.mediaGrid.visibility = View.GONE
        } else {
            fragment.binding!!.mediaNoImage.visibility = View.GONE
            fragment.binding!!.mediaGrid.visibility = View.VISIBLE
        }
    }
}
