/*
 * Builds the host's live cast overlay by reusing the viewer skin and filling its slots with
 * viewer-count chips, a gold chip and the host bottom bar. The host state's main UI StateFlow is
 * collected as Compose state, and chat panel visibility is kept locally. Taps flow out two ways:
 * as side effects or events sent into the host state, and as calls to the caller's callbacks. A
 * preview renders the screen with a stub host state holding sample data.
 */
package to.valreza.android.ui.live

import androidx.compose.foundation.background
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import to.valreza.android.R
import to.valreza.android.model.LiveBanMenuItem
import to.valreza.android.ui.live.viewer.LiveCastViewerSkinScreen
import to.valreza.android.ui.live.viewer.bottomBar.host.LiveCastHostBottomBar
import to.valreza.android.ui.live.viewer.topBar.counter.LiveCastAllViewerCounterChip
import to.valreza.android.ui.live.viewer.topBar.counter.LiveCastGoldCounterChip
import to.valreza.android.ui.live.viewer.topBar.counter.LiveCastMembershipViewerCounterChip
import to.valreza.android.ui.model.liveCast.InitialViewerType
import to.valreza.android.ui.model.liveCast.LiveCastCommonMainUiEvent
import to.valreza.android.ui.model.liveCast.LiveCastCommonSideEffect
import to.valreza.android.ui.model.liveCast.LiveCastHostBroadcastEvent
import to.valreza.android.ui.model.liveCast.LiveCastHostBroadcastSideEffect
import to.valreza.android.ui.model.liveCast.LiveCastHostBroadcastState
import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiEvent
import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiState
import to.valreza.android.ui.model.liveCast.LiveCastHostState
import to.valreza.android.ui.model.mock.liveCast.SampleLiveCastFanViewerCreatorMainState

/**
 * Stateless apart from the chat-hide flag: all screen data comes from liveCastHostState, and every
 * tap is either sent back into it or forwarded to a callback parameter.
 */
@Composable
fun LiveCastCreatorViewerSkinScreen(
    liveCastHostState: LiveCastHostState,
    onClose: () -> Unit,
    onLiveOwnerProfileImgClicked: () -> Unit,
    onNoticeClicked: () -> Unit,
    onNewBtnClicked: () -> Unit,
    onMsgChatItemClicked: () -> Unit,
    onTranslationDoneIconClicked: () -> Unit,
    onGiftStackClicked: () -> Unit,
    onWatcherCountButtonClicked: () -> Unit,
    onMoreBtnClicked: () -> Unit,
    onBanMenuSelected: (LiveBanMenuItem, String) -> Unit,
) {
    // Recomposes whenever hostMainUiState emits. The slot lambdas below read mainState.value when
    // they run rather than capturing the state snapshot.
    val mainState = liveCastHostState.hostMainUiState.collectAsState()
    // Starts false, so the chat panel is shown at first. rememberSaveable keeps a user's toggle
    // across configuration changes.
    val isChatPanelHide = rememberSaveable { mutableStateOf<Boolean>(false) }
    // Snapshot passed to the skin for this composition.
    val state = mainState.value

    // onEvent and onSideEffect forward to liveCastHostState. The onEvent overload is chosen by the
    // event type LiveCastViewerSkinScreen declares for that lambda.
    LiveCastViewerSkinScreen(
        liveCastViewerCommonMainState = state,
        liveCastViewerMainSideEffect = liveCastHostState.commonSideEffect,
        isChatPanelHide = isChatPanelHide.value,
        watcherChips = {
            // membership 라이브인 경우에만 membership 라이브에서만 노출되는 chip 들 노출해주고, 아닌 경우에는 기존 watcher chip 노출해야함
            if (mainState.value.isMembershipLive) {
                // Chip for membershipWatchers, with false as its second argument. Its click opens
                // the viewer list on the Watcher type.
                LiveCastMembershipViewerCounterChip(
                    mainState.value.membershipWatchers,
                    false,
                ) {
                    // The dialog request is sent into the host state first, and only then is the
                    // caller notified through the shared watcher callback.
                    liveCastHostState.sendSideEffect(LiveCastCommonSideEffect.LiveViewerListDialogShow(InitialViewerType.Watcher))
                    onWatcherCountButtonClicked()
                }
                // Same chip for notMembershipWatchers with true. A click opens the list on the
                // Observer type instead.
                LiveCastMembershipViewerCounterChip(
                    mainState.value.notMembershipWatchers,
                    true,
                ) {
                    liveCastHostState.sendSideEffect(LiveCastCommonSideEffect.LiveViewerListDialogShow(InitialViewerType.Observer))
                    onWatcherCountButtonClicked()
                }
            } else {
                // Non-membership branch: a single chip shows the total watchers, and its click
                // opens the list on the All type.
                LiveCastAllViewerCounterChip(mainState.value.watchers) {
                    liveCastHostState.sendSideEffect(LiveCastCommonSideEffect.LiveViewerListDialogShow(InitialViewerType.All))
                    onWatcherCountButtonClicked()
                }
            }
        },
        goldChip = {
            LiveCastGoldCounterChip(mainState.value.gold) {
                // Unlike the viewer chips, the gold chip only sends the gift-history side effect
                // and calls no caller callback.
                liveCastHostState.sendSideEffect(LiveCastCommonSideEffect.LiveGiftHistoryDialogShow)
            }
        },
        bottomBarContent = {
            LiveCastHostBottomBar(
                onToggleChatPanelBtnClicked = {
                    isChatPanelHide.value = !isChatPanelHide.value
                },
                onChatInputBtnClicked = {
                    isChatPanelHide.value = false
                    liveCastHostState.sendSideEffect(LiveCastCommonSideEffect.ChatInputBarShow)
                },
                onMoreBtnClicked = {
                    onMoreBtnClicked.invoke()
                }
            )
        },
        onLiveCastViewerMainEvent = {
            liveCastHostState.onEvent(it)
        },
        onLiveCastViewMainSideEffect = {
            liveCastHostState.sendSideEffect(it)
        },
        onClose = onClose,
        onLiveOwnerProfileImgClicked = onLiveOwnerProfileImgClicked,
        onNoticeClicked = onNoticeClicked,
        onNewBtnClicked = onNewBtnClicked,
        onMsgChatItemClicked = onMsgChatItemClicked,
        onTranslationDoneIconClicked = onTranslationDoneIconClicked,
        onGiftStackClicked = onGiftStackClicked,
        onBanMenuSelected = onBanMenuSelected
    )
}

