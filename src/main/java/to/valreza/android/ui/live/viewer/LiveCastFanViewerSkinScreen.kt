/*
 * Renders the fan-side live cast viewer by giving the shared LiveCastViewerSkinScreen a top bar
 * and a bottom bar chosen from the viewer state. Main UI state and the host flag are collected
 * from LiveCastViewerState flows, so any emission recomposes the screen and can swap between the
 * host and fan bottom bars. Most button presses become side effects sent back through the same
 * state object, while the body callbacks are passed straight through. A saveable boolean records
 * whether the chat panel is folded, and both bottom bars and the skin's chat slot share it.
 */
package to.valreza.android.ui.live.viewer

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import to.valreza.android.model.LiveBanMenuItem
import to.valreza.android.ui.live.viewer.bottomBar.fan.LiveCastFanBottomBar
import to.valreza.android.ui.live.viewer.bottomBar.host.LiveCastHostBottomBar
import to.valreza.android.ui.live.viewer.topBar.counter.LiveCastAllViewerCounterChip
import to.valreza.android.ui.model.liveCast.InitialViewerType
import to.valreza.android.ui.model.liveCast.LiveCastCommonMainUiEvent
import to.valreza.android.ui.model.liveCast.LiveCastCommonSideEffect
import to.valreza.android.ui.model.liveCast.LiveCastViewerMainUiEvent
import to.valreza.android.ui.model.liveCast.LiveCastViewerSideEffect
import to.valreza.android.ui.model.liveCast.LiveCastViewerState
import to.valreza.android.ui.model.mock.liveCast.SampleLiveCastFanViewerMainState

/**
 * The caller's lambdas are only notifications. The dialogs and navigation for watchers, gifts and
 * sharing are requested separately as side effects inside, so a caller does not have to open them
 * itself.
 */
@Composable
internal fun LiveCastFanViewerSkinScreen(
    liveCastFanViewerState: LiveCastViewerState,
    // body
    onClose: () -> Unit,
    onLiveOwnerProfileImgClicked: () -> Unit,
    onFollowingBtnClick: () -> Unit,
    onNoticeClicked: () -> Unit,
    onNewBtnClicked: () -> Unit,
    onMsgChatItemClicked: () -> Unit,
    onTranslationDoneIconClicked: () -> Unit,
    onGiftStackClicked: () -> Unit,
    // top bar
    onWatcherCountButtonClicked: () -> Unit,
    // bottom bar
    onSendGiftBtnClicked: () -> Unit,
    onShareBtnClicked: () -> Unit,
    onBanMenuSelected: (LiveBanMenuItem, String) -> Unit,
) {
    // collectAsState ties recomposition to the StateFlow, and mainState supplies the watchers,
    // bottomBarType and membership that are read below.
    val mainState by liveCastFanViewerState.viewerMainUiState.collectAsState()
    // When this value flips, the bottom bar lambda recomposes into the other bar, and the fold
    // flag keeps its value across the swap.
    val isHostUser by liveCastFanViewerState.isHostUser.collectAsState()

    // rememberSaveable keeps the fold flag through configuration changes and state restoration,
    // and it starts as false, meaning unfolded.
    var isChatPanelHide = rememberSaveable { mutableStateOf(false) }

    // The boolean passed as showChatSlot is the same fold flag that both bottom bars toggle, so a
    // toggle in either bar reaches the chat slot on the next recomposition.
    LiveCastViewerSkinScreen(
        liveCastViewerCommonMainState = mainState,
        // layer1
        liveCastViewerMainSideEffect = liveCastFanViewerState.commonSideEffect,
        isChatPanelHide = isChatPanelHide.value,
        // layer2
        watcherChips = {
            LiveCastAllViewerCounterChip(
                count = mainState.watchers,
                onWatcherCountButtonClicked = {
                    onWatcherCountButtonClicked()
                    liveCastFanViewerState.sendSideEffect(
                        LiveCastCommonSideEffect.LiveViewerListDialogShow(InitialViewerType.All),
                    )
                },
            )
        },
        bottomBarContent = {
            if (isHostUser) {
                // Host viewers get no gift, subscribe or share actions, and the host more button
                // opens its dialog only through a viewer side effect.
                LiveCastHostBottomBar(
                    onToggleChatPanelBtnClicked = {
                        isChatPanelHide.value = !isChatPanelHide.value
                    },
                    onChatInputBtnClicked = {
                        isChatPanelHide.value = false
                        liveCastFanViewerState.sendSideEffect(LiveCastCommonSideEffect.ChatInputBarShow)
                    },
                    onMoreBtnClicked = {
                        liveCastFanViewerState.sendSideEffect(LiveCastViewerSideEffect.HostMoreBtnDialogShow)
                    },
                )
            } else {
                // Opening the chat input sets the fold flag to false before sending
                // ChatInputBarShow, so a folded chat panel is shown again with the input bar. Gift
                // and share send their side effect before notifying the caller, and membership is
                // read from mainState at the moment subscribe is tapped.
                LiveCastFanBottomBar(
                    fanBottomBarType = mainState.bottomBarType,
                    isChatPanelHide = isChatPanelHide.value,
                    onToggleChatPanelBtnClicked = { isChatPanelHide.value = !isChatPanelHide.value },
                    onChatInputBtnClicked = {
                        isChatPanelHide.value = false
                        liveCastFanViewerState.sendSideEffect(LiveCastCommonSideEffect.ChatInputBarShow)
                    },
                    onSendGiftBtnClicked = {
                        liveCastFanViewerState.sendSideEffect(LiveCastViewerSideEffect.GiftSendingDialogShow)
                        onSendGiftBtnClicked()
                    },
                    onAdultVerificationBtnClicked = {
                        liveCastFanViewerState.sendSideEffect(
                            LiveCastCommonSideEffect.AdultVerificationDialogShow,
                        )
                    },
                    onSubscribeBtnClicked = {
                        liveCastFanViewerState.sendSideEffect(
                            LiveCastViewerSideEffect.MembershipDialogShow(mainState.membership),
                        )
                    },
                    onShareBtnClicked = {
                        liveCastFanViewerState.sendSideEffect(LiveCastCommonSideEffect.ShareViewNavigate)
                        onShareBtnClicked()
                    },
                )
            }
        },
        // listen events
        onLiveCastViewerMainEvent = {
            liveCastFanViewerState.onEvent(it)
        },
        onLiveCastViewMainSideEffect = {
            liveCastFanViewerState.sendSideEffect(it)
        },
        // body
        onClose = onClose,
        onLiveOwnerProfileImgClicked = onLiveOwnerProfileImgClicked,
        onFollowingBtnClick = onFollowingBtnClick,
        onNoticeClicked = onNoticeClicked,
        onNewBtnClicked = onNewBtnClicked,
        onMsgChatItemClicked = onMsgChatItemClicked,
        onTranslationDoneIconClicked = onTranslationDoneIconClicked,
        onGiftStackClicked = onGiftStackClicked,
        onBanMenuSelected = onBanMenuSelected,
    )
}

