/*
 * Runs the host side of a live cast on top of LiveCastViewModel: UI code calls onEvent, events are
 * queued in private channels, and each channel is reduced into a StateFlow that lives in
 * viewModelScope. Broadcast events update LiveCastHostBroadcastState and can also open the filter
 * panel or show a toast. Main-UI events update LiveCastHostMainUiState, which is then paired with
 * the view model's common main UI state. Common events and common side effects are not handled
 * here; they go straight to the view model's delegates. The init block starts long-running
 * collectors that turn view-model values and stored settings into events, so the state flows must
 * already exist when it runs.
 */
package to.valreza.android.ui.live

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.scan
import to.valreza.android.R
import to.valreza.android.ui.model.faceFilter.FilterPanelEvent
import to.valreza.android.ui.model.faceFilter.FilterPanelSideEffect
import to.valreza.android.ui.model.liveCast.LiveCastCommonMainUiEvent
import to.valreza.android.ui.model.liveCast.LiveCastCommonSideEffect
import to.valreza.android.ui.model.liveCast.LiveCastHostBroadcastEvent
import to.valreza.android.ui.model.liveCast.LiveCastHostBroadcastSideEffect
import to.valreza.android.ui.model.liveCast.LiveCastHostBroadcastState
import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiEvent
import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiState
import to.valreza.android.ui.model.liveCast.LiveCastHostState
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainEvent
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatItemBackground
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatTextSize
import to.valreza.android.utils.valrezaLaunch

class LiveCastViewModelHostState(private val viewModel: LiveCastViewModel) : LiveCastHostState {

    /**
     * A Channel created with no capacity argument is rendezvous, so each send suspends until the
     * receiving side takes the event, and the events of one channel are handled one at a time in
     * the order they were sent.
     */
    internal val broadcastEventChannel = Channel<LiveCastHostBroadcastEvent>()
    internal val mainUiEventChannel = Channel<LiveCastHostMainUiEvent>()
    internal val broadcastSideEffectChannel = Channel<LiveCastHostBroadcastSideEffect>()

    /**
     * Replay is 0, so a subscriber that arrives late never receives side effects that were sent
     * before it subscribed.
     */
    override val hostBroadcastSideEffect = broadcastSideEffectChannel.receiveAsFlow().shareIn(
        viewModel.viewModelScope,
        SharingStarted.Eagerly,
        0
    )

    // Folds every broadcast event into the current broadcast state.
    override val hostBroadcastState = broadcastEventChannel.receiveAsFlow()
        .scan(LiveCastHostBroadcastState(), ::applyBroadcastEvent)
        .flowOn(viewModel.defaultDispatcher)
        .stateIn(
            viewModel.viewModelScope,
            SharingStarted.Eagerly,
            LiveCastHostBroadcastState()
        )

    /**
     * The lambda keeps every field produced by the host reducer and replaces only
     * commonMainUiState with the latest viewModel.mainUiState, so common updates never overwrite
     * gold, watcher counts or mirror mode.
     */
    override val hostMainUiState = combine(
        viewModel.mainUiState,
        mainUiEventChannel.receiveAsFlow().scan(LiveCastHostMainUiState(), ::applyMainUiEvent)
    ) { commonMainUiState, hostState ->
        hostState.copy(
            liveCastChatMainState = commonMainUiState.liveCastChatMainState,
            broadcasterProfile = commonMainUiState.broadcasterProfile,
            isMembershipLive = commonMainUiState.isMembershipLive,
            runningTime = commonMainUiState.runningTime,
            watchers = commonMainUiState.watchers,
            giftList = commonMainUiState.giftList,
        )
    }
        .flowOn(viewModel.defaultDispatcher)
        .stateIn(
            viewModel.viewModelScope,
            SharingStarted.Eagerly,
            LiveCastHostMainUiState()
        )

    override val commonSideEffect = viewModel.sideEffects

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * after the flows above are built; keepSendingCameraFlipEvent reads hostMainUiState and would
     * find it null if this block were moved above it.
     */
    init {
        keepUpdatingGold()
        keepUpdatingObserverCount()
        keepUpdatingMembershipWatchersCount()
        keepUpdatingLiveCastChatTextSize()
        keepUpdatingLiveCastChatBackground()
        keepSendingCameraFlipEvent()
        keepUpdatingEnableMirrorMode()
    }

