/*
 * Holds the chat room list screen's state (ChatRoomListScreenState) and handles its events. The
 * paged rooms come from the channel repository's query for the selected category (all, VIP =
 * bookmarked, primary, subscriber) and status filter (unread, not replied), wrapped by
 * CustomChatRoomPagingSource with the list ads spliced in. The bell badge follows the alarm
 * repository; the notification guide banner shows while the app's notifications are off; the
 * follower DM condition guide banner and the new group tooltip show until their key-value flags
 * are set. A creator also gets the category filters and the weekly AI twin fan rank; a fan gets
 * recommended creators. Room menu events toggle pin (with the pin limit), alarm (mute) and VIP
 * (bookmark). One-off effects go out through a channel the screen collects.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import eventaction.EventActionMapper
import javax.inject.Inject
import keyvalue.KeyValueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import mapper.ProfileImageInfoMapper
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.data.model.action.EventActionJson
import to.valreza.android.model.ChannelListFilterType
import to.valreza.android.model.Cid
import to.valreza.android.model.KeyValue
import to.valreza.android.repo.AlarmRepository
import to.valreza.android.repo.BookmarkRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.RankRepository
import to.valreza.android.repo.RecommendCelebRepository
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.channel.ChannelRepository
import to.valreza.android.repo.channel.ChatRoomListAdRepository
import to.valreza.android.repo.subscription.MySubscriberRepository
import to.valreza.android.repo.user.AllowedFeaturesRepository
import to.valreza.android.ui.delegate.action.HandleEventActionDelegate
import to.valreza.android.ui.delegate.user.DisplayNameDelegate
import to.valreza.android.ui.delegate.user.LocalUserDelegate
import to.valreza.android.ui.fanRank.FanRankRangeType
import to.valreza.android.ui.model.chatRoomList.ChatRoom
import to.valreza.android.ui.model.chatRoomList.ChatRoomCategoryFilter
import to.valreza.android.ui.model.chatRoomList.ChatRoomCategoryType
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenEvent
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenUiEffect
import to.valreza.android.ui.model.chatRoomList.ChatRoomListUi
import to.valreza.android.ui.model.chatRoomList.ChatRoomMenuEvent
import to.valreza.android.ui.model.chatRoomList.ChatRoomStatusFilter
import to.valreza.android.ui.model.chatRoomList.RecommendUiItem
import to.valreza.android.ui.model.chatRoomList.misaTo.MisaToFanRank
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

@HiltViewModel
class ChatRoomListScreenViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val alarmRepo: AlarmRepository,
    private val channelRepository: ChannelRepository,
    private val mySubscriberRepo: MySubscriberRepository,
    private val bookmarkManagementRepo: BookmarkRepository,
    private val chatRoomListAdRepository: ChatRoomListAdRepository,
    private val allowedFeaturesRepo: AllowedFeaturesRepository,
    private val keyValueRepo: KeyValueRepository,
    private val localUserDelegate: LocalUserDelegate,
    private val getSafeNameDelegate: DisplayNameDelegate,
    private val handleEventActionDelegate: HandleEventActionDelegate,
    private val eventActionMapper: EventActionMapper,
    private val profileImageInfoMapper: ProfileImageInfoMapper,
) : ViewModel(), ChatRoomListScreenState {

    /**
     * Buffered, so an effect sent while the screen is not collecting waits in the buffer, and
     * receiveAsFlow hands each effect to one collector only.
     */
    private val effectChannel = Channel<ChatRoomListScreenUiEffect>(Channel.BUFFERED)
    override val chatRoomListScreenUiEffect: Flow<ChatRoomListScreenUiEffect> = effectChannel.receiveAsFlow()

    /**
     * Read once from the current user when the view model is built; null when nobody is signed in.
     */
    override val isCeleb: StateFlow<Boolean?> = MutableStateFlow(localUserDelegate.currentUser()?.isCeleb)

    override val isAlarmBadgeVisible: StateFlow<Boolean?> = alarmRepo.alarmEnabledLive.asFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Set on each OnResume event from whether the app's notifications are turned off.
     */
    override val isVisibleNotificationGuideBanner = MutableStateFlow(false)

    override val isVisibleFollowerDmConditionConfigGuideBanner: StateFlow<Boolean> =
        keyValueRepo.getFlowValueOfType(KeyValue.isMembershipFreePlanDesignViewVisited, Boolean::class.java)
            .map { isVisited -> isCeleb.value == true && isVisited != true }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    override val isNewGroupTooltipVisible: StateFlow<Boolean> =
        keyValueRepo.getFlowValueOfType(KeyValue.isChatRoomListNewGroupTooltipVisible, Boolean::class.java)
            .map { it != false }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * One filter per category type, with ALL selected at first; a category event keeps exactly one
     * selected.
     */
    override val chatRoomCategoryFilters = MutableStateFlow(
        ChatRoomCategoryType.values().map {
            ChatRoomCategoryFilter(filterType = it, title = titleOf(it), selected = it == ChatRoomCategoryType.ALL)
        }
    )

    /**
     * True only while a category other than ALL is picked, e.g. VIP selected gives true and ALL
     * gives false.
     */
    override val hasChatRoomCategoryFilter: StateFlow<Boolean> = chatRoomCategoryFilters
        .map { filters -> filters.any { it.selected && it.filterType != ChatRoomCategoryType.ALL } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // The status filters share the one label the app has for them
    override val chatRoomStatusFilters = MutableStateFlow(
        ChannelListFilterType.values().map {
            ChatRoomStatusFilter(channelListFilterType = it, titleRes = R.string.chat_list_filter_all, selected = it == ChannelListFilterType.ALL)
        }
    )

    /**
     * True while a status other than ALL is selected, such as UNREAD or NOT_REPLIED.
     */
    override val hasChatRoomStatusFilter: StateFlow<Boolean> = chatRoomStatusFilters
        .map { filters -> filters.any { it.selected && it.channelListFilterType != ChannelListFilterType.ALL } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Filled for fans by loadRecommendList; stays empty for a creator.
     */
    override val recommendList = MutableStateFlow<List<RecommendUiItem>>(emptyList())

    /**
     * Null until the creator's weekly rank loads, and stays null for a fan or when loading fails.
     */
    override val misaToRankList = MutableStateFlow<List<MisaToFanRank>?>(null)

    /**
     * Ads to splice into the list; a new value makes the pager rebuild with them.
     */
    private val chatRoomAds = MutableStateFlow<List<ChatRoomListUi.ChatRoomAd>>(emptyList())

    // Rooms whose name holds this text are listed; blank lists every room
    private val searchText = MutableStateFlow("")

    // Shared with the paging source, so a refresh reloads as many rows as were scrolled
    private val lastLoadSize = MutableStateFlow(PAGE_SIZE)

    /**
     * A change to the filters or ads builds a new Pager, and flatMapLatest cancels the old one.
     * cachedIn sits before the search step, so typing filters the cached pages without reloading
     * them.
     */
    override val chatRoomListPagingData: Flow<PagingData<ChatRoomListUi>> =
        combine(chatRoomCategoryFilters, chatRoomStatusFilters, chatRoomAds) { categories, statuses, ads ->
            Triple(
                categories.firstOrNull { it.selected }?.filterType ?: ChatRoomCategoryType.ALL,
                statuses.firstOrNull { it.selected }?.channelListFilterType ?: ChannelListFilterType.ALL,
                ads
            )
        }.flatMapLatest { (category, status, ads) ->
            Pager(PagingConfig(pageSize = PAGE_SIZE)) {
                // isCeleb is read when each pager is built, not when the flow is created.
                CustomChatRoomPagingSource(
                    lastLoadSize,
                    pageOf(category, status == ChannelListFilterType.UNREAD, status == ChannelListFilterType.NOT_REPLIED),
                    ads,
                    context,
                    ProfileRepository.getInstance(),
                    SubscriptionRepository.getInstance(),
                    isCeleb.value == true,
                )
            }.flow
        }.cachedIn(viewModelScope).combine(searchText) { pagingData, text ->
            if (text.isBlank()) pagingData else pagingData.filter { item ->
                item !is ChatRoomListUi.ChatRoom ||
                    item.profile.first()?.let { getSafeNameDelegate.displayNameOf(it).contains(text, ignoreCase = true) } == true
            }
        }

    init {
        loadChatRoomAds()
        // A creator loads the fan rank and a fan loads recommendations; the branch is fixed at
        // creation by isCeleb.
        if (isCeleb.value == true) loadMisaToRankList() else loadRecommendList()
    }

    /**
     * The when covers every category, so a new category type will not compile until it is given a
     * title.
     */
    private fun titleOf(type: ChatRoomCategoryType): Int = when (type) {
        ChatRoomCategoryType.ALL -> R.string.chat_room_list_filter_all
        ChatRoomCategoryType.VIP -> R.string.chat_room_list_filter_vip
        ChatRoomCategoryType.PRIMARY -> R.string.chat_room_list_filter_primary
        ChatRoomCategoryType.SUBSCRIBER -> R.string.chat_room_list_filter_subscriber
    }

    // The repository's query names don't follow the categories: each one is picked by its query
    private fun pageOf(category: ChatRoomCategoryType, hasUnreadItem: Boolean, isNotReplied: Boolean) = when (category) {
        ChatRoomCategoryType.ALL -> channelRepository.pageUnreplied(hasUnreadItem, isNotReplied)
        ChatRoomCategoryType.VIP -> channelRepository.pageAiTwins(hasUnreadItem, isNotReplied)
        ChatRoomCategoryType.PRIMARY -> channelRepository.pageUnread(hasUnreadItem, isNotReplied)
        ChatRoomCategoryType.SUBSCRIBER -> channelRepository.pageAll(hasUnreadItem, isNotReplied)
    }

    private fun loadChatRoomAds() {
        // Without a signed-in user no ads load and the list stays empty.
        val myUid = localUserDelegate.currentUser()?.uid ?: return
        viewModelScope.valrezaLaunch(ioDispatcher) {
            // On failure the ads become empty. Under StateFlow's equality an empty list set over
            // an empty list emits nothing, so the pager is rebuilt only when the ads actually
            // change.
            chatRoomAds.value = try {
                chatRoomListAdRepository.getChatRoomListAd().map {
                    ChatRoomListUi.ChatRoomAd(
                        id = it.id,
                        cid = Cid.DmCid(myUid, it.user.uid).id,
                        userUid = it.user.uid,
                        action = eventActionMapper.map(EventActionJson(type = it.onClickAction.type, target = it.onClickAction.targetUrl)),
                        positionIndex = it.index,
                        profileUrl = it.user.safeProfileUrl,
                        name = getSafeNameDelegate.displayNameOf(it.user),
                    )
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to load chat room list ads", e)
                emptyList()
            }
        }
    }

    private fun loadMisaToRankList() {
        // Without a signed-in user the rank is never loaded and misaToRankList stays null.
        val myUid = localUserDelegate.currentUser()?.uid ?: return
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                val ranking = RankRepository.getInstance()
                    .getFanRankList(myUid, FanRankRangeType.WEEKLY, null, forMisaTo = true).ranking
                val profiles = ProfileRepository.getInstance().getProfileMap(ranking.map { it.uid })
                // Ranks come from the server's order and are counted before entries without a
                // profile are dropped, so a missing second profile leaves ranks 1 and 3.
                misaToRankList.value = ranking.mapIndexedNotNull { index, item ->
                    val profile = profiles[item.uid] ?: return@mapIndexedNotNull null
                    MisaToFanRank(
                        cid = Cid.DmCid(item.uid, myUid, misaToUserUid = myUid).id,
                        weeklyRank = index + 1,
                        name = getSafeNameDelegate.displayNameOf(profile),
                        profileUrl = profile.safeProfileUrl,
                    )
                }
            } catch (e: Exception) {
                // The failure is only logged; the rank list keeps its previous value.
                Log.errorWithThrowable(TAG, "failed to load misaTo fan rank", e)
            }
        }
    }

    private fun loadRecommendList() {
        viewModelScope.valrezaLaunch {
            // Collects the repository's recommendations for the life of the view model, so each
            // new list fetches its profiles again and replaces recommendList.
            RecommendCelebRepository.getInstance().fetchLiveRecommendCelebList().asFlow().collect { recommends ->
                val profiles = withContext(ioDispatcher) {
                    ProfileRepository.getInstance().getProfileMap(recommends.map { it.uid })
                }
                // Recommendations whose profile did not load are left out.
                recommendList.value = recommends.mapNotNull { recommend ->
                    val profile = profiles[recommend.uid] ?: return@mapNotNull null
                    RecommendUiItem(
                        uid = recommend.uid,
                        profileImageInfo = profileImageInfoMapper.map(profile),
                        name = getSafeNameDelegate.displayNameOf(profile),
                        description = flowOf(recommend.description),
                    )
                }
            }
        }
    }

    // The bell badge follows a fresh alarm sync each time the list comes back into view
    fun onFragmentResume() {
        // Only refreshes the repository; the badge follows through isAlarmBadgeVisible.
        viewModelScope.valrezaLaunch(ioDispatcher) { alarmRepo.refreshAlarms() }
    }

    // The ads are user recommendations: switching one user off reloads them without that user and
    // drops the user from the stored recommend list
    fun disableUserRecommendations(uid: String) {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                // If this call throws, the ads are not reloaded and the user stays in the
                // recommend list; the error is shown as a toast.
                chatRoomListAdRepository.postDisableUserRecommendations(uid)
                // Starts its own coroutine, so the removal below does not wait for the ads to
                // reload.
                loadChatRoomAds()
                RecommendCelebRepository.getInstance().removeRecommendCeleb(uid)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to disable user recommendations", e)
                sendScreenEvent(ChatRoomListScreenUiEffect.ErrorToast(e.message))
            }
        }
    }

    fun onSearchTextChanged(text: String) {
        searchText.value = text
    }

    override fun sendScreenEvent(chatRoomListScreenUiEffect: ChatRoomListScreenUiEffect) {
        // Launched so that callers never suspend, even when the buffer is full.
        viewModelScope.valrezaLaunch { effectChannel.send(chatRoomListScreenUiEffect) }
    }

    override fun onEvent(chatRoomListScreenEvent: ChatRoomListScreenEvent) {
        when (chatRoomListScreenEvent) {
            is ChatRoom.ChatRoomClicked -> sendScreenEvent(ChatRoomListScreenUiEffect.ChatRoomNavigation(chatRoomListScreenEvent.cid))
            // Room clicks, the bell and the banners only become navigation effects for the screen
            // to carry out.
            ChatRoomListScreenEvent.MessageAlarmClicked -> sendScreenEvent(ChatRoomListScreenUiEffect.MessageAlarmNavigation)
            ChatRoomListScreenEvent.NotificationGuideBannerClicked -> sendScreenEvent(ChatRoomListScreenUiEffect.NotificationSettingNavigation)
            ChatRoomListScreenEvent.FollowerDmConditionConfigGuideBannerClicked -> {
                viewModelScope.valrezaLaunch {
                    // Storing the visit hides the banner through
                    // isVisibleFollowerDmConditionConfigGuideBanner; navigation does not wait for
                    // the write.
                    keyValueRepo.setTypedValue(KeyValue.isMembershipFreePlanDesignViewVisited, true, Boolean::class.java)
                }
                sendScreenEvent(ChatRoomListScreenUiEffect.MembershipFreePlanDesignNavigation)
            }
            ChatRoomListScreenEvent.GroupMessageBannerClicked -> sendScreenEvent(ChatRoomListScreenUiEffect.GroupMessageNavigation)
            ChatRoomListScreenEvent.ChatRoomStatusFilterBtnClicked -> sendScreenEvent(ChatRoomListScreenUiEffect.ChatRoomStateFilterOpen)
            is ChatRoomListScreenEvent.ChatRoomStateFilterSelected -> {
                // Selects exactly the chosen status and clears the rest; the new list rebuilds the
                // pager, and TopScroll brings the list back to its start.
                chatRoomStatusFilters.value = chatRoomStatusFilters.value.map {
                    it.copy(selected = it.channelListFilterType == chatRoomListScreenEvent.channelListFilterType)
                }
                sendScreenEvent(ChatRoomListScreenUiEffect.TopScroll)
            }
            is ChatRoomListScreenEvent.ChatRoomCategoryFilterSelected -> {
                // Selects exactly the chosen category; the change reaches the pager through
                // chatRoomListPagingData's combine.
                chatRoomCategoryFilters.value = chatRoomCategoryFilters.value.map {
                    it.copy(selected = it.filterType == chatRoomListScreenEvent.chatRoomCategoryType)
                }
                sendScreenEvent(ChatRoomListScreenUiEffect.TopScroll)
            }
            is ChatRoomListScreenEvent.ChatRoomItemMenuClicked -> onChatRoomMenuClicked(chatRoomListScreenEvent.chatRoomMenuEvent)
            is ChatRoomListScreenEvent.RecommendItemClicked -> localUserDelegate.currentUser()?.let {
                // Opens the DM with the recommended user; without a signed-in user nothing
                // happens.
                sendScreenEvent(ChatRoomListScreenUiEffect.ChatRoomNavigation(Cid.DmCid(it.uid, chatRoomListScreenEvent.uid).id))
            }
            ChatRoomListScreenEvent.MessageTabReselected -> sendScreenEvent(ChatRoomListScreenUiEffect.TopScroll)
            is ChatRoomListScreenEvent.OnResume -> chatRoomListScreenEvent.context?.let {
                // With a null context the banner keeps its last value.
                isVisibleNotificationGuideBanner.value = !NotificationManagerCompat.from(it).areNotificationsEnabled()
            }
            ChatRoomListScreenEvent.ChatRoomListAdRefresh -> loadChatRoomAds()
            is ChatRoomListScreenEvent.ChatRoomListAdClicked -> viewModelScope.valrezaLaunch {
                // The delegate may give back an Intent for the screen to start; when it returns
                // null, no effect is sent.
                handleEventActionDelegate.handleEvent(chatRoomListScreenEvent.item.action)
                    ?.let { sendScreenEvent(ChatRoomListScreenUiEffect.OnStartActivity(it)) }
            }
            ChatRoomListScreenEvent.OnClickNewGroupTooltip -> viewModelScope.valrezaLaunch {
                // Stored false hides the tooltip for good through isNewGroupTooltipVisible.
                keyValueRepo.setTypedValue(KeyValue.isChatRoomListNewGroupTooltipVisible, false, Boolean::class.java)
            }
        }
    }

    private fun onChatRoomMenuClicked(event: ChatRoomMenuEvent) {
        // Without a signed-in user the menu event is ignored.
        val myUid = localUserDelegate.currentUser()?.uid ?: return
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                when (event) {
                    is ChatRoomMenuEvent.PinToggleMenuClickedEvent -> {
                        // A room no longer in the repository makes each toggle do nothing.
                        val channel = channelRepository.getChannel(myUid, event.cid) ?: return@valrezaLaunch
                        // The limit guards only pinning: with 3 rooms already pinned, pinning a
                        // fourth sends PinLimitExceeded and changes nothing, while unpinning is
                        // always allowed.
                        if (!channel.isPinned && channelRepository.pinnedChannelsCount(myUid) >= PIN_LIMIT) {
                            sendScreenEvent(ChatRoomListScreenUiEffect.ChatRoomPinLimitExceeded)
                        } else {
                            val isPinned = !channel.isPinned
                            // The pin time is set to now when pinning and cleared when unpinning.
                            channelRepository.updateChannel(event.cid, myUid, isPinned = isPinned, pinnedTime = if (isPinned) Instant.now() else null)
                        }
                    }
                    is ChatRoomMenuEvent.AlarmToggleMenuClickedEvent -> {
                        val channel = channelRepository.getChannel(myUid, event.cid) ?: return@valrezaLaunch
                        // Flips the room's mute state.
                        channelRepository.updateChannel(event.cid, myUid, isMuted = !channel.isMuted)
                    }
                    is ChatRoomMenuEvent.VIPToggleMenuClickedEvent -> {
                        val channel = channelRepository.getChannel(myUid, event.cid) ?: return@valrezaLaunch
                        val otherUid = channel.otherUid ?: return@valrezaLaunch
                        // VIP is a bookmark on the other user, not on the room; a room without
                        // another user is left as it is.
                        bookmarkManagementRepo.setBookmarked(otherUid, !channel.isBookmarked)
                    }
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to handle chat room menu, event: $event", e)
                // Any failure of a toggle is logged with its event and shown as an error toast.
                sendScreenEvent(ChatRoomListScreenUiEffect.ErrorToast(e.message))
            }
        }
    }

    companion object {
        const val TAG = "ChatRoomListScreenVM"
        /**
         * The page size of each Pager and the first value of lastLoadSize.
         */
        private const val PAGE_SIZE = 20
        // Pinned rooms a user may keep at once
        private const val PIN_LIMIT = 3
    }
}
