/*
 * Holds the state of a video call screen as many flows exposed through VideoCallingScreenUiState,
 * and sends the create, extend, finish and reject requests for a live call through
 * LiveCallRepository in viewModelScope. Creation is the only guarded request: the callStarted flag
 * and a CONNECTING call state keep a second create request from being sent. Extend, finish and
 * reject all read the call id from sessionData, so they need sessionData to have been set first.
 * All four wrap the repository call in runCatching, so a thrown error, including a null hit by !!,
 * ends up as a failed Result.
 */
package to.valreza.android.ui.videoCalling

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import to.valreza.android.ably.LiveCallAblyPresenceMessage
import to.valreza.android.ably.LiveCallChannel
import to.valreza.android.ably.LiveCallSessionMessage
import to.valreza.android.ably.OpenChannel
import to.valreza.android.api.model.videoCall.LiveCallConfig
import to.valreza.android.api.model.videoCall.SessionData
import to.valreza.android.api.model.videoCall.request.LiveCallRequest
import to.valreza.android.model.Profile
import to.valreza.android.repo.AblyRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.ui.delegate.faceFilter.CreateEnabledFilterKeysDelegate
import to.valreza.android.ui.model.faceFilter.FilterPanelState
import to.valreza.android.ui.model.videoCalling.BackgroundRunningEvent
import to.valreza.android.ui.model.videoCalling.CallState
import to.valreza.android.ui.model.videoCalling.ExitReason
import to.valreza.android.ui.model.videoCalling.LiveCallPrepareState
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenUiState
import to.valreza.android.ui.model.videoCalling.VideoCallingUiEvent
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.logResult

/**
 * Hilt injects the repositories, both dispatchers and the application scope, and SavedStateHandle
 * comes from the navigation arguments of the screen.
 */