    /**
     * Each onEvent overload is chosen by the static type of the event, so a broadcast event only
     * ever reaches the broadcast reducer and never the main-UI one.
     */
    override fun onEvent(event: LiveCastHostBroadcastEvent) {
        viewModel.viewModelScope.valrezaLaunch { broadcastEventChannel.send(event) }
    }

    override fun onEvent(event: LiveCastHostMainUiEvent) {
        viewModel.viewModelScope.valrezaLaunch { mainUiEventChannel.send(event) }
    }

    internal fun applyBroadcastEvent(
        currentState: LiveCastHostBroadcastState,
        event: LiveCastHostBroadcastEvent
    ): LiveCastHostBroadcastState {
        return when (event) {
            LiveCastHostBroadcastEvent.FilterSettingIconClicked -> {
                // The filter panel opens only when the current state says the local
                // camera is enabled; otherwise a warning toast with an error icon is shown
                // instead.
                if ((currentState.localCameraEnabled)) {
                    viewModel.filterPanelState.onFilterPanelEvent(FilterPanelEvent.FilterBtnClicked)
                    sendSideEffect(LiveCastHostBroadcastSideEffect.BroadcastingOptionHide)
                } else {
                    viewModel.showToastFromModel(
                        viewModel.app.getString(R.string.live_call_toast_filter_warning_msg_v3),
                        R.drawable.ic_error_circle_light_red
                    )
                }
                // Clicks only trigger actions, so the state is returned unchanged.
                currentState
            }

            LiveCastHostBroadcastEvent.CameraFrameClicked -> {
                viewModel.filterPanelState.sendFilterSideEffect(FilterPanelSideEffect.FilterSheetCollapse)
                currentState
            }

            is LiveCastHostBroadcastEvent.LocalCameraStateChanged -> {
                // Only this case and the next one change state, and each copy replaces one field:
                // LocalCameraStateChanged(false) turns off localCameraEnabled and leaves
                // liveStreamInfoExtended as it was.
                currentState.copy(localCameraEnabled = event.isEnabled)
            }

            is LiveCastHostBroadcastEvent.LiveStreamInfoExtendedChanged -> {
                currentState.copy(liveStreamInfoExtended = event.liveStreamInfoExtended)
            }
        }
    }

    internal fun applyMainUiEvent(
        currentState: LiveCastHostMainUiState,
        event: LiveCastHostMainUiEvent
    ): LiveCastHostMainUiState {
        // Each event overwrites exactly one field and the latest value wins, so a second
        // GoldUpdate simply replaces the first.
        return when (event) {
            is LiveCastHostMainUiEvent.GoldUpdate -> {
                currentState.copy(gold = event.gold)
            }

            is LiveCastHostMainUiEvent.MembershipWatchersUpdate -> {
                currentState.copy(
                    membershipWatchers = event.membershipWatchers
                )
            }

            is LiveCastHostMainUiEvent.NotMembershipWatchersUpdate -> {
                currentState.copy(
                    notMembershipWatchers = event.notMembershipWatchers
                )
            }

            is LiveCastHostMainUiEvent.EnableMirrorMode -> {
                currentState.copy(
                    enabledMirrorMode = event.enabledMirrorMode
                )
            }
        }
    }

    /**
     * Common side effects skip this class's channels and go directly to the view model's
     * mainSideEffectDelegate.
     */
    override fun sendSideEffect(sideEffect: LiveCastCommonSideEffect) {
        viewModel.mainSideEffectDelegate.sendMainSideEffect(sideEffect)
    }

    /**
     * Common main UI events are handled by viewerMainStateDelegate, not by the host reducer.
     */
    override fun onEvent(event: LiveCastCommonMainUiEvent) {
        viewModel.viewerMainStateDelegate.onEvent(event)
    }

    /**
     * Host broadcast side effects are queued in broadcastSideEffectChannel and reach the
     * subscribers of hostBroadcastSideEffect.
     */
    override fun sendSideEffect(liveCastHostMainSideEffect: LiveCastHostBroadcastSideEffect) {
        viewModel.viewModelScope.valrezaLaunch {
            broadcastSideEffectChannel.send(liveCastHostMainSideEffect)
        }
    }

