/*
 * Shows a chat room's messages in a reversed LazyColumn and turns the list's scroll state into
 * callbacks for paging, bottom detection and clearing the auto-scroll flag. Effects keyed on the
 * data size and the laid-out item count wait until the two match before they scroll to the newest
 * item or to a reserved target. A nested scroll connection records the drag direction, and a
 * change of direction asks for older or newer messages. Actions from the side-effect Flow go to
 * handleChatRoomMainSideEffect along with the shared scroll scope and list state. Private helpers
 * build long-press menus, make item keys and handle reply taps.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.chat.ChatRoomAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import to.valreza.android.model.ChatMessageMenuItem
import to.valreza.android.data.model.ReportViolationFrom
import to.valreza.android.ui.chatroom.ChatRoomCallbacks
import to.valreza.android.ui.chatroom.ChatRoomEventListener
import to.valreza.android.ui.chatroom.PlayerController
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.album.ChatRoomAlbumSliderTarget
import to.valreza.android.ui.model.chat.chatRoom.notice.targetPlanSelection.NoticeTargetPlanSelectionDialogData
import to.valreza.android.ui.model.chat.CommonChatUiIntent
import to.valreza.android.ui.model.chat.DmChatUiIntent
import to.valreza.android.ui.model.component.ValrezaDropDownItem
import to.valreza.android.utils.SnackBarData
import to.valreza.android.utils.captureThrowable
import to.valreza.android.utils.valrezaLaunchIn

@Composable
fun ChatRoomChatList(
    isGroupChat: Boolean,
    lifecycleOwner: LifecycleOwner,
    contentHelper: PlayerController,
    eventListener: ChatRoomCallbacks,
    chatRoomMainSideEffect: Flow<ChatRoomAction>,
    chatUiList: List<ChatUi>,
    reservedScrollTargetId: String?,
    autoScrollFlag: Boolean,
    msgIndexMap: Map<String, Int>,
    shakeAnimTargetIndex: Int?,
    isMisaTo: Boolean,
    onCommonChatUiIntent: ((CommonChatUiIntent) -> Unit)?,
    onDmChatUiIntent: ((DmChatUiIntent) -> Unit)?,
    onUpdateFirstVisibleItemIndex: ((index: Int) -> Unit)?,
    fetchRecentMessagesFromLastEdge: ((firstVisibleItemIndex: Int) -> Unit)?,
    fetchPreviousMessagesFromFirstEdge: ((firstVisibleItemIndex: Int) -> Unit)?,
    setIsIdleScrollState: ((Boolean) -> Unit)?,
    updateIsBottomAt: ((Boolean) -> Unit)?,
    resetReservedScrollPosition: (() -> Unit)?,
    updateShakeTargetIndex: ((targetIndex: Int?) -> Unit)?,
    fetchScroll: ((id: String, targetId: String) -> Unit)?,
    onLongPressedMenuTypeSelected: ((ChatMessageMenuItem) -> Unit)?,
    onResetAutoScrollToBottomFlag: (() -> Unit)?,
) {
    val context = LocalContext.current
    val lazyListState = rememberLazyListState()

    // Keyed only on eventListener, so the holder keeps the intent lambdas it captured first until
    // eventListener itself changes.
    val chatRoomIntentListenerHolder = remember(eventListener) {
        ChatRoomIntentListenerHolder(
            viewLifecycleOwnerScope = lifecycleOwner.lifecycleScope,
            context = context,
            eventListener = eventListener,
            onCommonChatUiIntent = onCommonChatUiIntent,
            onDmChatUiIntent = onDmChatUiIntent,
        )
    }

    var scrollDirection by remember { mutableStateOf(ScrollDirection.None) }
    val scrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // A positive y delta (finger moving down) is labelled Up. With reverseLayout, Up
                // triggers fetchPreviousMessagesFromFirstEdge and Down triggers
                // fetchRecentMessagesFromLastEdge.
                scrollDirection = when {
                    available.y > 0 -> ScrollDirection.Up
                    available.y < 0 -> ScrollDirection.Down
                    else -> ScrollDirection.None
                }
                // Only observes the gesture: the default result consumes nothing, so the list
                // still gets the full delta.
                return super.onPreScroll(available, source)
            }
        }
    }
    // Tied to this composition, so scrolls launched here are cancelled when the list leaves the
    // screen.
    val listScrollScope = rememberCoroutineScope()

    // One-shot guard, so the initial animated scroll to the newest message runs at most once while
    // this composition lives.
    var hasScrolledToLastSeenMsg by remember { mutableStateOf(false) }
    // derivedStateOf lets the effects below restart only when these values actually change, not on
    // every layout pass.
    val isScrollInProgress by remember {
        derivedStateOf { lazyListState.isScrollInProgress }
    }
    val firstVisibleItemIndex by remember {
        derivedStateOf { lazyListState.firstVisibleItemIndex }
    }
    val totalCount by remember {
        derivedStateOf { lazyListState.layoutInfo.totalItemsCount }
    }
    val canScrollBackward by remember {
        derivedStateOf { lazyListState.canScrollBackward }
    }

    LaunchedEffect(chatUiList.size, totalCount) {
        // Scrolling before layout catches up could target items that do not exist yet. For
        // example, with 20 messages and totalCount still 0 this returns, and it runs again once
        // totalCount becomes 20.
        if (chatUiList.size != totalCount) return@LaunchedEffect
        listScrollScope.launch {
            // Only size and totalCount are keys, so autoScrollFlag is read as it was when this
            // effect last restarted.
            if (autoScrollFlag) {
                // Index 0 is the newest message at the bottom because the layout is reversed.
                lazyListState.scrollToItem(0)
                // The list is at the newest message now, so the initial scroll below is done too.
                // The flag stays raised: a row that arrives next (one's own new message) is
                // scrolled to as well, until the user leaves the bottom.
                hasScrolledToLastSeenMsg = true
            } else {
                // The isScrollInProgress check keeps the first animated scroll from fighting a
                // drag the user has already started.
                if (!hasScrolledToLastSeenMsg && chatUiList.isNotEmpty() && !isScrollInProgress) {
                    lazyListState.animateScrollToItem(0)
                    hasScrolledToLastSeenMsg = true
                }
            }
        }
    }

    LaunchedEffect(chatUiList.size, totalCount) {
        if (chatUiList.size != totalCount) return@LaunchedEffect
        listScrollScope.launch {
            if (reservedScrollTargetId != null && chatUiList.any { it.listUid == reservedScrollTargetId }) {
                // Takes the first match. If the target uid sits at index 5, the list animates to
                // 5, item 5 gets the shake, and the reservation is cleared so this does not repeat
                // on the next size change.
                val targetIndex = chatUiList.indexOfFirst { it.listUid == reservedScrollTargetId }
                lazyListState.animateScrollToItem(targetIndex)
                updateShakeTargetIndex?.invoke(targetIndex)
                resetReservedScrollPosition?.invoke()
                onResetAutoScrollToBottomFlag?.invoke()
            }
        }
    }

    LaunchedEffect(canScrollBackward) {
        // In the reversed list, being unable to scroll backward means the newest end is showing.
        val isBottomReached = !canScrollBackward
        if (!isBottomReached && isScrollInProgress) {
            // The user's scroll away from the bottom cancels any pending automatic jump to the
            // newest message; rows arriving below the screen don't.
            onResetAutoScrollToBottomFlag?.invoke()
        }
        updateIsBottomAt?.invoke(isBottomReached)
    }

    // firstVisibleIndex 업데이트용 LaunchedEffect
    LaunchedEffect(firstVisibleItemIndex) {
        onUpdateFirstVisibleItemIndex?.invoke(firstVisibleItemIndex)
    }

    // 스크롤 상태 변화 감지용 LaunchedEffect
    LaunchedEffect(isScrollInProgress) {
        // Resetting to None when scrolling stops means a new drag in the same direction changes
        // the key again, so the effect below fetches again.
        if (!isScrollInProgress) {
            scrollDirection = ScrollDirection.None
        }
        setIsIdleScrollState?.invoke(!isScrollInProgress)
    }

    // Keyed on the direction value, so a fetch fires once per change of direction rather than on
    // every scroll frame. It passes the first visible index at that moment.
    LaunchedEffect(scrollDirection) {
        when (scrollDirection) {
            ScrollDirection.Up -> fetchPreviousMessagesFromFirstEdge?.invoke(
                firstVisibleItemIndex
            )

            ScrollDirection.Down -> fetchRecentMessagesFromLastEdge?.invoke(
                firstVisibleItemIndex
            )

            // None is reached when a scroll ends or when a pre-scroll has no vertical delta.
            ScrollDirection.None -> onResetAutoScrollToBottomFlag?.invoke()
        }
    }

    // 부수효과 감지용 LaunchedEffect
    LaunchedEffect(Unit) {
        // The Unit key means the flow is collected once for the whole life of the composition, not
        // restarted on recomposition.
        chatRoomMainSideEffect
            .onEach { action ->
                handleChatRoomMainSideEffect(
                    sideEffect = action,
                    coroutineScope = listScrollScope,
                    lazyListState = lazyListState,
                )
            }.valrezaLaunchIn(this)
    }

    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) { it ->
        LazyColumn(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .nestedScroll(scrollConnection)
                .pointerInput(Unit) {
                    awaitPointerEventScope {
                        while (true) {
                            // The Initial pass sees the press before the items do. Nothing is
                            // consumed, so taps still reach the messages.
                            val event = awaitPointerEvent(PointerEventPass.Initial)
                            // Any touch clears the reserved target, the shake highlight and the
                            // auto-scroll flag, so a scroll the user starts is not overridden.
                            if (event.type == PointerEventType.Press) {
                                resetReservedScrollPosition?.invoke()
                                updateShakeTargetIndex?.invoke(null)
                                onResetAutoScrollToBottomFlag?.invoke()
                            }
                        }
                    }
                },
            state = lazyListState,
            reverseLayout = true,
        ) {
            // Items get the same scope and list state, so their actions scroll this same list.
            chatListItems(
                chatUiList = chatUiList,
                shakeAnimTargetIndex = shakeAnimTargetIndex,
                updateShakeTargetIndex = updateShakeTargetIndex,
                onLongPressedMenuTypeSelected = onLongPressedMenuTypeSelected,
                contentHelper = contentHelper,
                eventListener = eventListener,
                context = context,
                isMisaTo = isMisaTo,
                isGroupChat = isGroupChat,
                msgIndexMap = msgIndexMap,
                coroutineScope = listScrollScope,
                lazyListState = lazyListState,
                fetchScroll = fetchScroll,
                chatRoomIntentListener = chatRoomIntentListenerHolder,
            )
        }
    }

}

/**
 * The DM room's form of the list: the long-press menu's Delete, Report and Reply go to their own
 * callbacks, the shake target to updateShakeTargetIndex and the auto-scroll flag's reset to
 * onResetAutoScrollToBottomFlag. The profile, album, report, room,
 * intent and heart callbacks answer the room's UI events, which the room's event collector
 * delivers; the list raises none of them.
 */