/**
 * The viewer activity's form: its callbacks under the names it gives them. Back closes, the action
 * button follows, the chat callbacks report the chat item, the new-message button and the
 * translation icon, the gift button reports the gift sheet; the profile image and the gift stack
 * open the host's wall and the gift history as side effects. This skin has no heart, end, record
 * or invite button, so those optional callbacks have nothing to report here.
 */
@Composable
@JvmName("LiveCastFanViewerSkinScreenOfViewer")
internal fun LiveCastFanViewerSkinScreen(
    viewerCommonState: LiveCastViewerState,
    onBackClicked: () -> Unit,
    onGiftButtonClicked: () -> Unit,
    onActionButtonClicked: () -> Unit,
    onNoticeClicked: () -> Unit,
    onChatClicked: () -> Unit,
    onChatClicked2: () -> Unit,
    onChatTransIcClicked: () -> Unit,
    onHeartClicked: (() -> Unit)?,
    onLiveEndButtonClicked: (() -> Unit)?,
    onRecordButtonClicked: (() -> Unit)?,
    onInviteButtonClicked: (() -> Unit)?,
    onBanLiveStreamWatcher: (LiveBanMenuItem, String) -> Unit,
) {
    LiveCastFanViewerSkinScreen(
        liveCastFanViewerState = viewerCommonState,
        onClose = onBackClicked,
        onLiveOwnerProfileImgClicked = {
            viewerCommonState.sendSideEffect(LiveCastCommonSideEffect.HostWallNavigate)
        },
        onFollowingBtnClick = onActionButtonClicked,
        onNoticeClicked = onNoticeClicked,
        onNewBtnClicked = onChatClicked2,
        onMsgChatItemClicked = onChatClicked,
        onTranslationDoneIconClicked = onChatTransIcClicked,
        onGiftStackClicked = {
            viewerCommonState.sendSideEffect(LiveCastCommonSideEffect.LiveGiftHistoryDialogShow)
        },
        onWatcherCountButtonClicked = {},
        onSendGiftBtnClicked = onGiftButtonClicked,
        onShareBtnClicked = {},
        onBanMenuSelected = onBanLiveStreamWatcher,
    )
}

/**
 * This preview wires the screen to an inert state object with sample data and no-op callbacks.
 */
@Composable
@Preview
private fun LiveCastFanViewerSkinScreenPv() {
    LiveCastFanViewerSkinScreen(
        liveCastFanViewerState =
            object : LiveCastViewerState {
                override val commonSideEffect = MutableSharedFlow<LiveCastCommonSideEffect>()
                // Both flows here are getters that return a StateFlow seeded with
                // SampleLiveCastFanViewerMainState, and nothing in the preview emits further
                // values.
                override val viewerMainUiState get() = MutableStateFlow(SampleLiveCastFanViewerMainState)
                override val viewerSideEffect = MutableSharedFlow<LiveCastViewerSideEffect>()
                // isHostUser is fixed at false here, so the preview always shows FanBottomBar.
                override val isHostUser get() = MutableStateFlow(false)

                override fun onEvent(event: LiveCastCommonMainUiEvent) {}

                // The two sendSideEffect overloads are chosen at compile time by argument type.
                // Common effects such as ChatInputBarShow land here, and viewer-only ones such as
                // GiftSendingDialogShow land in the other, but the preview ignores both.
                override fun sendSideEffect(sideEffect: LiveCastCommonSideEffect) {}

                override fun onEvent(event: LiveCastViewerMainUiEvent) {}

                override fun sendSideEffect(sideEffect: LiveCastViewerSideEffect) {}
            },
        onWatcherCountButtonClicked = {},
        onSendGiftBtnClicked = {},
        onShareBtnClicked = {},
        onBanMenuSelected = { _, _ -> },
        onClose = {},
        onLiveOwnerProfileImgClicked = {},
        onNoticeClicked = {},
        onNewBtnClicked = {},
        onFollowingBtnClick = {},
        onMsgChatItemClicked = {},
        onTranslationDoneIconClicked = {},
        onGiftStackClicked = {},
    )
}
