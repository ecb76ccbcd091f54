/*
 * Holds the state of one video call as read-only StateFlows backed by private mutable flows, and
 * drives the call through its states. observeCallState maps each CallState value to a handler, and
 * the handlers set up Agora, subscribe to presence, record the connect time, start media logging
 * or push events into backgroundRunningChannel. mediateSession decides whether an incoming
 * SessionData starts, replaces or updates the current session, or is a different one. Flows
 * launched here run in viewModelScope, so they stop when the view model is cleared.
 */
package to.valreza.android.ui.videoCalling

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.agora.rtc2.IRtcEngineEventHandler.RemoteAudioStats
import io.agora.rtc2.IRtcEngineEventHandler.RemoteVideoStats
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import logging.AppLogger as Logger
import to.valreza.android.ably.LiveCallAblyPresenceMessage
import to.valreza.android.ably.LiveCallChannel
import to.valreza.android.ably.LiveCallSessionMessage
import to.valreza.android.ably.OpenChannel
import to.valreza.android.api.model.videoCall.SessionData
import to.valreza.android.db.KeyValueDao
import to.valreza.android.repo.AblyRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.ui.delegate.faceFilter.CreateEnabledFilterKeysDelegate
import to.valreza.android.ui.delegate.faceFilter.CreateFilterPanelStateDelegate
import to.valreza.android.ui.model.faceFilter.FilterPanelState
import to.valreza.android.ui.model.videoCalling.BackgroundRunningEvent
import to.valreza.android.ui.model.videoCalling.CallState
import to.valreza.android.ui.model.videoCalling.LiveCallPrepareState
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenUiState
import to.valreza.android.utils.logResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Each public StateFlow required by VideoCallingScreenUiState is the read-only view of a private
 * MutableStateFlow, so only this class can change call, session and notice state.
 */