@Composable
fun ChatRoomChatList(
    isGroupChat: Boolean,
    lifecycleOwner: LifecycleOwner,
    contentHelper: PlayerController,
    eventListener: ChatRoomEventListener,
    chatRoomMainSideEffect: Flow<ChatRoomAction>,
    chatUiList: List<ChatUi>,
    reservedScrollTargetId: String?,
    autoScrollFlag: Boolean,
    msgIndexMap: Map<String, Int>,
    shakeAnimTargetIndex: Int?,
    isMisaTo: Boolean,
    onDeleteMessage: (ChatMessageMenuItem.DeleteMessage) -> Unit,
    onReportUser: (ChatMessageMenuItem.ReportUser) -> Unit,
    onReplyMessage: (ChatMessageMenuItem.ReplyMessage) -> Unit,
    openProfile: (uid: String) -> Unit,
    openUserDetail: (uid: String) -> Unit,
    openAlbumSlider: (ChatRoomAlbumSliderTarget) -> Unit,
    showReportDialog: (ReportViolationFrom) -> Unit,
    openDmChatRoom: (cid: String) -> Unit,
    updateShakeTargetIndex: (targetIndex: Int?) -> Unit,
    launchIntent: (Intent) -> Unit,
    openUserInfo: (cid: String) -> Unit,
    onNotEnoughHearts: (description: String?) -> Unit,
    onUpdateFirstVisibleItemIndex: ((index: Int) -> Unit)? = null,
    updateIsBottomAt: ((Boolean) -> Unit)? = null,
    onResetAutoScrollToBottomFlag: (() -> Unit)? = null,
) = ChatRoomChatList(
    isGroupChat, lifecycleOwner, contentHelper, eventListener, chatRoomMainSideEffect, chatUiList,
    reservedScrollTargetId, autoScrollFlag, msgIndexMap, shakeAnimTargetIndex, isMisaTo,
    onCommonChatUiIntent = null,
    onDmChatUiIntent = null,
    onUpdateFirstVisibleItemIndex = onUpdateFirstVisibleItemIndex,
    fetchRecentMessagesFromLastEdge = null,
    fetchPreviousMessagesFromFirstEdge = null,
    setIsIdleScrollState = null,
    updateIsBottomAt = updateIsBottomAt,
    resetReservedScrollPosition = null,
    updateShakeTargetIndex = updateShakeTargetIndex,
    fetchScroll = null,
    onLongPressedMenuTypeSelected = { menuItem ->
        when (menuItem) {
            is ChatMessageMenuItem.DeleteMessage -> onDeleteMessage(menuItem)
            is ChatMessageMenuItem.ReportUser -> onReportUser(menuItem)
            is ChatMessageMenuItem.ReplyMessage -> onReplyMessage(menuItem)
        }
    },
    onResetAutoScrollToBottomFlag = onResetAutoScrollToBottomFlag,
)