/**
 * Preview only, wired to a stub host state so it renders without a live session.
 */
@Preview
@Composable
private fun LiveCastFanViewerSkinScreenPv() {
    // Stub host state: hostMainUiState yields the sample main state, the other flows emit nothing,
    // and every handler is a no-op, so taps in the preview have no effect.
    val fakeState = object : LiveCastHostState {
        override val hostBroadcastState: StateFlow<LiveCastHostBroadcastState>
            get() = MutableStateFlow(LiveCastHostBroadcastState())
        // flowOf() with no arguments completes without emitting, so no broadcast side effects
        // reach the screen.
        override val hostBroadcastSideEffect: Flow<LiveCastHostBroadcastSideEffect>
            get() = flowOf()
        // The only flow the screen reads, so the sample state alone decides what the preview
        // shows, such as whether membership chips appear.
        override val hostMainUiState: StateFlow<LiveCastHostMainUiState>
            get() = MutableStateFlow(SampleLiveCastFanViewerCreatorMainState)
        override val commonSideEffect: SharedFlow<LiveCastCommonSideEffect>
            get() = MutableSharedFlow()

        override fun onEvent(event: LiveCastHostBroadcastEvent) {}
        override fun sendSideEffect(liveCastHostMainSideEffect: LiveCastHostBroadcastSideEffect) {}

        override fun onEvent(event: LiveCastHostMainUiEvent) {}
        override fun onEvent(event: LiveCastCommonMainUiEvent) {}
        override fun sendSideEffect(sideEffect: LiveCastCommonSideEffect) {}
    }
    // Draws the screen over the blueDark color resource.
    Box(modifier = Modifier.background(color = colorResource(id = R.color.blueDark))) {
        // Every callback is empty. The ban-menu lambda takes the item and feed id and ignores
        // them.
        LiveCastCreatorViewerSkinScreen(
            liveCastHostState = fakeState,
            onClose = {},
            onLiveOwnerProfileImgClicked = {},
            onNoticeClicked = {},
            onNewBtnClicked = {},
            onMsgChatItemClicked = {},
            onTranslationDoneIconClicked = {},
            onGiftStackClicked = {},
            onWatcherCountButtonClicked = {},
            onMoreBtnClicked = {},
            onBanMenuSelected = { liveBanMenuItem, feedId -> }
        )
    }
}
