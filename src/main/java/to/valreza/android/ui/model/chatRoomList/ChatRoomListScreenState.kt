/*
 * Contract between the chat room list screen and whatever holds its state. The screen reads
 * current values from StateFlows, collects one-off UI effects and paged rows as plain Flows, and
 * reports actions back through onEvent.
 */
package to.valreza.android.ui.model.chatRoomList

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import to.valreza.android.ui.model.chatRoomList.misaTo.MisaToFanRank

interface ChatRoomListScreenState {
    val chatRoomListScreenUiEffect: Flow<ChatRoomListScreenUiEffect>
    /**
     * Nullable, like isCeleb, so null is a third state besides true and false.
     */
    val isAlarmBadgeVisible: StateFlow<Boolean?>
    val isVisibleNotificationGuideBanner: StateFlow<Boolean>
    val isVisibleFollowerDmConditionConfigGuideBanner: StateFlow<Boolean>
    val chatRoomListPagingData: Flow<PagingData<ChatRoomListUi>>
    val chatRoomCategoryFilters: StateFlow<List<ChatRoomCategoryFilter>>
    val hasChatRoomStatusFilter: StateFlow<Boolean>
    val chatRoomStatusFilters: StateFlow<List<ChatRoomStatusFilter>>
    val hasChatRoomCategoryFilter: StateFlow<Boolean>
    val recommendList: StateFlow<List<RecommendUiItem>>
    val isNewGroupTooltipVisible: StateFlow<Boolean>
    /**
     * A null list is a separate state from an empty one.
     */
    val misaToRankList: StateFlow<List<MisaToFanRank>?>
    val isCeleb: StateFlow<Boolean?>
    fun onEvent(chatRoomListScreenEvent: ChatRoomListScreenEvent)
    fun sendScreenEvent(chatRoomListScreenUiEffect: ChatRoomListScreenUiEffect)
}