/**
 * The notice room's form of the list: Delete and Report from the long-press menu go to their
 * callbacks and the shake target to updateShakeTargetIndex. The dialog, album, snackbar and scroll
 * callbacks answer the room's UI events, which the room's event collector delivers; the list
 * raises none of them.
 */
@Composable
fun ChatRoomChatList(
    isGroupChat: Boolean,
    lifecycleOwner: LifecycleOwner,
    contentHelper: PlayerController,
    eventListener: ChatRoomCallbacks,
    chatRoomMainSideEffect: Flow<ChatRoomAction>,
    chatUiList: List<ChatUi>,
    reservedScrollTargetId: String?,
    autoScrollFlag: Boolean,
    msgIndexMap: Map<String, Int>,
    shakeAnimTargetIndex: Int?,
    isMisaTo: Boolean,
    showEncodingAlertDialog: () -> Unit,
    onReportUser: ((ChatMessageMenuItem.ReportUser) -> Unit)?,
    onDeleteMessage: (ChatMessageMenuItem.DeleteMessage) -> Unit,
    openAlbumSlider: (ChatRoomAlbumSliderTarget) -> Unit,
    openChatAlbum: (albumCid: String) -> Unit,
    showNoticeTargetPlanSelectionDialog: (NoticeTargetPlanSelectionDialogData) -> Unit,
    showSubscriberWillBeExpiredGuideDialog: () -> Unit,
    showSnackbar: (SnackBarData) -> Unit,
    updateShakeTargetIndex: ((targetIndex: Int?) -> Unit)?,
    launchIntent: ((Intent) -> Unit)?,
    showDialogSnackbar: (SnackBarData) -> Unit,
    scrollToTop: () -> Unit,
    onUpdateFirstVisibleItemIndex: ((index: Int) -> Unit)? = null,
    updateIsBottomAt: ((Boolean) -> Unit)? = null,
) = ChatRoomChatList(
    isGroupChat, lifecycleOwner, contentHelper, eventListener, chatRoomMainSideEffect, chatUiList,
    reservedScrollTargetId, autoScrollFlag, msgIndexMap, shakeAnimTargetIndex, isMisaTo,
    onCommonChatUiIntent = null,
    onDmChatUiIntent = null,
    onUpdateFirstVisibleItemIndex = onUpdateFirstVisibleItemIndex,
    fetchRecentMessagesFromLastEdge = null,
    fetchPreviousMessagesFromFirstEdge = null,
    setIsIdleScrollState = null,
    updateIsBottomAt = updateIsBottomAt,
    resetReservedScrollPosition = null,
    updateShakeTargetIndex = updateShakeTargetIndex,
    fetchScroll = null,
    onLongPressedMenuTypeSelected = { menuItem ->
        when (menuItem) {
            is ChatMessageMenuItem.DeleteMessage -> onDeleteMessage(menuItem)
            is ChatMessageMenuItem.ReportUser -> onReportUser?.invoke(menuItem)
            is ChatMessageMenuItem.ReplyMessage -> Unit
        }
    },
    onResetAutoScrollToBottomFlag = null,
)

