/*
 * Renders the chat room list screen and relays its one-off UI effects to the host. Several flows
 * from ChatRoomListScreenState (paging data, recommendations, banner flags, filter flags, tooltip,
 * alarm badge) are collected into Compose state. Flags such as hasBanner, hasFilter and isEmpty
 * are derived from them and handed to buildLazyColumn inside a Scaffold under a custom TopBar. A
 * LaunchedEffect collects the state's effect stream and passes each effect to
 * onChatRoomListScreenUiEffect. For Refresh it also scrolls the list back to the top, so the
 * effect stream and the LazyListState are the shared pieces that tie the parts together.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import android.view.LayoutInflater
import android.view.View
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.launch

import to.valreza.android.R
import to.valreza.android.ui.model.chatRoomList.ChatRoomCategoryFilter
import to.valreza.android.ui.model.chatRoomList.ChatRoomCategoryType
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenUiEffect
import to.valreza.android.ui.model.chatRoomList.ChatRoomListUi
import to.valreza.android.ui.model.chatRoomList.RecommendUiItem
import to.valreza.android.ui.model.mock.chatRoomList.CelebPreview
import to.valreza.android.ui.model.mock.chatRoomList.FanPreView
import to.valreza.android.utils.paging.PagingDataLoadingState
import to.valreza.android.utils.paging.toPagingDataLoadingState

/**
 * Preview of the screen with the celeb sample state that has no chat rooms, with no-op callbacks.
 */
@Preview
@Composable
private fun CelebEmptyChatRoomsPv() {
    ChatRoomListScreen(
        chatRoomListScreenState = CelebPreview.emptyChatRoomsChatRoomListScreenStateSample,
        onChatRoomListScreenUiEffect = {},
        disableUserRecommendations = {}
    )
}

/**
 * Builds the whole screen from one ChatRoomListScreenState. Every flow is collected here once and
 * passed down, so children receive plain values or State holders and never collect the same flow
 * again. Navigation and other side effects never run here; they leave only through
 * onChatRoomListScreenUiEffect. disableUserRecommendations is not used by this function itself and
 * is only forwarded to buildLazyColumn.
 */