    /**
     * Each value of viewModel.autoTranslationLabel is sent on as a GoldUpdate, so gold in
     * hostMainUiState follows that flow.
     */
    private fun keepUpdatingGold() {
        viewModel.autoTranslationLabel
            .onEach { gold ->
                onEvent(
                    LiveCastHostMainUiEvent.GoldUpdate(gold)
                )
            }
            .launchIn(viewModel.viewModelScope)
    }

    /**
     * viewerCountText feeds membershipWatchers here, while viewerCountLabel feeds
     * notMembershipWatchers in keepUpdatingObserverCount.
     */
    private fun keepUpdatingMembershipWatchersCount() {
        viewModel.viewerCountText
            .onEach { membershipWatchers ->
                onEvent(
                    LiveCastHostMainUiEvent.MembershipWatchersUpdate(membershipWatchers)
                )
            }
            .launchIn(viewModel.viewModelScope)
    }

    private fun keepUpdatingObserverCount() {
        viewModel.viewerCountLabel
            .onEach { notMembershipWatchers ->
                onEvent(
                    LiveCastHostMainUiEvent.NotMembershipWatchersUpdate(notMembershipWatchers)
                )
            }
            .launchIn(viewModel.viewModelScope)
    }

    private fun keepUpdatingLiveCastChatTextSize() {
        // The stored text size is sent as a common event, so it goes to viewerMainStateDelegate
        // and not into the host state.
        viewModel.keyValueRepositoryOf.getFlowValueOfType("liveCastChatTextSize", LiveCastMsgChatTextSize::class.java).filterNotNull().onEach { textSize ->
            onEvent(LiveCastCommonMainUiEvent.ChatMainEvent(LiveCastChatMainEvent.TextSizeUpdate(textSize)))
        }.launchIn(viewModel.viewModelScope)
    }

    private fun keepUpdatingLiveCastChatBackground() {
        // Follows the same path as the text size, for the stored chat item background.
        viewModel.keyValueRepositoryOf.getFlowValueOfType("liveCastChatBackground", LiveCastMsgChatItemBackground::class.java).filterNotNull().onEach { background ->
            onEvent(LiveCastCommonMainUiEvent.ChatMainEvent(LiveCastChatMainEvent.MsgChatBackgroundUpdate(background)))
        }.launchIn(viewModel.viewModelScope)
    }

    private fun keepSendingCameraFlipEvent() {
        // Every change of the mirror flag becomes a MirrorModeChanged broadcast side effect.
        hostMainUiState
            .map { it.enabledMirrorMode }
            .distinctUntilChanged()
            .onEach { isFrontCameraEnabled ->
                sendSideEffect(LiveCastHostBroadcastSideEffect.MirrorModeChanged(isFrontCameraEnabled))
            }
            .launchIn(viewModel.viewModelScope)
    }

    // Mirror mode follows the stored setting of whichever camera is active.
    private fun keepUpdatingEnableMirrorMode() {
        // Example: with the front camera active, the front setting false and the rear setting
        // true, this sends EnableMirrorMode(false); switching to the rear camera sends true even
        // though no setting changed.
        combine(
            viewModel.keyValueRepositoryOf.getFlowValueOfType("enabledLiveCastMirrorModeForFrontCamera", Boolean::class.java),
            viewModel.keyValueRepositoryOf.getFlowValueOfType("enabledLiveCastMirrorModeForRearCamera", Boolean::class.java),
            viewModel.isFrontCamera
        ) { isFrontCameraMirrorModeEnabled, isBackCameraMirrorModeEnabled, isFrontCameraEnabled ->
            onEvent(
                LiveCastHostMainUiEvent.EnableMirrorMode(
                    if (isFrontCameraEnabled) isFrontCameraMirrorModeEnabled ?: true else isBackCameraMirrorModeEnabled ?: false
                )
            )
        }.flowOn(viewModel.defaultDispatcher)
            .launchIn(viewModel.viewModelScope)
    }
}