@HiltViewModel
class VideoCallingViewModel @Inject constructor(
	private val application: Application,
	private val savedStateHandle: SavedStateHandle,
	private val liveCallRepository: LiveCallRepository,
	private val createFilterPanelState: CreateFilterPanelStateDelegate,
	private val createEnabledFilterKeys: CreateEnabledFilterKeysDelegate,
	private val dispatcher: CoroutineDispatcher,
	private val scope: CoroutineScope,
	private val categories: StateFlow<List<String>>,
	private val valrezaRepository: ValrezaRepository,
	private val keyValueDao: KeyValueDao,
	private val jobMutex: Mutex,
	private val ablyRepository: AblyRepository,
	private val backgroundRunningChannel: Channel<BackgroundRunningEvent>,
) : ViewModel(), VideoCallingScreenUiState {

    companion object

    private var job: Job? = null

    var isSetUp = false

    private var pendingJob: Job? = null

    private var liveCallChannel: LiveCallChannel? = null
    private var opsChannel: OpenChannel? = null

    private val backgroundRunningEvents: Flow<BackgroundRunningEvent> = backgroundRunningChannel.receiveAsFlow()

    /**
     * Every call begins in INITIATING; the handlers in observeCallState react to later values.
     */
    private val mutableCallState: MutableStateFlow<CallState> = MutableStateFlow(CallState.INITIATING)
    override val networkState: StateFlow<Int> = MutableStateFlow(0)

    private val mutableSessionData: MutableStateFlow<SessionData?> =
        MutableStateFlow(null)
    override val sessionData: StateFlow<SessionData?> = mutableSessionData.asStateFlow()

    private val mutableTotalUnseenNotices: MutableStateFlow<String?> = MutableStateFlow(null)
    override val totalUnseenNotices: StateFlow<String?> = mutableTotalUnseenNotices.asStateFlow()
    private val statusText: StateFlow<String?> = MutableStateFlow(null)

    private val mutableSessionMessage: MutableStateFlow<LiveCallSessionMessage?> = MutableStateFlow(null)
    private val sessionMessage: StateFlow<LiveCallSessionMessage?> = mutableSessionMessage.asStateFlow()

    private val mutableLiveCallCurrentState: MutableStateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState?> =
        MutableStateFlow(null)
    private val liveCallCurrentState: StateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState?> =
        mutableLiveCallCurrentState.asStateFlow()

    /**
     * Stays 0 until onConnected stores SystemClock.elapsedRealtime(), which counts from boot and
     * so is unaffected by changes to the wall clock.
     */
    private val mutableCallStartedAt: MutableStateFlow<Long> = MutableStateFlow(0L)
    private val callStartedAt: StateFlow<Long> =
        mutableCallStartedAt.asStateFlow()

    private val mutableEnabledAccountInfo = MutableStateFlow(false)
    private val titleText: StateFlow<String?> = MutableStateFlow(null)
    override val enabledAccountInfo: StateFlow<Boolean?> = mutableEnabledAccountInfo.asStateFlow()
    private val mutableCanShowVideo: MutableStateFlow<Map<Int, Boolean>> = MutableStateFlow(emptyMap())
    override val selectedChipIndex: StateFlow<Int> = MutableStateFlow(0)
    override val isReportState: StateFlow<Boolean> = MutableStateFlow(false)
    override val finishedCountDownEvent: StateFlow<Boolean?> = MutableStateFlow(false)
    private val subtitleText: StateFlow<String?> = MutableStateFlow(null)

    // agora
    private val mutableRemoteVideoStats =
        MutableStateFlow(RemoteVideoStats().apply {
            uid = -1
        })
    private val mutableRemoteAudioStats =
        MutableStateFlow(RemoteAudioStats().apply {
            uid = -1
        })

    private val filterPanelState: FilterPanelState = FilterPanelState()
    private val liveCallPrepareState: LiveCallPrepareState = LiveCallPrepareState()

    private val retryCounts: ConcurrentHashMap<Int, Int> = ConcurrentHashMap()

    private var isClosing: AtomicBoolean = AtomicBoolean(false)

    /**
     * Starts two loops, each with an interval argument of 5. Video stats are logged only on ticks
     * where the call is CONNECTED, while audio stats are logged on every tick. Both loops run on
     * the injected dispatcher and end when viewModelScope is cancelled.
     */
    private fun logMediaStatus() {
        emitEveryInterval(5L)
            .filter { callState.value == CallState.CONNECTED }
            .onEach {
                Logger.tag("RemoteVideoStatus").log(mutableRemoteVideoStats.value.toPrettyJson())
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        emitEveryInterval(5L)
            .onEach {
                Logger.tag("RemoteAudioStatus").log(mutableRemoteAudioStats.value.toPrettyJson())
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    /**
     * The first session goes straight to startSession. After that, the check runs in a coroutine,
     * and runCatching captures any exception so that logResult can log it instead of crashing the
     * scope.
     */
    fun mediateSession(sessionData: SessionData) {
        // A null value means no session has been set yet.
        if (this.sessionData.value == null) {
            startSession(sessionData)
            return
        }
        viewModelScope.launch {
            kotlin.runCatching {
                withContext(dispatcher) {
                    // Before the call connects, the new data replaces the old outright and is
                    // treated as the same session.
                    if (callState.value != CallState.CONNECTED) {
                        mutableSessionData.value = sessionData
                        true
                    } else {
                        // A missing or non-numeric uid becomes -1. Current "42" and new "42" give
                        // the same session, while "42" and "43" do not. Two sessions that both
                        // lack a numeric uid also compare as equal (-1 == -1).
                        val currentUid = this@VideoCallingViewModel.sessionData.value?.rtmToken?.uid?.toIntOrNull() ?: -1
                        val newUid = sessionData.rtmToken?.uid?.toIntOrNull() ?: -1
                        if (currentUid == newUid) {
                            // Only an absent imageUrl is filled in from the new data. All other
                            // current fields are kept while connected.
                            if (this@VideoCallingViewModel.sessionData.value?.imageUrl == null) {
                                mutableSessionData.update {
                                    it?.copy(
                                        imageUrl = sessionData.imageUrl
                                    )
                                }
                            }
                            true
                        } else {
                            false
                        }
                    }
                }
            }.onSuccess { isSameSession ->
                if (isSameSession) {
                    updateSessionData(sessionData)
                    onSessionUpdated(sessionData)
                } else {
                    withContext(dispatcher) {
                        sessionData.withOpenedAt()
                    }
                }
            }.logResult()
        }
    }

    private fun observeCallState() {
        // Each value of callState is routed to its handler in order of arrival. States that have
        // no branch are ignored until a listed state arrives.
        callState
            .onEach {
                when (it) {
                    CallState.INITIATING -> onInitiating()
                    CallState.PERMISSION_GRANTED -> onPermissionGranted()
                    CallState.INITIATED -> onInitiated()
                    CallState.CONFIGURE -> onConfigure()
                    CallState.SENDING -> onSending()
                    CallState.RECEIVING -> onReceiving()
                    CallState.CONNECTING -> onConnecting()
                    CallState.CONNECTED -> onConnected()
                    CallState.CLOSED -> onClosed()
                    else -> Unit // do nothing and wait
                }
            }
            .launchIn(viewModelScope)
    }

    private fun onClosed() {
    }

    /**
     * The connect time is stored before the timer and listeners start, so anything they read from
     * callStartedAt already holds this call's start.
     */
    private fun onConnected() {
        // call started time, taken when the call is connected
        mutableCallStartedAt.value = SystemClock.elapsedRealtime()
        startCallTimer()
        // Runs on every transition into CONNECTED, and each run launches another pair of logging
        // loops.
        logMediaStatus()
        startListening()
        sendBackgroundRunningEvent(BackgroundRunningEvent.ConnectedEvent)
    }

    /**
     * Tells the background side that the channel is being joined.
     */
    private fun onConnecting() {
        sendBackgroundRunningEvent(BackgroundRunningEvent.ChannelJoinEvent)
    }

    private fun onInitiated() {
    }

    private fun onInitiating() {
    }

    private fun onReceiving() {
        // A null hasAccepted counts as not accepted, so the accept intent is sent only when it is
        // exactly true.
        if (hasAccepted.value == true) {
            sendReceivingAcceptIntent()
        }
    }

    private fun onSending() {
        // Presence on the ops channel is subscribed only when this side is sending the call.
        subscribeOpsChannelPresence()
    }

    /**
     * Agora is set up first. Then one collector waits for the first non-null otherProfile and
     * finishes after it, because take(1) ends the flow.
     */
    private fun onConfigure() {
        setupAgora()
        otherProfile
            .filterNotNull()
            .onEach { }
            .take(1)
            .launchIn(viewModelScope)
    }

    /**
     * Forwards the permission grant as an event to the background side through
     * backgroundRunningChannel.
     */
    private fun onPermissionGranted() {
        sendBackgroundRunningEvent(BackgroundRunningEvent.PermissionGrantedEvent)
    }
}
