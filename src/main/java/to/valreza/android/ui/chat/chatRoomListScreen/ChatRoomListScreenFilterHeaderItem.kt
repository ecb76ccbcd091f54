/*
 * Renders the chat-room list's filter header as a lazy list item, but only while isCeleb holds
 * true. It reads the status-filter flag and the category-filter set from the screen state as
 * Compose state, so the header recomposes whenever either flow emits. The status toggle and
 * category choice are routed back to the same state object through handler objects.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState

internal class ChatRoomListScreenFilterHeaderItem(
    val isCeleb: State<Boolean>,
    val chatRoomListScreenState: ChatRoomListScreenState
) {

    @Composable
    operator fun invoke(item_for_filter_header: LazyItemScope) {
        with(item_for_filter_header) {
            // When isCeleb is false, nothing is composed and neither flow is collected.
            if (isCeleb.value) {
                // collectAsState inside the branch starts collecting when the branch is entered
                // and stops when it is left.
                val hasChatRoomStatusFilter by chatRoomListScreenState.hasChatRoomStatusFilter.collectAsState()
                val filterCategorySet by chatRoomListScreenState.chatRoomCategoryFilters.collectAsState()

                FilterSection(
                    hasStatusFilter = hasChatRoomStatusFilter,
                    filterChips = filterCategorySet,
                    onStatusFilterClicked = ChatRoomStatusFilterClickHandler(chatRoomListScreenState),
                    onCategoryChipSelected = ChatRoomCategoryFilterHandler(chatRoomListScreenState)
                )
            }
        }
    }
}
