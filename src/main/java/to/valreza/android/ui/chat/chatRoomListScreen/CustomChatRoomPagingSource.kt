/*
 * Wraps a paging source of ChannelEntity rows so the chat room list receives UI items, with ad
 * entries spliced in at the positions each ad carries. load forwards every request to the wrapped
 * source, rewriting refreshes to start at key 0 with a size taken from lastLoadSize, then maps
 * each entity to a ChatRoom whose user, badges and last message are flows the UI collects. Appends
 * and getRefreshKey both write lastLoadSize, which is shared with the caller, so a later refresh
 * reloads everything scrolled so far in one page. Invalidating the wrapped source also invalidates
 * this one, so the pager asks for a fresh instance.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import android.content.Context
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.paging.PagingSource
import androidx.paging.PagingState
import dateformat.ChatRoomTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.threeten.bp.Instant
import logging.AppLogger
import to.valreza.android.R
import to.valreza.android.db.model.ChannelEntity
import to.valreza.android.repo.ChatRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.ui.model.channel.Channel
import to.valreza.android.ui.model.chatRoomList.ChatRoomBadge
import to.valreza.android.ui.model.chatRoomList.ChatRoomListUi
import to.valreza.android.ui.model.chatRoomList.ChatRoomListUi.ChatRoom
import to.valreza.android.ui.model.chatRoomList.ChatRoomListUi.ChatRoomAd
import to.valreza.android.ui.model.chatRoomList.ChatRoomMenu
import to.valreza.android.utils.getTag
import to.valreza.android.utils.logThrowable
import java.util.LinkedList

/**
 * Keys are item offsets into the channel list, and each ad's positionIndex is compared against
 * that same offset range.
 */
