/*
 * Drives one live video call. Each post method calls LiveCallRepository for one call step: accept,
 * place, connect, per-minute charge or cancel. On success it passes the response to
 * dispatchLiveCallResponse and, for accept and connect, moves callState forward; on failure it
 * ends the call. Exits leave either as a BackgroundRunningEvent through a buffered channel or as
 * an ExitIntent through onIntent. The call id is read from sessionData (passedCallId for accept)
 * and the client uuid from agoraClientUuid, so these must hold values before a step runs.
 */
package to.valreza.android.ui.videoCalling

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.sync.Mutex
import to.valreza.android.ably.LiveCallChannel
import to.valreza.android.ably.OpenChannel
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.api.model.videoCall.LiveCallConfig
import to.valreza.android.api.model.videoCall.LiveCallResponse
import to.valreza.android.api.model.videoCall.request.LiveCallCancelRequestBody
import to.valreza.android.api.model.videoCall.request.LiveCallClientUuidRequestBody
import to.valreza.android.model.Profile
import to.valreza.android.repo.AblyRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.ui.delegate.faceFilter.CreateEnabledFilterKeysDelegate
import to.valreza.android.ui.model.videoCalling.BackgroundRunningEvent
import to.valreza.android.ui.model.videoCalling.CallState
import to.valreza.android.ui.model.videoCalling.ExitReason
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenIntent
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenUiState
import to.valreza.android.ui.model.videoCalling.VideoCallingUiEvent
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logOutcome

/**
 * The screen reads call data through the VideoCallingScreenUiState flows that this class
 * overrides; every collaborator, including the CoroutineScope and Mutex, comes in through the
 * injected constructor.
 */