/**
 * For an own, unhidden direct message the menu is Reply and Delete. For another user's message it
 * is Reply and Report, with Report dropped when isMisaTo. In a group chat only Delete can appear.
 */
internal fun buildMsgLongClickMenuItems(
    intent: CommonChatUiIntent.OnMsgLongClickIntent,
    context: Context,
    isMisaTo: Boolean,
    item: ChatUi,
    isGroupChat: Boolean,
): List<ValrezaDropDownItem> {
    // View types 300 and 301 never get a Delete entry, and neither do the user's own gift
    // messages.
    val isExcludedViewType = listOf(300, 301).contains(item.viewType)
    val isMyGiftMsg = item is ChatUi.MyGiftMsg
    val menuItems = mutableListOf<ChatMessageMenuItem>()
    // A message hidden from its sender gets neither Reply nor Report.
    if (!intent.isHiddenOnFromUser && !isGroupChat) {
        menuItems.add(
            ChatMessageMenuItem.ReplyMessage.build(context, intent.chatId, intent.fromUid, intent.text)
        )
        if (!intent.isMyMessage && !isMisaTo) {
            menuItems.add(ChatMessageMenuItem.ReportUser.build(context, intent.chatId, intent.text))
        }
    }
    if ((intent.isMyMessage || isGroupChat) && !isExcludedViewType && !isMyGiftMsg) {
        menuItems.add(ChatMessageMenuItem.DeleteMessage.build(context, intent.chatId))
    }
    // The original menu item travels in data, so a selection can hand it back to
    // onLongPressedMenuTypeSelected.
    return menuItems.map { menuItem ->
        ValrezaDropDownItem(
            titleText = menuItem.title,
            titleColor = menuItem.textColor,
            icon = menuItem.icon,
            iconTint = menuItem.iconColor,
            originalType = menuItem,
        )
    }
}