class CustomChatRoomPagingSource(
    private val lastLoadSize: MutableStateFlow<Int>,
    private val originalPagingSource: PagingSource<Int, ChannelEntity>,
    private val chatRoomAdList: List<ChatRoomAd>,
    private val context: Context,
    private val profileRepo: ProfileRepository,
    private val subscriptionRepo: SubscriptionRepository,
    private val isCeleb: Boolean,
) :
    PagingSource<Int, ChatRoomListUi>() {

    init {
        // Without this link, the list would keep showing stale rows after the wrapped source is
        // invalidated by a data change.
        originalPagingSource.registerInvalidatedCallback {
            invalidate()
        }
    }

    /**
     * Built once per source and reused to format the last message time of every row.
     */
    private val dateFormatter = ChatRoomTimeFormatter(context)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChatRoomListUi> {
        return try {
            val adjustedParams: LoadParams<Int> = when (params) {
                is LoadParams.Append -> {
                    AppLogger.tag(getTag(this@CustomChatRoomPagingSource)).log("load, Append")
                    // Records how far the list has been scrolled: an append with key 40 sets 41,
                    // so the next refresh loads 41 items starting at 0.
                    lastLoadSize.value = params.key + 1
                    params
                }

                is LoadParams.Prepend -> {
                    AppLogger.tag(getTag(this@CustomChatRoomPagingSource)).log("load, Prepend")
                    params
                }

                is LoadParams.Refresh -> {
                    AppLogger.tag(getTag(this@CustomChatRoomPagingSource)).log(
                        listOf(
                            "load, Refresh",
                            "params.key: ${params.key}",
                            "lastLoadSize: ${lastLoadSize.value}"
                        ).joinToString("\n")
                    )
                    // The incoming refresh key is ignored; loading from 0 with lastLoadSize makes
                    // one refreshed page cover the whole range scrolled so far.
                    LoadParams.Refresh(
                        key = 0,
                        loadSize = lastLoadSize.value,
                        placeholdersEnabled = false
                    )
                }
            }
            val originalResult = originalPagingSource.load(adjustedParams)
            when (originalResult) {
                is LoadResult.Page -> {
                    val chatRooms: List<ChatRoom> = originalResult.data.map {
                        mapChannelEntityToChatRoom(channelEntity = it)
                    }

                    // Keeps ads whose positionIndex lies in [key, nextKey), or in [key, key +
                    // rooms) on the last page. For example, key 0 with nextKey 20 keeps ads at 0
                    // through 19. On the last page, one more ad is appended: the first in
                    // chatRoomAdList positioned after the last kept ad. If none were kept, the
                    // Int.MAX_VALUE fallback makes that search find nothing.
                    val insertingChatRoomAds: List<ChatRoomAd> = chatRoomAdList
                        .filter { chatRoomAd ->
                            val lastPageSize by lazy {
                                (adjustedParams.key ?: 0) + chatRooms.size
                            }
                            val rangeStart = adjustedParams.key ?: 0
                            val rangeEnd = originalResult.nextKey ?: lastPageSize
                            rangeStart <= chatRoomAd.positionIndex && chatRoomAd.positionIndex < rangeEnd
                        }.let { ads ->
                            if (originalResult.nextKey != null) return@let ads
                            val newChatRoomAd =
                                chatRoomAdList.find { it.positionIndex > (ads.lastOrNull()?.positionIndex ?: Int.MAX_VALUE) }
                                    ?: return@let ads
                            ads + newChatRoomAd
                        }
                    AppLogger.tag(getTag(this@CustomChatRoomPagingSource)).log(
                        listOf(
                            "originalPagingSource LoadResult:",
                            "prevKey: ${originalResult.prevKey}",
                            "nextKey: ${originalResult.nextKey}",
                            "itemsAfter: ${originalResult.itemsAfter}",
                            "itemsBefore: ${originalResult.itemsBefore}",
                            "chatRooms size: ${chatRooms.size}",
                            "insertingChatRoomAds: $insertingChatRoomAds"
                        ).joinToString("\n")
                    )
                    // Rooms are polled from the front in order; whatever is left after the loop
                    // feeds nextKey and, on the last page, the tail of the list.
                    val chatRoomSources = LinkedList(chatRooms)
                    val nextItems: MutableList<ChatRoomListUi> = mutableListOf()
                    // On a page with a next key, the output size equals the room count, so each
                    // placed ad pushes one room out of this page. Only the last page grows by the
                    // number of ads.
                    val pageLoadSize = if (originalResult.nextKey != null) {
                        chatRooms.size
                    } else {
                        chatRooms.size + insertingChatRoomAds.size
                    }
                    // This is the index in chatRoomAdList of the first ad to insert, or -1 when no
                    // ad falls in range. Appends and prepends shift ad positions by it.
                    val anchorPosition = chatRoomAdList.indexOfFirst {
                        it.positionIndex == insertingChatRoomAds.firstOrNull()?.positionIndex
                    }
                    var loadedAdCount = 0
                    var itemCount = 0
                    var lastItemCount = 0
                    var isStalled = false
                    // Each pass fills the next output position with an ad if its adjusted position
                    // matches, otherwise with the next room. The loop ends at pageLoadSize, or
                    // earlier once rooms run out and no ad matches.
                    while (itemCount < pageLoadSize && !isStalled) {
                        val currentPos by lazy {
                            (adjustedParams.key ?: 0) + itemCount
                        }
                        // Lazy, so insertingChatRoomAds is indexed only after the size check on
                        // the left of && has passed.
                        val adPos by lazy {
                            val positionIndex = insertingChatRoomAds[loadedAdCount].positionIndex
                            // Refresh uses the absolute positionIndex; other loads subtract
                            // anchorPosition, so an ad at 30 with anchorPosition 2 lands at 28.
                            if (params is LoadParams.Refresh) positionIndex else positionIndex - anchorPosition
                        }
                        if (loadedAdCount < insertingChatRoomAds.size && adPos == currentPos) {
                            nextItems.add(insertingChatRoomAds[loadedAdCount])
                            loadedAdCount += 1
                            itemCount += 1
                        } else {
                            chatRoomSources.poll()?.let {
                                nextItems.add(it)
                                itemCount++
                            }
                        }
                        // stops once an iteration adds no item
                        if (lastItemCount == itemCount) isStalled = true
                        lastItemCount = itemCount
                    }
                    // Subtracts the rooms pushed out by ads so they are loaded again next time.
                    // For example, nextKey 20 with two ads placed leaves two rooms, giving 18.
                    val nextKey: Int? = originalResult.nextKey?.let {
                        it - chatRoomSources.size
                    }
                    // A trailing ad is chosen in one of two ways. When loadedAdCount differs from
                    // the last index of the inserted ads, it is the first ad at or beyond key +
                    // rooms + inserted ads. Otherwise it is the inserted ad at loadedAdCount, if
                    // there is one.
                    val topChatRoomAd: ChatRoomAd? = if (loadedAdCount != insertingChatRoomAds.lastIndex) {
                        chatRoomAdList.find { it.positionIndex >= (adjustedParams.key ?: 0) + chatRooms.size + insertingChatRoomAds.size }
                    } else {
                        insertingChatRoomAds.getOrNull(loadedAdCount)
                    }
                    // Only the last page flushes its leftover rooms and may end with that extra
                    // ad, which is skipped when the list already ends in an ad.
                    if (nextKey == null) {
                        nextItems.addAll(chatRoomSources)
                        val lastItemIsAd = nextItems.lastOrNull() is ChatRoomAd
                        if (topChatRoomAd != null && !lastItemIsAd) nextItems.add(topChatRoomAd)
                    }
                    // prevKey is passed through unchanged from the wrapped result.
                    LoadResult.Page(
                        data = nextItems,
                        prevKey = originalResult.prevKey,
                        nextKey = nextKey
                    )
                }

                is LoadResult.Error -> {
                    // Errors from the wrapped source are passed on with the same throwable.
                    LoadResult.Error(throwable = originalResult.throwable)
                }

                is LoadResult.Invalid -> {
                    // Passing Invalid on makes the pager drop this source and create a new one.
                    LoadResult.Invalid()
                }
            }
        } catch (e: Exception) {
            // Failures in the wrapped load or in mapping are logged and returned as a page error
            // rather than thrown to the pager.
            e.logThrowable()
            LoadResult.Error(e)
        }
    }

    /**
     * Returns null when there is no anchor position. Otherwise it returns the nextKey of the page
     * closest to the anchor. load replaces any refresh key with 0, so the result matters mainly
     * through lastLoadSize. That value becomes nextKey + 1 (60 gives 61), or 50 when there is no
     * next key.
     */
    override fun getRefreshKey(state: PagingState<Int, ChatRoomListUi>): Int? {
        AppLogger.tag(getTag(this@CustomChatRoomPagingSource)).log("getRefreshKey, anchorPosition: ${state.anchorPosition}")
        return state.anchorPosition?.let { anchor: Int ->
            val page: PagingSource.LoadResult.Page<Int, ChatRoomListUi>? = state.closestPageToPosition(anchor)
            AppLogger.tag(getTag(this@CustomChatRoomPagingSource)).log(
                listOf(
                    "getRefreshKey,",
                    "nextKey: ${page?.nextKey}",
                    "prevKey: ${page?.prevKey}",
                    "closestItemToPosition: ${state.closestItemToPosition(anchor)}"
                ).joinToString("\n")
            )
            page?.nextKey.also { lastLoadSize.value = (it?.let { it + 1 } ?: 50) }
        }
    }

    /**
     * Each toggle offers the opposite of the current state; for example, a muted channel gets
     * ALARM_ON. Official channels get only the alarm entry, and the VIP toggle is added only for
     * celeb users.
     */
    private fun getChatRoomMenus(
        channel: Channel,
        isCeleb: Boolean
    ): List<ChatRoomMenu> {
        val chatRoomMenus = mutableListOf<ChatRoomMenu>()
        if (!channel.isOfficial) {
            val pinMenuElement = if (channel.isPinned) ChatRoomMenu.PIN_OFF else ChatRoomMenu.PIN_ON
            chatRoomMenus.add(pinMenuElement)
            if (isCeleb) {
                val vipMenuElement = if (channel.isBookmarked) ChatRoomMenu.VIP_OFF else ChatRoomMenu.VIP_ON
                chatRoomMenus.add(vipMenuElement)
            }
        }
        val alarmMenuElement = if (channel.isMuted) ChatRoomMenu.ALARM_ON else ChatRoomMenu.ALARM_OFF
        chatRoomMenus.add(alarmMenuElement)
        return chatRoomMenus
    }

    /**
     * Returns one flow per possible badge in a fixed display order. Flows that emit null hide
     * their badge, and constant badges are added only when the channel flag holds at mapping time.
     */
    private fun getChatRoomBadges(
        channel: Channel,
        isVerified: Flow<Boolean?>,
        isAiLabelVisible: Flow<Boolean?>,
        isSubscriber: Flow<Boolean?>,
    ): List<Flow<ChatRoomBadge?>> = buildList {
        // flatMapLatest follows the newest profile value; only an explicit true shows the badge,
        // while false and null emit null.
        this += isVerified.flatMapLatest {
            if (it == true) MutableStateFlow(ChatRoomBadge.VERIFIED) else flowOf(null)
        }
        if (channel.isMisaTo) this += MutableStateFlow(ChatRoomBadge.MisaTo)
        this += isAiLabelVisible.flatMapLatest {
            // Shows AI only when the value is exactly true; false and null emit no badge.
            if (it == true) return@flatMapLatest flowOf(ChatRoomBadge.AI)
            flowOf(null)
        }
        // Shown for channels created less than 604800 seconds (seven days) ago, checked once at
        // mapping time, so it does not expire while the row is displayed.
        if (channel.createdOn.plusSeconds(604800).isAfter(Instant.now())) {
            this += MutableStateFlow(ChatRoomBadge.NEW_CHANNEL)
        }
        // Never null: it emits SUBSCRIBING or NOT_SUBSCRIBING, and non-celeb users always see
        // NOT_SUBSCRIBING through the constant false.
        this += isSubscriber.flatMapLatest {
            val badge = if (it == true) ChatRoomBadge.SUBSCRIBING else ChatRoomBadge.NOT_SUBSCRIBING
            flowOf(badge)
        }
        if (channel.isBookmarked) this += MutableStateFlow(ChatRoomBadge.VIP)
        if (channel.isPinned) this += MutableStateFlow(ChatRoomBadge.PIN)
        if (channel.isMuted) this += MutableStateFlow(ChatRoomBadge.ALARM_OFF)
    }

    private fun mapChannelEntityToChatRoom(channelEntity: ChannelEntity): ChatRoom {
        val channel = Channel.from(channelEntity)
        // Null when the channel has no other user; the ChatRoom then gets a flow of a single null.
        val userProfile = channel.otherUid?.let { liveProfile ->
            profileRepo.getLiveProfile(uid = liveProfile).asFlow()
        }
        val item = channel.lastItem
        val chatRoomTime = item?.let { dateFormatter.format(it.createdOn) }
        val chatRoomMenus = getChatRoomMenus(
            channel = channel,
            isCeleb = isCeleb
        )
        val isVerifiedFlow = channel.otherUid?.let {
            // A missing profile yields null, which the verified badge treats as not verified.
            profileRepo.getLiveProfile(it).map { profile -> profile?.isCeleb }.asFlow()
        } ?: MutableStateFlow(false)
        val isAiLabelVisibleFlow = userProfile?.let { profileUserFlow ->
            profileUserFlow.map { profileUser ->
                profileUser?.isAiLabelVisible == true
            }
        } ?: MutableStateFlow(false)
        // Subscription is observed only for celeb users with another user in the channel.
        val isSubscriberFlow = if (channel.otherUid != null && isCeleb) {
            subscriptionRepo.observeSubscribed(uid = channel.otherUid).asFlow()
                .map { isSubscribed: Boolean? -> isSubscribed == true }
        } else {
            MutableStateFlow(false)
        }
        val badgeFlows = getChatRoomBadges(
            channel = channel,
            isVerified = isVerifiedFlow,
            isAiLabelVisible = isAiLabelVisibleFlow,
            isSubscriber = isSubscriberFlow
        )

        // Read once at mapping time, empty when no user is signed in. It feeds the system text and
        // replaces the mention tag.
        val nickname = ValrezaRepository.getInstance().authUserLiveData.value?.name ?: ""
        val translatedSystemText = item?.getTranslatedSystemText(context = this.context, myName = nickname)
        val mentionTag = context.getString(R.string.server_mention_tag)
        val text = item?.text ?: ""
        // The order sets priority: no last item gives an empty string, then translated system
        // text, then a live message for non-blank text from the other user, and finally the raw
        // text.
        val chatRoomLastTextDataFlow = when {
            item == null -> MutableStateFlow("")
            translatedSystemText != null -> {
                MutableStateFlow(value = translatedSystemText)
            }

            item.fromUid != channel.myUid && text.trim().isNotBlank() -> {
                // Prefers the value emitted by observeChatMessage, falls back to the stored text
                // when it is null, then swaps the mention tag for the nickname.
                combine(
                    flow = MutableStateFlow(value = text),
                    flow2 = ChatRepository.getInstance().observeChatMessage(
                        item.fromUid,
                        item.fromUid
                    ) { text }.asFlow(),
                    transform = { lastText: String, message: String? -> message ?: lastText }
                ).map { message -> message.replace(mentionTag, nickname) }
            }

            else -> MutableStateFlow(text)
        }

        // hasEmotion needs no unread item and a last item not sent by me; with no last item it
        // depends only on myUid being non-null. A null purchase flag counts as false.
        return ChatRoom(
            cid = channel.cid,
            profile = userProfile ?: flowOf(value = null),
            chatRoomBadgeList = badgeFlows,
            isTurnToReply = !channel.hasUnreadItem && channel.myUid != item?.fromUid,
            hasNotificationDot = channel.hasUnreadItem,
            hasPendingPurchaseConfirm = channelEntity.hasPendingPurchaseConfirm ?: false,
            message = chatRoomLastTextDataFlow,
            time = chatRoomTime,
            chatRoomMenus = chatRoomMenus,
            isMisaTo = channel.isMisaTo,
        )
    }
}
