/*
 * Builds the content of one row of the paged chat-room list by index, choosing a chat-room row or
 * an ad row from the item's type. Each row gets handler objects bound to its item and to the
 * shared screen state, so clicks and menu choices come back as events on that state. The ad row's
 * disable-recommendation relay is remembered across recompositions for as long as the same
 * callback is passed.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import to.valreza.android.ui.chat.chatRoomListScreen.chatRoom.ChatRoomAdItem
import to.valreza.android.ui.chat.chatRoomListScreen.chatRoom.ChatRoomItem
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState
import to.valreza.android.ui.model.chatRoomList.ChatRoomListUi

internal class ChatRoomListScreenItemContent(
    val chatRoomList: LazyPagingItems<ChatRoomListUi>,
    val disableUserRecommendations: (String) -> Unit,
    val dirty: Int,
    val chatRoomListScreenState: ChatRoomListScreenState
) {

    @Composable
    private fun chatRoomListItem(index: Int) {
        // Indexing LazyPagingItems returns the loaded item, or null while its page is not loaded
        // yet; the read also tells paging that this index was reached, which can trigger loading
        // more pages.
        val item = chatRoomList[index]

        when (item) {
            is ChatRoomListUi.ChatRoom -> {
                ChatRoomItem(
                    chatRoom = item,
                    onItemClicked = ChatRoomListScreenOnChatRoomClicked(
                        item,
                        chatRoomListScreenState
                    ),
                    onMenuItemClicked = ChatRoomListScreenOnChatRoomMenuClicked(
                        item,
                        chatRoomListScreenState
                    )
                )
            }
            is ChatRoomListUi.ChatRoomAd -> {

                ChatRoomAdItem(
                    chatRoomAd = item,
                    onItemClicked = ChatRoomListScreenOnChatRoomAdClicked(
                        item = item, chatRoomListScreenState = chatRoomListScreenState
                    ),
                    onRefreshBtnClicked = ChatRoomListScreenAdRefresh(
                        chatRoomListScreenState
                    ),
                    onDisableRecommendationBtnClicked = remember(disableUserRecommendations) {
                        // Keyed on disableUserRecommendations, so a new relay is built only when a
                        // different callback arrives; otherwise the same instance is reused.
                        ChatRoomListScreenRelayDisableRecommendation(disableUserRecommendations)
                    }
                )
            }
            // A null placeholder, or any other ChatRoomListUi subtype, draws nothing, so the row
            // stays empty until its data arrives.
            null -> {}
            else -> {}
        }
    }

    /**
     * The lazy list calls this with its item scope and the row index; the scope becomes the
     * receiver for the row content.
     */
    @Composable
    operator fun invoke(p: LazyItemScope, it: Int) = with(p) { chatRoomListItem(it) }
}