/**
 * For the listed media, audio, legacy and deleted types the key appends item.hashCode(), so two
 * such items with the same listUid but different hashes get distinct keys. Other types use listUid
 * alone, which must be unique in the list because LazyColumn rejects duplicate keys.
 */
internal fun getChatItemKey(item: ChatUi): String {
    return when (item) {
        is ChatUi.CommonLegacy,
        is ChatUi.AudioMsg.My,
        is ChatUi.AudioMsg.Other,
        is ChatUi.MediaMsg.My,
        is ChatUi.MediaMsg.Other,
        is ChatUi.AudioMsg.Group,
        is ChatUi.MediaMsg.Group,
        is ChatUi.MyDeletedMsg,
        is ChatUi.OtherDeletedMsg,
        is ChatUi.NoticeDeletedMsg -> item.listUid + item.hashCode()

        else -> item.listUid
    }
}

internal fun onReplyClicked(
    intent: DmChatUiIntent.OnReplyClickIntent,
    msgIndexMap: Map<String, Int>,
    listScrollScope: CoroutineScope,
    lazyListState: LazyListState,
    updateShakeTargetIndex: ((targetIndex: Int?) -> Unit)?,
    fetchScroll: ((id: String, targetId: String) -> Unit)?,
) {
    val replyTargetId = intent.replyTargetId
    if (replyTargetId != null) {
        // A known index scrolls locally. An unknown target is handed to fetchScroll with this
        // message's id and the target id.
        val targetIndex = msgIndexMap[replyTargetId]
        if (targetIndex != null) {
            listScrollScope.launch {
                lazyListState.animateScrollToItem(targetIndex)
                // The shake is set only after the animated scroll finishes, so it marks the item
                // once it is on screen.
                updateShakeTargetIndex?.invoke(targetIndex)
            }
        } else {
            fetchScroll?.invoke(intent.id, replyTargetId)
        }
    } else {
        // A reply tap with no target is reported through captureThrowable and does not scroll.
        Exception("ReplyTargetId is null").captureThrowable()
    }
}

