/*
 * Redraws the drawer's media preview from the paged list's current contents without waiting on a
 * data source, capping it at eight items and toggling the empty-state text.
 */
package to.valreza.android.ui.chatroom

import android.view.View
import androidx.paging.PagedList
import chatroom.drawer.ChatRoomDrawerMediaAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.model.ChatMediaListItem

class MediaGridRefreshBlock(
    private val list: PagedList<ChatMediaListItem>,
    private val mediaGridAdapter: ChatRoomDrawerMediaAdapter,
    private val fragment: DmChatRoomFragment
) {
    suspend operator fun invoke() {
        val mediaList = list.toList()
        val limitedList =
            mediaList.subList(0, minOf(mediaList.size, 8))

        // The adapter and views must be changed on the main thread, so this works from a background
        // caller too.
        withContext(Dispatchers.Main) {
            mediaGridAdapter.submitList(limitedList)
            if (mediaList.isEmpty()) {
                fragment.binding.dmChatRoomDrawerMediaGridNoMedia.visibility = View.VISIBLE
                fragment.binding.dmChatRoomDrawerMediaGrid.visibility = View.GONE
            } else {
                fragment.binding.dmChatRoomDrawerMediaGridNoMedia.visibility = View.GONE
                fragment.binding.dmChatRoomDrawerMediaGrid.visibility = View.VISIBLE
            }
        }

    }
}