@HiltViewModel
class VideoCallingViewModel @Inject constructor(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val callRepository: LiveCallRepository,
    private val createEnabledFilterKeysDelegate: CreateEnabledFilterKeysDelegate,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val applicationScope: CoroutineScope,
    private val valrezaRepository: ValrezaRepository,
    private val ablyRepository: AblyRepository,
) : ViewModel(), VideoCallingScreenUiState {

    companion object

    /** 통화 생성 요청이 진행 중이면 true (중복 요청 방지) */
    private var callStarted = false

    var openChannel: OpenChannel? = null

    var ablyChannel: LiveCallChannel? = null

    /**
     * Starts as an empty list and keeps that value until something assigns a new one.
     */
    private val enabledFilterKeys: StateFlow<List<String>> = MutableStateFlow(emptyList())

    private val mutex = Mutex()

    /**
     * Built with no replay and no buffer, so an event emitted while nothing is collecting is lost
     * rather than kept for a later collector.
     */
    override val videoCallingScreenEvent: SharedFlow<VideoCallingUiEvent> = MutableSharedFlow()

    /**
     * Created with the default rendezvous capacity, so a send suspends until a receiver takes the
     * event.
     */
    private val backgroundRunningEventChannel = Channel<BackgroundRunningEvent>()

    override val liveCallRequest: StateFlow<LiveCallRequest?> = MutableStateFlow<LiveCallRequest?>(null)

    private val liveCallConfig = MutableStateFlow<LiveCallConfig?>(null)

    override val passedCallId: StateFlow<String?> = MutableStateFlow<String?>(null)

    override val otherAgoraUid: StateFlow<Int?> = MutableStateFlow<Int?>(null)

    override val localUserId: StateFlow<String?> = MutableStateFlow<String?>(null)

    private val otherUid: StateFlow<String?> = MutableStateFlow<String?>(null)

    override val isHost: StateFlow<Boolean> = MutableStateFlow(false)

    override val myProfile: StateFlow<Profile?> = MutableStateFlow<Profile?>(null)

    override val otherProfile: StateFlow<Profile?> = MutableStateFlow<Profile?>(null)

    override val isCeleb: StateFlow<Boolean> = MutableStateFlow(false)

    override val hasAccepted: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Its callId is read with !! by postExtendLiveCall, postFinishLiveCall and postRejectLiveCall,
     * so those requests fail while this is still null.
     */
    override val sessionData: StateFlow<SessionData?> = MutableStateFlow<SessionData?>(null)

    override val liveCallAblyMessage: StateFlow<LiveCallSessionMessage?> = MutableStateFlow<LiveCallSessionMessage?>(null)

    override val myLiveCallCurrentState: StateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState?> =
        MutableStateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState?>(null)

    override val otherLiveCallCurrentState: StateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState?> =
        MutableStateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState?>(null)

    override val isChargeDialogOpened: StateFlow<Boolean> = MutableStateFlow(false)

    override val isNoticeFolded: StateFlow<Boolean> = MutableStateFlow(false)

    override val isMyCameraInBigScreen: StateFlow<Boolean> = MutableStateFlow(false)

    override val speakerEnabled: StateFlow<Boolean> = MutableStateFlow(false)

    override val localCameraEnabled: StateFlow<Boolean> = MutableStateFlow(false)

    override val isVisibleLoading: StateFlow<Boolean> = MutableStateFlow(false)

    override val textWaitStatus: StateFlow<String?> = MutableStateFlow<String?>(null)

    override val isVisibleWaitVideoView: StateFlow<Boolean> = MutableStateFlow(false)

    override val isVisibleBlackCover: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * A nullable Boolean has three states: null until the first value is assigned, then true or
     * false.
     */
    override val hasBasePrice: StateFlow<Boolean?> = MutableStateFlow<Boolean?>(null)

    /**
     * Like hasBasePrice, this stays null until the first value is assigned, so a null is different
     * from false.
     */
    override val isCancelingCreateLiveCall: StateFlow<Boolean?> = MutableStateFlow<Boolean?>(null)

    override val isVisibleSubVideoViewGroup: StateFlow<Boolean> = MutableStateFlow(false)

    override val isVisibleSubCameraOffCoverGroup: StateFlow<Boolean> = MutableStateFlow(false)

    override val isVisibleMainCameraOffCoverGroup: StateFlow<Boolean> = MutableStateFlow(false)

    override val isVisibleWaitStatusGroup: StateFlow<Boolean> = MutableStateFlow(false)

    override val isVisibleDescVideoChatPrice: StateFlow<Boolean> = MutableStateFlow(false)

    override val isVisibleConnectedLayout: StateFlow<Boolean> = MutableStateFlow(false)

    override val noticeText: StateFlow<String?> = MutableStateFlow<String?>(null)

    override val textCameraOff: StateFlow<String?> = MutableStateFlow<String?>(null)

    override val textEarnedGolds: StateFlow<String?> = MutableStateFlow<String?>(null)

    override val isFilterOn: StateFlow<Boolean> = MutableStateFlow(false)

    override val isHeartSettingLayerOpen: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Keyed by Int, with a Boolean for each key, and empty until something fills it.
     */
    override val heartsToSend: StateFlow<Map<Int, Boolean>> = MutableStateFlow(emptyMap())

    /**
     * Stays null until a count is assigned.
     */
    override val selectedHeartCount: StateFlow<Int?> = MutableStateFlow<Int?>(null)

    override val isVisibleButtonRedGroup: StateFlow<Boolean> = MutableStateFlow(false)

    override val isVisibleButtonGreenGroup: StateFlow<Boolean> = MutableStateFlow(false)

    override val fullScreenCelebProfileImage: StateFlow<String?> = MutableStateFlow<String?>(null)

    /** 필터 Panel 표시 상태. */
    override val filterPanelState: FilterPanelState = FilterPanelState()

    /**
     * Each ViewModel creates its own instance, so the prepare state lasts only as long as this
     * ViewModel.
     */
    override val liveCallPrepareState: LiveCallPrepareState = LiveCallPrepareState()

    /**
     * Sends the create-call request with the given fee. The fee may be null and is passed on
     * unchanged, and callDuration is always sent as null.
     */
    fun postCreateLiveCall(fee: Int?) {
        // Two taps in a row show the guard working: the first tap sets callStarted, so the second
        // tap returns here. After a successful create, the CONNECTING state blocks any later call
        // as well.
        if (callStarted || callState.value == CallState.CONNECTING) {
            return
        }
        // The flag is set before the coroutine starts, so a repeat call made before the launched
        // block runs is already blocked.
        callStarted = true

        viewModelScope.valrezaLaunchWithStart {
            runCatching {
                // If agoraClientUuid is null, the !! throws inside runCatching, so the onFailure
                // branch runs and no request is sent.
                LiveCallRequest(
                    clientUuid = this@VideoCallingViewModel.agoraClientUuid.value!!,
                    liveCallType = callType.value.id,
                    callFee = fee,
                    callDuration = null,
                ).let { callRepository.postCreateLiveCall(it, calleeUid.value) }
            }.onSuccess {
                dispatchLiveCallResponse(it)
                // The state moves to CONNECTING only after a successful response has been
                // dispatched, so a failed request never reaches CONNECTING.
                _callState.value = CallState.CONNECTING
            }.onFailure {
                reportError(it)
                // On failure the error is reported and an ExitEvent is sent through the background
                // channel. Because that channel is rendezvous, this step waits until the event is
                // received.
                sendBackgroundRunningEvent(BackgroundRunningEvent.ExitEvent("postCreateLiveCall fail"))
            }
            // The flag is cleared after either outcome, so a create that failed can be tried
            // again. After a success, the CONNECTING check still blocks repeats.
            callStarted = false
        }
    }

    /**
     * Extends the current call using the callId from sessionData, and passes a successful response
     * to the same dispatcher that creation uses.
     */
    fun postExtendLiveCall() {
        viewModelScope.valrezaLaunchWithStart {
            runCatching {
                callRepository.postExtendLiveCall(sessionData.value!!.callId, liveCallClientUuidRequestBody)
            }.onSuccess {
                // Runs only on success, and the Result then goes to logResult whether it succeeded
                // or failed.
                dispatchLiveCallResponse(it)
            }.logResult()
        }
    }

    /**
     * Ends the current call with an optional reason. The outcome is only handed to logResult, and
     * no state here changes.
     */
    fun postFinishLiveCall(exitReason: ExitReason?) {
        viewModelScope.valrezaLaunchWithStart {
            runCatching {
                callRepository.postFinishLiveCall(sessionData.value!!.callId, exitReason)
            }.logResult()
        }
    }

    /**
     * Rejects the current call with an optional reason and, like finishing, only logs the result.
     * A null sessionData ends up as a logged failure.
     */
    fun postRejectLiveCall(exitReason: ExitReason?) {
        viewModelScope.valrezaLaunchWithStart {
            runCatching {
                callRepository.postRejectLiveCall(sessionData.value!!.callId, exitReason)
            }.logResult()
        }
    }
}
