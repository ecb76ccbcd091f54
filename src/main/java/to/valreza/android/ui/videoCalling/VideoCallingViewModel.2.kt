/*
 * Holds the observable state of a voice or video call screen as a Hilt view model: many
 * StateFlows, most with a private mutable holder and a public read-only twin made by asStateFlow,
 * plus two channels for one-off events. Repository and delegate flows for the coin balance and
 * enabled filter keys are turned into hot StateFlows that run only while collected. Some are
 * shared in viewModelScope and others in the injected coroutineScope, so they have different
 * lifetimes. Call-session handles such as jobs, Ably channels, the mutex and the atomic flag sit
 * beside the flows.
 */
package to.valreza.android.ui.videoCalling

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.agora.rtc2.IRtcEngineEventHandler
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import to.valreza.android.ably.LiveCallAblyPresenceMessage
import to.valreza.android.ably.LiveCallChannel
import to.valreza.android.ably.LiveCallSessionMessage
import to.valreza.android.ably.OpenChannel
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.api.model.videoCall.LiveCallConfig
import to.valreza.android.api.model.videoCall.LiveCallState
import to.valreza.android.api.model.videoCall.SessionData
import to.valreza.android.api.model.videoCall.request.LiveCallRequest
import to.valreza.android.db.KeyValueDao
import to.valreza.android.model.Profile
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
import to.valreza.android.ui.model.videoCalling.VideoCallingUiEvent

/**
 * The CoroutineScope is injected separately from viewModelScope. Flows shared in it live as long
 * as that scope does, not until this view model is cleared.
 */