@HiltViewModel
class VideoCallingViewModel @Inject constructor(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val callRepository: LiveCallRepository,
    private val enabledFilterKeysDelegate: CreateEnabledFilterKeysDelegate,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    private val valrezaRepository: ValrezaRepository,
    private val mutex: Mutex,
    private val ablyRepository: AblyRepository,
) : ViewModel(), VideoCallingScreenUiState {
    companion object {
        const val TAG = "VideoCallingViewModel"
    }

    override val agoraClientUuid: StateFlow<String>

    override val agoraToken: StateFlow<String>

    private var startRPC: Job? = null
    private var ablyChannel: LiveCallChannel? = null
    private var ablyChannel2: OpenChannel? = null

    private val filterKeys: StateFlow<List<String>>

    //// 핵심 플로우 ////
    private val uiEvents: Flow<VideoCallingUiEvent>

    /**
     * With DROP_OLDEST, a send never suspends: once the buffer is full, the oldest pending event
     * is discarded to make room for the new one.
     */
    private val backgroundRunningEvents =
        Channel<BackgroundRunningEvent>(
            capacity = Channel.BUFFERED, onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * receiveAsFlow hands each event to only one collector, so a second collector would split the
     * events rather than see all of them.
     */
    override val backgroundRunningEvent: Flow<BackgroundRunningEvent> =
        backgroundRunningEvents.receiveAsFlow()

    override val callState: StateFlow<CallState>

    override val callType: StateFlow<CallType>

    private val liveCallConfig: MutableStateFlow<LiveCallConfig>

    override val callerUid: StateFlow<String>

    override val calleeUid: StateFlow<String>

    private val myProfile: StateFlow<Profile>

    private val connectedTime2: MutableStateFlow<Long>

    override val connectedTime: StateFlow<Long>

    override val connectedTimeFormatted: StateFlow<String>

    private val answered: StateFlow<Boolean>

    private val speakerEnabled: StateFlow<Boolean>

    override val audioEnabled: StateFlow<Boolean>

    /**
     * Starts true; a successful per-minute charge sets it to false.
     */
    private var charging = AtomicBoolean(true)

    fun postAcceptLiveCall() = valrezaLaunch(viewModelScope) {
        // The !! reads sit inside runCatching, so a null passedCallId or agoraClientUuid becomes a
        // caught NullPointerException and takes the generic failure branch.
        runCatching {
            callRepository.postAcceptLiveCall(
                id = passedCallId.value!!, requestBody = LiveCallClientUuidRequestBody(clientUuid = agoraClientUuid.value!!)
            )
        }.onSuccess {
            dispatchLiveCallResponse(it)
            // callState becomes CONNECTING only after the response has been dispatched.
            mutableCallState.value = CallState.CONNECTING
        }.onFailure {
            when {
                it is ValrezaApiErrorException -> {
                    // Only this API error name maps to NO_HEART_TO_CHARGE; any other API error
                    // exits without reportError, while non-API failures are reported first.
                    if (it.apiError?.name == "InsufficientHeartsBalanceError") {
                        dispatchExit(ExitReason.NO_HEART_TO_CHARGE)
                    } else {
                        sendBackgroundRunningEvent(BackgroundRunningEvent.ExitEvent("postAcceptLiveCall fail"))
                    }
                }

                else -> {
                    reportError(it)
                    sendBackgroundRunningEvent(BackgroundRunningEvent.ExitEvent("postAcceptLiveCall fail"))
                }
            }
        }
    }

    fun postCallLiveCall() = valrezaLaunch(viewModelScope) {
        runCatching {
            callRepository.postCallLiveCall(
                id = sessionData.value!!.callId
            )
        }.onSuccess {
            // A ring in the response is dispatched before the response itself; a null ring is
            // skipped.
            it.ring?.let { ring -> dispatchRing(ring) }
            dispatchLiveCallResponse(it)
        }.onFailure {
            reportError(it)
            // Unlike the other steps, a failure here exits through onIntent with
            // EXPLICITLY_CANCELLED instead of a background exit event.
            onIntent(VideoCallingScreenIntent.ExitIntent(ExitReason.EXPLICITLY_CANCELLED))
        }
    }

    /**
     * Runs in the injected coroutineScope, not viewModelScope, and returns the Deferred, so a
     * failure, including a null sessionData or uuid, is thrown to whoever awaits it.
     */
    fun postCancelLiveCallAsync(exitReason: ExitReason): Deferred<LiveCallResponse> = coroutineScope.async {
        callRepository.postCancelLiveCall(
            id = sessionData.value!!.callId, requestBody = LiveCallCancelRequestBody(
                reason = exitReason.getCancelReason(), clientUuid = agoraClientUuid.value!!
            )
        )
    }


    fun postConnectLiveCall() = valrezaLaunch(viewModelScope) {
        runCatching {
            callRepository.postConnectLiveCall(
                id = sessionData.value!!.callId, requestBody = liveCallClientUuidRequestBody
            )
        }.onSuccess {
            dispatchLiveCallResponse(it)
            // callState becomes CONNECTED only after the server accepts the connect request.
            mutableCallState.value = CallState.CONNECTED
        }.onFailure {
            reportError(it)
            sendBackgroundRunningEvent(BackgroundRunningEvent.ExitEvent("postConnectLiveCall fail"))
        }
    }


    fun postChargePerMinuteLiveCall() = valrezaLaunch(viewModelScope) {
        runCatching {
            callRepository.postChargePerMinuteLiveCall(
                id = sessionData.value!!.callId, requestBody = liveCallClientUuidRequestBody
            )
        }.onSuccess {
            dispatchLiveCallResponse(it)
            charging.set(false)
        }.onFailure {

            // Exit only once a full charge interval has passed since the call connected
            when {
                // Example: connectedTime 1,000,000 and now 1,050,000 give 50,000; with an interval
                // of 60,000 the call stays up and the failure is only logged, while at 1,060,000
                // it exits. A null sessionData makes the threshold 0, so any non-negative
                // difference exits.
                SystemClock.elapsedRealtime() - connectedTime.value >= (sessionData.value?.timeIntervalToCharge ?: 0)
                -> {
                    onIntent(VideoCallingScreenIntent.ExitIntent(ExitReason.CHARGE_FAILED))
                }
            }
        }.logOutcome()
    }
}