@Composable
fun ChatRoomListScreen(
    chatRoomListScreenState: ChatRoomListScreenState,
    onChatRoomListScreenUiEffect: (ChatRoomListScreenUiEffect) -> Unit,
    disableUserRecommendations: (String) -> Unit
) {
    // Owned here rather than inside the LazyColumn so that the Refresh branch of the effect
    // collector can scroll the same list instance back to the top.
    val listState: LazyListState = rememberLazyListState()
    // Scope tied to this composition, used to run the scroll animation without suspending the
    // effect collector.
    val listScrollScope = rememberCoroutineScope()
    // Paging data is collected as LazyPagingItems, which exposes both the item count and loadState
    // used below to work out whether the list is empty.
    val chatRoomList: LazyPagingItems<ChatRoomListUi> =
        chatRoomListScreenState.chatRoomListPagingData.collectAsLazyPagingItems()
    val recommendList: State<List<RecommendUiItem>> =
        chatRoomListScreenState.recommendList.collectAsState()
    val isVisibleNotificationGuideBanner: State<Boolean> =
        chatRoomListScreenState.isVisibleNotificationGuideBanner.collectAsState()
    // isCeleb is nullable in the state (not yet known); unknown counts as not a creator
    val isCelebOrNull: State<Boolean?> = chatRoomListScreenState.isCeleb.collectAsState()
    val isCeleb: State<Boolean> = remember { derivedStateOf { isCelebOrNull.value == true } }
    val isVisibleFollowerDmConditionConfigGuideBanner: State<Boolean> =
        chatRoomListScreenState.isVisibleFollowerDmConditionConfigGuideBanner.collectAsState()
    // Re-evaluated only when one of the three keys changes. Any one true flag is enough: a celeb
    // user always counts as having a banner, even when both guide banners are hidden.
    val hasBanner: Boolean = remember(
        isVisibleNotificationGuideBanner.value,
        isVisibleFollowerDmConditionConfigGuideBanner.value,
        isCeleb.value
    ) {
        isVisibleNotificationGuideBanner.value ||
            isVisibleFollowerDmConditionConfigGuideBanner.value ||
            isCeleb.value
    }
    // True when either the status-filter flow or the category-filter flow is true. For
    // example, status true with category false gives true, and EmptyListSection then shows the
    // filter no-result view rather than the plain empty text.
    val hasFilter: Boolean =
        (chatRoomListScreenState.hasChatRoomStatusFilter.collectAsState().value ||
            chatRoomListScreenState.hasChatRoomCategoryFilter.collectAsState()
                .value)
    // Recomputed whenever the paging loadState or the item count changes. The count is passed in
    // so the conversion can tell a successful load that returned nothing from one that has items.
    val loadState: PagingDataLoadingState = remember(chatRoomList.loadState, chatRoomList.itemCount) {
        chatRoomList.loadState.toPagingDataLoadingState(
            chatRoomList.itemCount
        )
    }
    // Empty means a finished, successful load with no items. Loading or error states are never
    // treated as empty, so the empty section does not flash while the first page is still loading.
    val isEmpty: Boolean = remember(loadState) {
        loadState is PagingDataLoadingState.Success && loadState.isEmpty
    }
    val isNewGroupTooltipVisible: State<Boolean> =
        chatRoomListScreenState.isNewGroupTooltipVisible.collectAsState()

    // Keyed on the state object, so collection restarts if a different ChatRoomListScreenState is
    // passed in and is cancelled when the screen leaves composition. collect suspends for as long
    // as the effect runs, so each effect emitted during that time reaches the branches below
    // exactly once.
    LaunchedEffect(chatRoomListScreenState) {
        chatRoomListScreenState.chatRoomListScreenUiEffect
            .collect {
                when (it) {
                    is ChatRoomListScreenUiEffect.MoveToChatRoom -> {
                        // Each branch rebuilds an effect of the same type from the fields of the
                        // received one and hands it to the host callback. The host therefore sees
                        // the same effect type and values that the state emitted.
                        onChatRoomListScreenUiEffect(
                            ChatRoomListScreenUiEffect.MoveToChatRoom(
                                it.channelId,
                                it.subChannelId,
                                it.chatRoomType
                            )
                        )
                    }

                    is ChatRoomListScreenUiEffect.MoveToUserChatSettings -> {
                        onChatRoomListScreenUiEffect(
                            ChatRoomListScreenUiEffect.MoveToUserChatSettings(
                                channelId = it.channelId,
                                targetUserId = it.targetUserId,
                                chatRoomType = it.chatRoomType
                            )
                        )
                    }

                    ChatRoomListScreenUiEffect.MoveToMobileNotificationSetting -> {
                        onChatRoomListScreenUiEffect(
                            ChatRoomListScreenUiEffect.MoveToMobileNotificationSetting
                        )
                    }

                    ChatRoomListScreenUiEffect.MoveToFollowerDmConditionConfig -> {
                        onChatRoomListScreenUiEffect(
                            ChatRoomListScreenUiEffect.MoveToFollowerDmConditionConfig
                        )
                    }

                    is ChatRoomListScreenUiEffect.OpenProfile -> {
                        onChatRoomListScreenUiEffect(
                            ChatRoomListScreenUiEffect.OpenProfile(it.id)
                        )
                    }

                    // Refresh is forwarded first, so the host can start reloading, and then the
                    // list is scrolled to the first item.
                    ChatRoomListScreenUiEffect.Refresh -> {
                        onChatRoomListScreenUiEffect(
                            ChatRoomListScreenUiEffect.Refresh
                        )
                        // The scroll is launched in its own coroutine because animateScrollToItem
                        // suspends until the animation ends. Calling it directly would hold up the
                        // collector and delay every effect emitted after Refresh.
                        listScrollScope.launch {
                            listState.animateScrollToItem(0)
                        }
                    }

                    ChatRoomListScreenUiEffect.MoveToSubscriptionScreen -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.MoveToSubscriptionScreen
                    )

                    ChatRoomListScreenUiEffect.MoveToNotification -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.MoveToNotification
                    )

                    ChatRoomListScreenUiEffect.MoveToCommunityView -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.MoveToCommunityView
                    )

                    ChatRoomListScreenUiEffect.MoveToSearchChatScreen -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.MoveToSearchChatScreen
                    )

                    ChatRoomListScreenUiEffect.MoveToGroupChatCreate -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.MoveToGroupChatCreate
                    )

                    is ChatRoomListScreenUiEffect.DisablePushNotification -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.DisablePushNotification(it.channelId)
                    )

                    is ChatRoomListScreenUiEffect.DisablePushNotificationSnackbar -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.DisablePushNotificationSnackbar(it.onConfirmClick)
                    )

                    ChatRoomListScreenUiEffect.ShowDeleteChatRoomSuccessMessage -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.ShowDeleteChatRoomSuccessMessage
                    )

                    ChatRoomListScreenUiEffect.AddChannelSuccess -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.AddChannelSuccess
                    )

                    is ChatRoomListScreenUiEffect.ReportUser -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.ReportUser(it.userId)
                    )

                    ChatRoomListScreenUiEffect.ReportSuccess -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.ReportSuccess
                    )

                    is ChatRoomListScreenUiEffect.BlockUser -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.BlockUser(it.userId)
                    )

                    is ChatRoomListScreenUiEffect.UnBlockUsers -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.UnBlockUsers(it.userId)
                    )

                    ChatRoomListScreenUiEffect.ShowBlockSuccessMessage -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.ShowBlockSuccessMessage
                    )

                    is ChatRoomListScreenUiEffect.EditRecommendChannelAlias -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.EditRecommendChannelAlias(
                            channelId = it.channelId,
                            displayName = it.displayName
                        )
                    )

                    is ChatRoomListScreenUiEffect.SubscribeRecommendChannel -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.SubscribeRecommendChannel(
                            channelId = it.channelId
                        )
                    )

                    is ChatRoomListScreenUiEffect.OpenChatRoom -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.OpenChatRoom(
                            channelId = it.channelId,
                            chatRoomType = it.chatRoomType
                        )
                    )

                    ChatRoomListScreenUiEffect.RemoveBanner -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.RemoveBanner
                    )

                    ChatRoomListScreenUiEffect.ResetSubscribeRecommendChannelSuccess -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.ResetSubscribeRecommendChannelSuccess
                    )

                    ChatRoomListScreenUiEffect.DisableFollowerDmConditionConfigBanner -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.DisableFollowerDmConditionConfigBanner
                    )

                    ChatRoomListScreenUiEffect.ShowSubscribeRecommendSuccess -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.ShowSubscribeRecommendSuccess
                    )

                    ChatRoomListScreenUiEffect.ShowRequestFollowRecommendError -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.ShowRequestFollowRecommendError
                    )

                    is ChatRoomListScreenUiEffect.SendFollowRequestRecommendResult -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.SendFollowRequestRecommendResult(
                            celebId = it.celebId,
                            resultType = it.resultType
                        )
                    )

                    is ChatRoomListScreenUiEffect.LoadPagingData -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.LoadPagingData(
                            celebId = it.celebId,
                            hasUnreadFilter = it.hasUnreadFilter,
                            selectedCategories = it.selectedCategories
                        )
                    )

                    ChatRoomListScreenUiEffect.ShowSubscribeRecommendError -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.ShowSubscribeRecommendError
                    )

                    is ChatRoomListScreenUiEffect.RefreshRecommendList -> onChatRoomListScreenUiEffect(
                        ChatRoomListScreenUiEffect.RefreshRecommendList(
                            subscribe = it.subscribe
                        )
                    )

                    // The remaining effects go to the host unchanged.
                    else -> onChatRoomListScreenUiEffect(it)
                }
            }
    }

    // systemBarsPadding consumes the system bar insets. The following windowInsetsPadding then
    // adds only what remains of the larger of the keyboard and navigation bar insets on each side,
    // so the list is lifted above the keyboard without doubling the navigation bar padding.
    Scaffold(
        topBar = {
            TopBar(
                isBadgeVisible = chatRoomListScreenState.isAlarmBadgeVisible
                    .collectAsState()
                    .value == true,
                onBellBtnClicked = MessageAlarmClickHandler(chatRoomListScreenState)
            )
        },
        modifier = Modifier
            .systemBarsPadding()
            .windowInsetsPadding(WindowInsets.ime.union(WindowInsets.navigationBars))
            .fillMaxSize()
    ) { padding: PaddingValues ->
        LazyColumn(
            state = listState,
            modifier = Modifier
                .padding(padding)
                .animateContentSize()
                .fillMaxSize()
        ) {
            // Receives both derived booleans and raw State holders. Passing the holders lets the
            // list content read the current value when it builds its items, instead of a snapshot
            // taken here.
            ChatRoomListScreenLazyColumn(
                isEmpty = isEmpty,
                chatRoomList = chatRoomList,
                recommendList = recommendList,
                hasBanner = hasBanner,
                isVisibleNotificationGuideBanner = isVisibleNotificationGuideBanner,
                chatRoomListScreenState = chatRoomListScreenState,
                isVisibleFollowerDmConditionConfigGuideBanner = isVisibleFollowerDmConditionConfigGuideBanner,
                isCeleb = isCeleb,
                isNewGroupTooltipVisible = isNewGroupTooltipVisible,
                onChatRoomListScreenUiEffect = onChatRoomListScreenUiEffect,
                hasFilter = hasFilter,
                disableUserRecommendations = disableUserRecommendations,
                dirty = 0,
            )(this)
        }
    }
}