/**
 * Hands a side effect to the list: scroll actions move it on coroutineScope, others are ignored.
 */
internal suspend fun handleChatRoomMainSideEffect(
    sideEffect: ChatRoomAction,
    coroutineScope: CoroutineScope,
    lazyListState: LazyListState,
) {
    ChatListScrollCollector(coroutineScope, lazyListState)(sideEffect)
}

/**
 * One row per message, keyed by getChatItemKey and typed by view type and class, so a row is only
 * reused for the same kind of message. A menu choice hands back the ChatMessageMenuItem its entry
 * was built from; a callback that is null does nothing.
 */
internal fun LazyListScope.chatListItems(
    chatUiList: List<ChatUi>,
    shakeAnimTargetIndex: Int?,
    updateShakeTargetIndex: ((targetIndex: Int?) -> Unit)?,
    onLongPressedMenuTypeSelected: ((ChatMessageMenuItem) -> Unit)?,
    contentHelper: PlayerController,
    eventListener: ChatRoomCallbacks,
    context: Context,
    isMisaTo: Boolean,
    isGroupChat: Boolean,
    msgIndexMap: Map<String, Int>,
    coroutineScope: CoroutineScope,
    lazyListState: LazyListState,
    fetchScroll: ((id: String, targetId: String) -> Unit)?,
    chatRoomIntentListener: ChatRoomIntentListenerHolder,
) {
    val itemContent = ItemsIndexedItemLambda(
        items = chatUiList,
        shakeAnimTargetIndex = shakeAnimTargetIndex,
        updateShakeTargetIndex = { updateShakeTargetIndex?.invoke(it) },
        onLongPressedMenuTypeSelected = { selected ->
            ((selected as? ValrezaDropDownItem)?.originalType as? ChatMessageMenuItem)
                ?.let { onLongPressedMenuTypeSelected?.invoke(it) }
        },
        contentHelper = contentHelper,
        eventListener = eventListener,
        context = context,
        isMisaTo = isMisaTo,
        isGroupChat = isGroupChat,
        msgIndexMap = msgIndexMap,
        listScrollScope = coroutineScope,
        lazyListState = lazyListState,
        fetchScroll = { id, targetId -> fetchScroll?.invoke(id, targetId) },
        chatRoomIntentListenerHolder = chatRoomIntentListener,
    )
    items(
        count = chatUiList.size,
        key = ItemsIndexedKeyLambda(ChatItemKeyProvider, chatUiList),
        contentType = ItemsIndexedTypeLambda(chatUiList),
    ) { index -> itemContent(this, index) }
}
