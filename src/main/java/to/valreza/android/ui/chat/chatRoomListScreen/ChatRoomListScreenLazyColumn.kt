/*
 * Builds the chat room list's lazy column as a lambda that runs on a LazyListScope. The
 * constructor captures all the screen state and callbacks. invoke then adds rows in a fixed order:
 * banner, AI twin rank, filter header, an optional empty-state row, one row per paged chat room,
 * the filter section and the recommendations. Most rows receive the same dirty value and
 * chatRoomListScreenState, so they share one screen state.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import to.valreza.android.ui.chat.chatRoomListScreen.recommned.RecommendItem
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenUiEffect
import to.valreza.android.ui.model.chatRoomList.ChatRoomListUi
import to.valreza.android.ui.model.chatRoomList.RecommendUiItem

internal class ChatRoomListScreenLazyColumn(
    val isEmpty: Boolean,
    val chatRoomList: LazyPagingItems<ChatRoomListUi>,
    val recommendList: State<List<RecommendUiItem>>,
    val hasBanner: Boolean,
    val isVisibleNotificationGuideBanner: State<Boolean>,
    val chatRoomListScreenState: ChatRoomListScreenState,
    val isVisibleFollowerDmConditionConfigGuideBanner: State<Boolean>,
    val isCeleb: State<Boolean>,
    val isNewGroupTooltipVisible: State<Boolean>,
    val dirty: Int,
    val onChatRoomListScreenUiEffect: (ChatRoomListScreenUiEffect) -> Unit,
    val hasFilter: Boolean,
    val disableUserRecommendations: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Banner
        lazyListScope.item {
            with(ChatRoomListBannersItem(
                hasBanner, isVisibleNotificationGuideBanner, chatRoomListScreenState, isVisibleFollowerDmConditionConfigGuideBanner, isCeleb, isNewGroupTooltipVisible
            )) { renderItem() }
        }
        lazyListScope.item {
            with(ChatRoomListMisaToRankItem(
                chatRoomListScreenState,
                onChatRoomListScreenUiEffect
            )) { renderMisaToRank() }
        }
        // filter header
        lazyListScope.item {
            ChatRoomListScreenFilterHeaderItem(isCeleb, chatRoomListScreenState)(this)
        }

        // The empty-state row is added only when isEmpty is true, and it sits between the filter
        // header and the chat room rows.
        if (isEmpty) {
            lazyListScope.item {
                ChatRoomListScreenFilterEmptyItem(isCeleb, hasFilter)(this)
            }
        }
        // Chat Room List
        lazyListScope.items(chatRoomList.itemCount) {
            ChatRoomListScreenItemContent(
                chatRoomList, disableUserRecommendations, dirty, chatRoomListScreenState
            )(this, it)
        }
        // Filter Section
        lazyListScope.item {
            ChatRoomListScreenFilterSectionItem(isCeleb, chatRoomListScreenState, dirty)(this)
        }
        // Recommend list
        lazyListScope.items(recommendList.value) {
            RecommendItem(it, ChatRoomListScreenOnRecommendItemClicked(chatRoomListScreenState))
        }
    }
}