/**
 * Full-width 8dp gray30 band used as a section divider; RecommendsHeader draws the same band
 * inline.
 */
@Composable
fun ChatRoomListScreenVerticalSpacer() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(colorResource(id = R.color.gray30))
    )
}

/**
 * Preview of the screen with the default celeb sample state and no-op callbacks.
 */
@Preview
@Composable
private fun DefaultPv() {
    ChatRoomListScreen(
        chatRoomListScreenState = CelebPreview.defaultChatRoomListScreenStateSample,
        onChatRoomListScreenUiEffect = {},
        disableUserRecommendations = {}
    )
}

/**
 * Chooses the empty-state UI by user type. Celebs get an inflated XML layout whose two text views
 * are toggled by hasFilter. Everyone else gets a single centred red message that ignores
 * hasFilter.
 */
@Composable
internal fun EmptyListSection(isCeleb: State<Boolean>, hasFilter: Boolean) {
    if (isCeleb.value) {
        // The layout is inflated with no parent, so the width comes from the Compose modifier
        // rather than from XML layout parameters. The update block runs after inflation and on
        // later recompositions, so the visibility of the two views follows the current hasFilter
        // value.
        AndroidView(
            factory = {
                LayoutInflater.from(it).inflate(R.layout.empty_chat_room_list_celeb, null)
            },
            modifier = Modifier.fillMaxWidth(),
            update = { view ->
                // While a filter is applied, the filter no-result message replaces the plain empty text
                view.findViewById<View>(R.id.emptyText).visibility =
                    if (hasFilter) View.GONE else View.VISIBLE
                view.findViewById<View>(R.id.filterNoResult).visibility =
                    if (hasFilter) View.VISIBLE else View.GONE
            }
        )
    } else {
        // Fan empty state: one line of text with 24dp vertical padding and no separate filter
        // variant.
        Text(
            text = stringResource(R.string.chat_list_no_channel),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            color = colorResource(R.color.newColorRed),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Preview of the screen with the default fan sample state.
 */
@Preview
@Composable
fun FanDefaultChatRoomsPv() {
    ChatRoomListScreen(
        chatRoomListScreenState = FanPreView.defaultChatRoomListScreenStateSample,
        onChatRoomListScreenUiEffect = {},
        disableUserRecommendations = {}
    )
}

/**
 * Preview of the screen with the fan sample state that has no chat rooms.
 */
@Preview
@Composable
fun FanEmptyChatRoomsPv() {
    ChatRoomListScreen(
        chatRoomListScreenState = FanPreView.emptyChatRoomChatRoomListScreenStateSample,
        onChatRoomListScreenUiEffect = {},
        disableUserRecommendations = {}
    )
}

/**
 * Header row with the inbox title and a status-filter icon, followed by a row of category chips.
 * The section holds no state of its own. Selection comes in through hasStatusFilter and each
 * chip's selected flag, and taps go back out through the two callbacks, so the caller must update
 * those inputs for the UI to change.
 */
@Composable
internal fun FilterSection(
    hasStatusFilter: Boolean,
    filterChips: List<ChatRoomCategoryFilter>,
    onStatusFilterClicked: () -> Unit,
    onCategoryChipSelected: (ChatRoomCategoryType) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.label_chat_list_inbox),
                fontSize = 18.sp,
                color = colorResource(id = R.color.gray100),
                fontWeight = FontWeight.Bold
            )

            // The icon turns primaryRed while a status filter is active and stays gray100
            // otherwise. Tapping it only calls onStatusFilterClicked; the tint changes only when
            // the caller passes a new hasStatusFilter.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_filter),
                contentDescription = null,
                modifier = Modifier.clickable {
                    onStatusFilterClicked()
                },
                tint = colorResource(
                    id = if (!hasStatusFilter) R.color.gray100 else R.color.primaryRed
                )
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(
                8.dp
            )
        ) {
            // One chip per entry, in list order and spaced 8dp apart. clip comes before clickable
            // so the touch ripple stays inside the rounded 16dp shape. The inner padding comes
            // last, so the fill or border wraps the padded text.
            filterChips.forEach { item ->
                Text(
                    text = stringResource(id = item.title),
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                16.dp
                            )
                        )
                        .clickable {
                            // Reports the chip's filterType, not its position, so reordering
                            // filterChips does not change what each chip selects.
                            onCategoryChipSelected(item.filterType)
                        }
                        .then(
                            if (item.selected) {
                                // A selected chip is filled with gray100, and its text switches to
                                // white below so it stays readable on the dark fill.
                                Modifier.background(colorResource(id = R.color.gray100))
                            } else {
                                // An unselected chip gets a 1dp gray30 outline with the same 16dp
                                // corner radius as the clip, so the border follows the clipped
                                // edge.
                                Modifier.border(
                                    1.dp,
                                    colorResource(id = R.color.gray30),
                                    RoundedCornerShape(16.dp)
                                )
                            }
                        )
                        .padding(horizontal = 12.dp, vertical = 7.5.dp),
                    color = if (item.selected) colorResource(id = R.color.white) else colorResource(
                        id = R.color.gray100
                    ),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Draws the divider band and the recommendation list title, but only for non-celeb users who
 * currently have at least one recommendation. It reads recommendList.value directly from the state
 * instead of receiving the collected State.
 */
@Composable
internal fun RecommendsHeader(isCeleb: State<Boolean>, chatRoomListScreenState: ChatRoomListScreenState) {
    // Shown only when the user is not a celeb and the list is not empty. For example, a celeb sees
    // nothing, a fan with 0 items sees nothing, and a fan with 3 items sees the header.
    if (!(isCeleb.value || chatRoomListScreenState.recommendList.value.isEmpty())) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(colorResource(id = R.color.gray30))
        )
        Text(
            text = stringResource(R.string.label_chat_recommend_list),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 6.dp)
                .padding(horizontal = 16.dp),
            color = colorResource(id = R.color.black),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Top bar with the chat tab title on the left and a bell button on the right, with an optional red
 * dot. The bell only calls onBellBtnClicked; whether the dot shows depends entirely on
 * isBadgeVisible from the caller.
 */
@Composable
private fun TopBar(isBadgeVisible: Boolean, onBellBtnClicked: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.tab_title_chat),
            fontSize = 24.sp,
            color = colorResource(id = R.color.gray100),
            fontWeight = FontWeight.Bold
        )
        // A fixed 28 by 36dp box, slightly larger than the 24dp bell. This leaves room at the
        // top-right corner for the badge to sit outside the icon's drawn area.
        ConstraintLayout(
            modifier = Modifier.size(28.dp, 36.dp)
        ) {
            val (bellRef, indicatorRef) = createRefs()
            // clickable is applied before the bottom padding and the size, so the tap area
            // includes the 6dp padding. Anchoring to bottom-start keeps the bell low in the box,
            // away from the badge corner.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_bell),
                contentDescription = null,
                modifier = Modifier
                    .clickable {
                        onBellBtnClicked()
                    }
                    .padding(bottom = 6.dp)
                    .size(24.dp)
                    .constrainAs(bellRef) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    },
                tint = colorResource(id = R.color.gray50)
            )
            if (isBadgeVisible) {
                // 8dp red circle pinned to the top-end corner of the box. It is added to the
                // layout only while isBadgeVisible is true, so the bell does not move when the
                // badge appears or disappears.
                Box(
                    modifier = Modifier
                        .clip(shape = CircleShape)
                        .background(colorResource(id = R.color.newColorRed))
                        .size(8.dp)
                        .constrainAs(indicatorRef) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                )
            }
        }
    }
}