@HiltViewModel
class VideoCallingViewModel(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val callRepository: LiveCallRepository,
    private val filterPanelStateDelegate: CreateFilterPanelStateDelegate,
    private val enabledFilterKeysDelegate: CreateEnabledFilterKeysDelegate,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    valrezaRepository: ValrezaRepository,
    keyValueDao: KeyValueDao,
    ablyRepository: AblyRepository
) : ViewModel(), VideoCallingScreenUiState {

    companion object {
        const val TAG = "VideoCallingViewModel"
    }

    /**
     * Handles to running coroutines, kept so they can be cancelled or replaced later. A null value
     * means no job is held.
     */
    private var cameraPresenceJob: Job? = null
    private var connectJob: Job? = null
    private var observeJob: Job? = null
    /**
     * A plain Boolean with no atomic or volatile guard, unlike charging below.
     */
    private var callStarted: Boolean = false

    /**
     * Ably channel handles start out null and stay null until assigned, so readers must handle the
     * null case.
     */
    private var ablyChannel: LiveCallChannel? = null
    private var ablyChannel2: OpenChannel? = null

    /**
     * The delegate's flow is collected on ioDispatcher through flowOn. WhileSubscribed(5_000)
     * starts it on the first subscriber and cancels it five seconds after the last one leaves, so
     * a quick resubscribe does not restart it. Readers see an empty list until the first emission.
     */
    private val filterKeys: StateFlow<List<String>> = enabledFilterKeysDelegate.enabledKeys()
        .flowOn(ioDispatcher)
        .stateIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(5_000),
            emptyList()
        )
    /**
     * These reassign constructor parameters to private properties, which is equivalent to
     * declaring them as private val in the constructor.
     */
    private val valrezaRepository = valrezaRepository
    private val keyValueDao = keyValueDao
    /**
     * The kotlinx Mutex is a suspending lock and is not reentrant. A coroutine that already holds
     * it and calls lock again suspends forever.
     */
    private val mutex = Mutex()
    private val ablyRepository = ablyRepository
    /**
     * Only coinGravityAnime is kept from each asset-info emission. It is shared in viewModelScope,
     * so it stops when the view model is cleared. Until the first emission it reads 0, which
     * cannot be told apart from a real zero balance.
     */
    private val coinBalance2 = valrezaRepository.assetInfo()
        .map { assetInfo ->
            assetInfo.coinGravityAnime
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            0
        )
    /**
     * A BUFFERED channel holds up to its default capacity, 64. Once full, send suspends.
     * receiveAsFlow hands each event to exactly one collector, so two collectors would split the
     * events between them.
     */
    private val uiEventChannel = Channel<VideoCallingUiEvent>(Channel.BUFFERED)
    val uiEvents: Flow<VideoCallingUiEvent> = uiEventChannel.receiveAsFlow()
    /**
     * A CONFLATED channel keeps only the newest event. An unread event is overwritten by a later
     * one, and send never suspends.
     */
    private val backgroundRunningEvents =
        Channel<BackgroundRunningEvent>(Channel.CONFLATED)
    val backgroundRunningEvents2: Flow<BackgroundRunningEvent> =
        backgroundRunningEvents.receiveAsFlow()
    // 통화 상태
    private val mutableCallState2 = MutableStateFlow<CallState>(CallState.Idle)
    /**
     * This re-shares a StateFlow that already holds a value, in coroutineScope with an Idle start.
     * Collectors see only the latest state, and a state equal to the current one is not
     * re-emitted.
     */
    val callState2: StateFlow<CallState> =
        mutableCallState2
            .stateIn(
                coroutineScope,
                SharingStarted.WhileSubscribed(5_000),
                CallState.Idle
            )
    private val liveCallRequest: StateFlow<LiveCallRequest?> = MutableStateFlow(null)
    private val cameraEnabledState = MutableStateFlow(true)
    /**
     * The call type defaults to the private audio type until it is set.
     */
    private val callType = MutableStateFlow(CallType.PVT_AUDIO)
    val callTypeState: StateFlow<CallType> = callType.asStateFlow()
    private val mutableLiveCallState = MutableStateFlow<LiveCallState?>(null)
    private val initialLiveCallConfig = MutableStateFlow<LiveCallConfig?>(null)
    private val mutableLiveCallConfig = MutableStateFlow<LiveCallConfig?>(null)
    val liveCallConfig: StateFlow<LiveCallConfig?> = mutableLiveCallConfig.asStateFlow()
    private val isLocalVideoReady: StateFlow<Boolean> = MutableStateFlow(false)
    /**
     * The fee starts at 1, not 0.
     */
    private val fee = MutableStateFlow(1)
    val feeState: StateFlow<Int> = fee.asStateFlow()
    private val heartsSendCount: StateFlow<Int> = MutableStateFlow(0)
    private val isFinished: StateFlow<Boolean> = MutableStateFlow(false)
    private val fullScreenCelebProfileImage: StateFlow<String?> = MutableStateFlow(null)
    private val remoteAudioStats = MutableStateFlow<IRtcEngineEventHandler.RemoteAudioStats?>(null)
    /**
     * Elapsed time is counted in whole seconds as a Long.
     */
    private val elapsedSeconds = MutableStateFlow(0L)
    val elapsedSecondsState: StateFlow<Long> = elapsedSeconds.asStateFlow()
    private val token = MutableStateFlow<String?>(null)
    val tokenState: StateFlow<String?> = token.asStateFlow()

    val channelName: StateFlow<String?> = MutableStateFlow(null)
    val sessionId: StateFlow<String?> = MutableStateFlow(null)
    val peerNickname: StateFlow<String?> = MutableStateFlow(null)
    val myProfile: StateFlow<Profile?> = MutableStateFlow(null)
    val peerProfile: StateFlow<Profile?> = MutableStateFlow(null)
    val isRemoteVideoReady: StateFlow<Boolean> = MutableStateFlow(false)
    private val mutableSessionData = MutableStateFlow<SessionData?>(null)
    val sessionData: StateFlow<SessionData?> = mutableSessionData.asStateFlow()
    val ablyChannelName: StateFlow<String?> = MutableStateFlow(null)
    private val mutableSessionMessage = MutableStateFlow<LiveCallSessionMessage?>(null)
    val sessionMessage: StateFlow<LiveCallSessionMessage?> = mutableSessionMessage.asStateFlow()
    private val mutableLocalCurrentState =
        MutableStateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState?>(null)
    val localCurrentState: StateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState?> =
        mutableLocalCurrentState.asStateFlow()
    private val mutableRemoteCurrentState =
        MutableStateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState?>(null)
    val remoteCurrentState: StateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState?> =
        mutableRemoteCurrentState.asStateFlow()
    private val isReconnecting = MutableStateFlow(false)
    val elapsedTimeText: StateFlow<String?> = MutableStateFlow(null)
    private val mutableMicEnabled = MutableStateFlow(false)
    val micEnabled: StateFlow<Boolean> = mutableMicEnabled.asStateFlow()
    private val mutableSpeakerEnabled = MutableStateFlow(false)
    val speakerEnabled: StateFlow<Boolean> = mutableSpeakerEnabled.asStateFlow()
    private val mutableFrontCamera = MutableStateFlow(false)
    val frontCamera: StateFlow<Boolean> = mutableFrontCamera.asStateFlow()
    private val mutableFilterPanelVisible = MutableStateFlow(false)
    val filterPanelVisible: StateFlow<Boolean> = mutableFilterPanelVisible.asStateFlow()
    private val mutableChatVisible = MutableStateFlow(false)
    val chatVisible: StateFlow<Boolean> = mutableChatVisible.asStateFlow()
    private val isRemoteCameraEnabled = MutableStateFlow(false)
    private val isRemoteMicEnabled = MutableStateFlow(false)
    private val mutableControlsVisible = MutableStateFlow(false)
    val controlsVisible: StateFlow<Boolean> = mutableControlsVisible.asStateFlow()
    val isLowBalance: StateFlow<Boolean> = MutableStateFlow(false)
    val toastMessage: StateFlow<String?> = MutableStateFlow(null)
    val showEndDialog: StateFlow<Boolean> = MutableStateFlow(false)
    val showChargeDialog: StateFlow<Boolean> = MutableStateFlow(false)
    val showPermissionDialog: StateFlow<Boolean> = MutableStateFlow(false)
    private val mutableShowReportDialog = MutableStateFlow(false)
    val showReportDialog: StateFlow<Boolean> = mutableShowReportDialog.asStateFlow()
    val isConnecting: StateFlow<Boolean> = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = MutableStateFlow(false)
    val isCeleb: StateFlow<Boolean> = MutableStateFlow(false)
    val isBlocked: StateFlow<Boolean> = MutableStateFlow(false)
    val isNetworkPoor: StateFlow<Boolean> = MutableStateFlow(false)
    val isRemoteNetworkPoor: StateFlow<Boolean> = MutableStateFlow(false)
    val remoteNickname: StateFlow<String?> = MutableStateFlow(null)
    val remoteProfileImage: StateFlow<String?> = MutableStateFlow(null)
    val backgroundImage: StateFlow<String?> = MutableStateFlow(null)
    /**
     * This exposes the same mutable flow as callState2, typed only as Flow. It is not shared
     * through stateIn, so it keeps no subscription timeout.
     */
    val callStateEvents: Flow<CallState> = mutableCallState2
    private val mutableInPictureInPicture = MutableStateFlow(false)
    val isInPictureInPicture: StateFlow<Boolean> = mutableInPictureInPicture.asStateFlow()
    private val mutableBackgroundRunning = MutableStateFlow(false)
    val isBackgroundRunning: StateFlow<Boolean> = mutableBackgroundRunning.asStateFlow()
    /**
     * The map is keyed by Int, the same type as remoteUid. Updates must replace the whole map, and
     * a map equal to the current one does not notify collectors. For example, assigning mapOf(7 to
     * true) twice emits only once.
     */
    private val mutableRemoteVideoMuted = MutableStateFlow<Map<Int, Boolean>>(emptyMap())
    val remoteVideoMuted: StateFlow<Map<Int, Boolean>> = mutableRemoteVideoMuted.asStateFlow()
    /**
     * The uid starts at 0.
     */
    val remoteUid: StateFlow<Int> = MutableStateFlow(0)
    val isAudioOnly: StateFlow<Boolean> = MutableStateFlow(false)
    val isBeautyEnabled: StateFlow<Boolean> = MutableStateFlow(false)
    val errorMessage: StateFlow<String?> = MutableStateFlow(null)
    private val remoteVideoStats = MutableStateFlow<IRtcEngineEventHandler.RemoteVideoStats?>(null)

    /**
     * The filter panel state is fetched once at construction and then kept for the view model's
     * whole life.
     */
    val filterPanelState: FilterPanelState = filterPanelStateDelegate.getFilterPanel()

    /**
     * Each view model builds its own LiveCallPrepareState.
     */
    private val liveCallPrepareState = LiveCallPrepareState()

    /**
     * ConcurrentHashMap allows reads and writes from several threads without an outer lock. It
     * rejects null keys and values.
     */
    private val pendingEvents = ConcurrentHashMap<Int, Int>()
    /**
     * AtomicBoolean supports compareAndSet(false, true), so only one of several racing callers can
     * switch the flag on.
     */
    private var charging = AtomicBoolean(false)
}
