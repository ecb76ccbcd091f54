/*
 * Supplies the fan-viewer state of a live screen by merging the view model's common UI state with
 * viewer-only fields built from events. Membership updates, bottom-bar updates and UI calls to
 * onEvent all pass through one rendezvous channel, and a reducer folds them into state. Side
 * effects go through a second channel that is shared to subscribers. Init starts the background
 * collectors in viewModelScope, and common events and side effects are forwarded to view-model
 * delegates.
 */
package to.valreza.android.ui.live

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import to.valreza.android.model.LiveStateAgora
import to.valreza.android.model.LiveStreamUiState
import to.valreza.android.model.LiveStreamWatcherObservingReason
import to.valreza.android.ui.model.liveCast.LiveCastCommonMainUiEvent
import to.valreza.android.ui.model.liveCast.LiveCastCommonSideEffect
import to.valreza.android.ui.model.liveCast.LiveCastViewerMainUiEvent
import to.valreza.android.ui.model.liveCast.LiveCastViewerMainUiState
import to.valreza.android.ui.model.liveCast.LiveCastViewerSideEffect
import to.valreza.android.ui.model.liveCast.LiveCastViewerState
import to.valreza.android.ui.model.liveCast.Membership
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn

class LiveCastFanViewerState(private val viewModel: LiveAgoraViewModel) :
    LiveCastViewerState {

    /**
     * Rendezvous channel: each send suspends until the scan in viewerMainUiState takes the event.
     * This works because that flow is collected eagerly.
     */
    internal val viewerEventChannel: Channel<LiveCastViewerMainUiEvent> = Channel()

    /**
     * Combine emits only after both sides have a value, and scan emits the default state first, so
     * output starts with commonMainUiState's first emission. Common fields come from the view
     * model, while membership and bottomBarType come from the reducer.
     */
    override val viewerMainUiState: StateFlow<LiveCastViewerMainUiState> =
        viewModel
            .mainUiState
            .combine(
                viewerEventChannel
                    .receiveAsFlow()
                    .scan(LiveCastViewerMainUiState(), ::reduceState),
            ) { common, viewer ->
                with(common) {
                    LiveCastViewerMainUiState(
                        broadcasterProfile = broadcasterProfile,
                        isMembershipLive = isMembershipLive,
                        runningTime = runningTime,
                        watchers = watchers,
                        giftList = giftList,
                        liveCastChatMainState = liveCastChatMainState,
                        membership = viewer.membership,
                        bottomBarType = viewer.bottomBarType
                    )
                }
            }
            .flowOn(viewModel.dispatcher)
            .stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, LiveCastViewerMainUiState())

    override val commonSideEffect: SharedFlow<LiveCastCommonSideEffect> =
        viewModel.sideEffects

    /**
     * Sends suspend until a subscriber starts the shared collection. There is no replay, so an
     * effect reaches only the subscribers present when it is emitted.
     */
    internal val viewerSideEffectChannel = Channel<LiveCastViewerSideEffect>()

    override val viewerSideEffect: SharedFlow<LiveCastViewerSideEffect> =
        viewerSideEffectChannel.receiveAsFlow()
            .shareIn(viewModel.viewModelScope, SharingStarted.WhileSubscribed())

    // True while the live target is the signed-in user.
    override val isHostUser: StateFlow<Boolean> =
        FanViewerHostFlow(
            source = viewModel.liveTarget.filterNotNull().distinctUntilChanged(),
            viewModel = viewModel
        ).stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Runs after the property initializers above, so the channels and the eager viewerMainUiState
     * collector exist before these collectors start sending.
     */
    init {
        initViewerType()
        keepUpdatingMemberShip()
        keepUpdatingFanBottomBarType()
        emitTranslationTutorialDialogSideEffect()

    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun emitTranslationTutorialDialogSideEffect() {
        // Waits for the first Observing state and switches to the flow from
        // translationTutorialFlatMapLatest. It fires the side effect for that flow's first item
        // only, so the tutorial effect is sent at most once.
        viewModel.liveStateFlow
            .filter { it is LiveStateAgora.Observing }
            .take(1)
            .flatMapLatest {
                translationTutorialFlatMapLatest(it as LiveStateAgora.Observing, viewModel)
            }
            .onEach { translationTutorialSideEffect(viewModel, this@LiveCastFanViewerState) }
            .take(1)
            .flowOn(viewModel.dispatcher)
            .valrezaLaunchIn(viewModel.viewModelScope)
    }


    fun initViewerType(){
        // Acts once, on the first owner profile the LiveData delivers.
        viewModel
            .ownerProfile
            .asFlow()
            .distinctUntilChanged()
            .onEach {
                viewerTypeFlatMapLatest(viewModel)
            }
            .flowOn(viewModel.dispatcher)
            .take(1)
            .valrezaLaunchIn(viewModel.viewModelScope)
    }

    fun keepUpdatingFanBottomBarType() {
        // Calls the updater for every live state, with no deduplication, for as long as
        // viewModelScope lives.
        viewModel
            .liveStateFlow
            .onEach { keepUpdatingFanBottomBarType(it) }
            .flowOn(viewModel.dispatcher)
            .valrezaLaunchIn(viewModel.viewModelScope)
    }


    fun keepUpdatingMemberShip() {
        // Only observing states with a membership to join pass, and repeats are dropped, so the
        // reducer sees one event per membership change.
        viewModel.streamUiState
            .mapNotNull { streamUiState -> (streamUiState.state.joinedLiveStreamData?.watcher?.observingReason as? LiveStreamWatcherObservingReason.Membership)?.membershipToJoin?.let { Membership(it.title, it.uid, it.id) } }
            .distinctUntilChanged()
            .onEach { membership ->
                viewerEventChannel.send(LiveCastViewerMainUiEvent.MembershipUpdate(membership))
            }
            .flowOn(viewModel.dispatcher)
            .valrezaLaunchIn(viewModel.viewModelScope)
    }

    /**
     * Each event replaces one field and keeps the other. For example, membership A with bottom bar
     * B, given MembershipUpdate(C), becomes C with B.
     */
    fun reduceState(
        current: LiveCastViewerMainUiState,
        event: LiveCastViewerMainUiEvent
    ): LiveCastViewerMainUiState =
        when (event) {
            is LiveCastViewerMainUiEvent.MembershipUpdate ->
                current.copy(membership = event.membership)
            is LiveCastViewerMainUiEvent.FanBottomBarTypeUpdate ->
                current.copy(bottomBarType = event.fanBottomBarType)
        }

    override fun onEvent(event: LiveCastViewerMainUiEvent) {
        // Launches instead of sending directly, so the caller never suspends on the rendezvous
        // channel.
        viewModel.viewModelScope.valrezaLaunch { viewerEventChannel.send(event) }
    }

    override fun sendSideEffect(sideEffect: LiveCastViewerSideEffect) {
        viewModel.viewModelScope.valrezaLaunch { viewerSideEffectChannel.send(sideEffect) }
    }

    /**
     * Common events and side effects are not handled here but forwarded to the view model's
     * delegates.
     */
    override fun onEvent(event: LiveCastCommonMainUiEvent) {
        viewModel.viewerMainStateDelegate.onEvent(event)
    }

    override fun sendSideEffect(sideEffect: LiveCastCommonSideEffect) {
        viewModel.viewMainSideEffectDelegate.sendMainSideEffect(sideEffect)
    }
}
