/*
 * Builds fake ChatRoomListScreenState instances for previews from a few counts and flags. Two
 * fixed filter lists, one entry per category value and one per channel filter value with only the
 * first entry selected, are shared by every instance. Most properties are getters that return a
 * new MutableStateFlow on each read, so their values never change after creation. Events sent to
 * the state are ignored.
 */
package to.valreza.android.ui.model.mock.chatRoomList

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import to.valreza.android.R
import to.valreza.android.model.ChannelListFilterType
import to.valreza.android.ui.chat.chatRoomListScreen.recommned.sampleRecommendItem
import to.valreza.android.ui.model.chatRoomList.ChatRoomCategoryFilter
import to.valreza.android.ui.model.chatRoomList.ChatRoomCategoryType
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenEvent
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenUiEffect
import to.valreza.android.ui.model.chatRoomList.ChatRoomListUi
import to.valreza.android.ui.model.chatRoomList.ChatRoomStatusFilter
import to.valreza.android.ui.model.chatRoomList.RecommendUiItem
import to.valreza.android.ui.model.chatRoomList.misaTo.MisaToFanRank

/**
 * The exhaustive when gives each category its own label, so adding a ChatRoomCategoryType value
 * needs a new branch here.
 */
private val testChatRoomCategoryFilters = ChatRoomCategoryType.values().mapIndexed { index, value ->
    ChatRoomCategoryFilter(
        filterType = value,
        title = when (value) {
            ChatRoomCategoryType.ALL -> R.string.chat_room_list_filter_all
            ChatRoomCategoryType.VIP -> R.string.chat_room_list_filter_vip
            ChatRoomCategoryType.PRIMARY -> R.string.chat_room_list_filter_primary
            ChatRoomCategoryType.SUBSCRIBER -> R.string.chat_room_list_filter_subscriber
        },
        selected = index == 0
    )
}

/**
 * Every status filter gets the same label whatever its type.
 */
private val testStatusFilter = ChannelListFilterType.values().mapIndexed { index, value ->
    ChatRoomStatusFilter(
        channelListFilterType = value,
        titleRes = R.string.chat_list_filter_all,
        selected = index == 0
    )
}

/**
 * The parameters become the initial values of the returned state's flows, and the two counts set
 * how many mock rooms and recommendations are generated.
 */
fun chatRoomListScreenStateFactory(
    chatRoomListSize: Int = 20,
    recommendList: Int = 0,
    isCeleb: Boolean = true,
    alarmBadgeVisible: Boolean = true,
    isVisibleNotificationGuideBanner: Boolean = false,
    isVisibleFollowerDmConditionConfigGuideBanner: Boolean = false,
    hasChatRoomStatusFilter: Boolean = false,
    hasChatRoomCategoryFilter: Boolean = false
): ChatRoomListScreenState = object : ChatRoomListScreenState {
    override val misaToRankList: StateFlow<List<MisaToFanRank>>
        get() = MutableStateFlow(emptyList())
    override val isNewGroupTooltipVisible: StateFlow<Boolean>
        get() = MutableStateFlow(true)
    // A StateFlow always holds a value, so every collector of this effect flow at once receives
    // GroupMessageNavigation.
    override val chatRoomListScreenUiEffect: Flow<ChatRoomListScreenUiEffect>
        get() = MutableStateFlow(ChatRoomListScreenUiEffect.GroupMessageNavigation)
    override val isVisibleNotificationGuideBanner: StateFlow<Boolean>
        get() = MutableStateFlow(isVisibleNotificationGuideBanner)
    override val isVisibleFollowerDmConditionConfigGuideBanner: StateFlow<Boolean>
        get() = MutableStateFlow(isVisibleFollowerDmConditionConfigGuideBanner)
    override val isCeleb: StateFlow<Boolean>
        get() = MutableStateFlow(isCeleb)
    // Unlike the getters, these three flows are created once per instance, so repeated reads
    // return the same flow.
    override val isAlarmBadgeVisible: StateFlow<Boolean> = MutableStateFlow(alarmBadgeVisible)
    override val chatRoomStatusFilters: StateFlow<List<ChatRoomStatusFilter>> = MutableStateFlow(testStatusFilter)
    override val chatRoomCategoryFilters: StateFlow<List<ChatRoomCategoryFilter>> =
        MutableStateFlow(testChatRoomCategoryFilters)
    override val hasChatRoomStatusFilter: StateFlow<Boolean>
        get() = MutableStateFlow(hasChatRoomStatusFilter)
    override val hasChatRoomCategoryFilter: StateFlow<Boolean>
        get() = MutableStateFlow(hasChatRoomCategoryFilter)
    // Builds chatRoomListSize copies of the mock room and inserts the ad at index 3 (or at the end
    // when there are fewer rooms), giving size plus one rows; with the default 20 the ad is the
    // fourth of 21 rows.
    override val chatRoomListPagingData: Flow<PagingData<ChatRoomListUi>>
        get() = MutableStateFlow(
            PagingData.from(
                (0 until chatRoomListSize).map { ChatRoomListUiMock().chatRoomItem }
                    .toMutableList<ChatRoomListUi>()
                    .apply {
                        add(minOf(3, size), SampleChatRoomAd)
                    }
            )
        )
    // Produces recommendList sample items, so the default of 0 gives an empty list.
    override val recommendList: StateFlow<List<RecommendUiItem>>
        get() = MutableStateFlow((0 until recommendList).map { sampleRecommendItem() })

    // Both handlers ignore their arguments, so events sent from a preview change no state.
    override fun sendScreenEvent(chatRoomListScreenUiEffect: ChatRoomListScreenUiEffect) {}
    override fun onEvent(chatRoomListScreenEvent: ChatRoomListScreenEvent) {}
}
