/*
 * Holds the whole state of a one-to-one live call screen. Navigation arguments read from
 * SavedStateHandle (callType, callId, fee, initiator, calleeUid, hasAccepted) and values from
 * repository singletons feed a web of StateFlows that the screen reads. Writable state sits in
 * private MutableStateFlows, each exposed as a read-only StateFlow. Derived flows turn callState,
 * callType, sessionData, the profiles and the two presence states into the booleans and strings
 * that drive visibility and text. Eagerly shared flows start as soon as the view model is built,
 * while WhileSubscribed ones run only while the screen collects them. One-shot events travel
 * through two Channels instead, so each event is delivered once rather than replayed.
 *
 * Private helpers for a date comparison and periodic ticking, plus a Gson pretty-print extension
 * callable on any value, null included.
 */
package to.valreza.android.ui.videoCalling

import kotlinx.coroutines.delay
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import to.valreza.android.R
import to.valreza.android.ably.LiveCallAblyPresenceMessage
import to.valreza.android.ably.LiveCallChannel
import to.valreza.android.ably.OpenChannel
import to.valreza.android.ably.LiveCallSessionMessage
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
import to.valreza.android.ui.model.component.CustomToast
import to.valreza.android.ui.model.faceFilter.FilterPanelEvent
import to.valreza.android.ui.model.videoCalling.BackgroundRunningEvent
import to.valreza.android.ui.model.videoCalling.CallState
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenUiState
import to.valreza.android.ui.model.videoCalling.VideoCallingUiEvent
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import app.di.factory.ApplicationScope
import io.agora.rtc2.IRtcEngineEventHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import to.valreza.android.repo.UploadRepository
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.valrezaLaunchWithDefaults
import to.valreza.android.utils.logResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.videoCall.LiveCallResponse
import to.valreza.android.ui.model.videoCalling.ExitReason
import to.valreza.android.utils.launchSwallowException
import to.valreza.android.utils.launchSwallowExceptionOn
import to.valreza.android.utils.logThrowable
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import to.valreza.android.api.model.videoCall.Ring
import to.valreza.android.api.model.videoCall.StateType
import to.valreza.android.utils.valrezaLaunch
import android.os.SystemClock
import io.agora.rtc2.IRtcEngineEventHandler.RemoteAudioStats
import io.agora.rtc2.IRtcEngineEventHandler.RemoteVideoStats
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.receiveAsFlow
import to.valreza.android.api.model.videoCall.request.LiveCallCancelRequestBody
import to.valreza.android.api.model.videoCall.request.LiveCallClientUuidRequestBody
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenIntent
import to.valreza.android.utils.logOutcome
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import to.valreza.android.utils.valrezaLaunchWithStart
import timber.log.Timber
import io.sentry.SentryLevel
import io.sentry.Sentry
import io.sentry.SentryEvent
import java.io.File
import java.util.UUID
import to.valreza.android.api.model.videoCall.request.LiveCallReportRequest
import analytics.AnalyticsTracker
import to.valreza.android.model.KeyValue
import to.valreza.android.ui.model.faceFilter.FilterPanelSideEffect
import to.valreza.android.utils.JsonUtils
import app.wellador.CallEventTracker
import to.valreza.android.api.model.videoCall.request.LiveFinishRequestBody
import to.valreza.android.api.model.videoCall.request.LiveCallSendHeartsRequestBody
import to.valreza.android.api.model.videoCall.request.LiveCallNoticeUpdateRequestBody
import kotlinx.coroutines.flow.drop
import org.threeten.bp.Instant
import to.valreza.android.ui.model.faceFilter.FilterPanelState
import to.valreza.android.ui.model.videoCalling.LiveCallPrepareState
import kotlinx.coroutines.flow.distinctUntilChanged
import logging.AppLogger
import to.valreza.android.api.model.videoCall.State
import to.valreza.android.ui.billing.chargeDialog.ChargeDialogLaunchSourceType
import to.valreza.android.ui.component.customToastChannel
import to.valreza.android.ui.model.component.CustomToastBtn
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.flow
import org.threeten.bp.LocalDate

private fun isBeforeCutoffDate(): Boolean {

  val cutoffDate = LocalDate.of(2024, 6, 1)

  val currentDate = LocalDate.now()


  return currentDate.isBefore(cutoffDate)
}

/**
 * Emits at once, then again every intervalSec seconds with no end, so a collector stops only by
 * cancelling.
 */
private fun onRepeatEveryInterval(intervalSec: Long) = flow {
  emit(Unit)
  while (true) {
    delay(intervalSec * 1000)
    emit(Unit)
  }
}

internal fun Any?.toPrettyJson(): String =
  GsonBuilder().setPrettyPrinting().create().toJson(this)


/**
 * Hilt supplies the constructor arguments. The class also serves as the VideoCallingScreenUiState
 * the screen binds to.
 */
@HiltViewModel
class VideoCallingViewModel @Inject constructor(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    private val liveCallRepository: LiveCallRepository,
    private val createFilterPanelStateDelegate: CreateFilterPanelStateDelegate,
    private val createEnabledFilterKeysDelegate: CreateEnabledFilterKeysDelegate,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @ApplicationScope private val applicationScope: CoroutineScope,
) : ViewModel(), VideoCallingScreenUiState {

    /**
     * Both channel references start as null, so every use must handle the case where no channel is
     * open.
     */
    private var openChannel: OpenChannel? = null

    private var liveCallChannel: LiveCallChannel? = null

    /**
     * Started eagerly, so the list is held from construction. It starts empty, which means no
     * filter key counts as enabled until the delegate emits.
     */
    val isFaceFilterEntitlementGrantedStateFlow: StateFlow<List<String>> =
        createEnabledFilterKeysDelegate.enabledFilterKeysFlow().stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            listOf()
        )

    /**
     * Taken from the repository singleton rather than injected. The wallet, token, local user id
     * and keyValueDao below come from the same accessor.
     */
    private val myAccountRepository: ValrezaRepository = ValrezaRepository.requireInstance()

    private val keyValueDao: KeyValueDao =
        ValrezaRepository.requireInstance().db.keyValueDao()

    /**
     * A kotlinx Mutex is not reentrant. A coroutine that already holds it and calls lock again
     * suspends forever, so nested critical sections must not both lock it.
     */
    private val reentrantLock: Mutex = Mutex()

    private val ablyRepository = AblyRepository.getInstance()

    private val coroutineScope = CoroutineScope(ioDispatcher)

    /**
     * Other names the call logic below uses for the constructor's values and the repository
     * singleton; each reads the same value.
     */
    private val application: Application get() = app
    internal val callRepository: LiveCallRepository get() = liveCallRepository
    private val enabledFilterKeysDelegate: CreateEnabledFilterKeysDelegate get() = createEnabledFilterKeysDelegate
    private val mainDispatcher: CoroutineDispatcher get() = defaultDispatcher
    private val dispatcher: CoroutineDispatcher get() = defaultDispatcher
    private val valrezaRepository: ValrezaRepository get() = myAccountRepository
    private val coinBalance: StateFlow<Int> get() = heartsInWallet

    /**
     * The LiveData is mapped before asFlow, so a null wallet balance becomes 0. Until the first
     * wallet value arrives the flow also reads 0, so an empty wallet and a not-yet-loaded one look
     * the same.
     */
    val heartsInWallet: StateFlow<Int> = ValrezaRepository.requireInstance()
        .getWalletLiveData()
        .map { walletBalance -> walletBalance?.hearts ?: 0 }
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * This is a rendezvous Channel, so sending suspends until a receiver takes the event. shareIn
     * drains it eagerly from construction with no replay, so events sent while the screen is not
     * collecting are lost.
     */
    private val uiEventChannel = Channel<VideoCallingUiEvent>()

    val uiEventFlow: Flow<VideoCallingUiEvent> =
        uiEventChannel.receiveAsFlow().shareIn(viewModelScope, SharingStarted.Eagerly)

    /**
     * receiveAsFlow is not shared here, so each event goes to exactly one collector. With several
     * collectors, events are split between them. A send suspends until some collector takes the
     * event.
     */
    private val backgroundRunningEventChannel = Channel<BackgroundRunningEvent>()

    val backgroundRunningEventFlow = backgroundRunningEventChannel.receiveAsFlow()

    /**
     * Every call starts in INITIATING, whichever side this client is on.
     */
    private val _callStateStateFlow: MutableStateFlow<CallState> =
        MutableStateFlow(CallState.INITIATING)

    override val callState: MutableStateFlow<CallState> = _callStateStateFlow

    private val _liveCallRequestStateFlow: MutableStateFlow<LiveCallRequest?> =
        MutableStateFlow(null)

    private val _getReceivingRequestAcceptedCallback: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    /**
     * Seeded from the "callType" navigation argument. VIDEO is used when the argument is absent.
     */
    private val _callTypeStateFlow: MutableStateFlow<CallType> =
        MutableStateFlow(savedStateHandle["callType"] ?: CallType.VIDEO)

    override val callType: MutableStateFlow<CallType> = _callTypeStateFlow

    private val _otherEndUiState: MutableStateFlow<LiveCallState?> = MutableStateFlow(null)

    private val _localLiveCallConfig: MutableStateFlow<LiveCallConfig?> =
        MutableStateFlow(null)

    private val _hostLiveCallConfig: MutableStateFlow<LiveCallConfig?> =
        MutableStateFlow(null)

    /**
     * flatMapLatest cancels a pending config fetch when callType changes, so only the latest
     * type's config arrives. WhileSubscribed(0) stops the upstream as soon as the last collector
     * leaves and fetches again on the next subscription. The last value is kept in between.
     */
    val liveCallConfigFlow: StateFlow<LiveCallConfig?> =
        callType.flatMapLatest { callType ->
            flow { emit(liveCallRepository.fetchLiveCallConfig(callType)) }
        }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), null)

    /**
     * getStateFlow follows the saved-state key, so the value survives process recreation. It reads
     * null until the key is set.
     */
    val callIdStateFlow: StateFlow<String?> =
        savedStateHandle.getStateFlow("callId", null)

    val feeStateFlow: StateFlow<Int?> = savedStateHandle.getStateFlow("fee", null)

    private val _sessionTimeoutLockStateFlow: MutableStateFlow<Int?> = MutableStateFlow(null)

    val sessionTimeoutLockStateFlow: StateFlow<Int?> = _sessionTimeoutLockStateFlow

    /**
     * When no user id is stored, a non-blank placeholder is used instead, and it passes the
     * isNotBlank filters below. For example, with no stored id it is compared against callerUid,
     * whose own default differs, so isHost comes out false.
     */
    override val localUserId: StateFlow<String> = MutableStateFlow(
        ValrezaRepository.requireInstance().getLocalUserId() ?: "local user id not defined"
    )

    /**
     * These defaults are also non-blank. If both ids are missing, the blank filters below let them
     * through.
     */
    override val callerUid: StateFlow<String> =
        savedStateHandle.getStateFlow("initiator", "host user id not defined")

    override val calleeUid: StateFlow<String> =
        savedStateHandle.getStateFlow("calleeUid", "callee user id not defined")

    /**
     * @description true if this client initiates call, otherwise false
     */
    override val isHost: StateFlow<Boolean> = combine(
        localUserId.filter { it.isNotBlank() },
        callerUid.filter { it.isNotBlank() }
    ) { myUid, callerId ->
        myUid == callerId
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Looks up the profile for each non-blank local id. A null result is kept as null and sends no
     * exit event. If the lookup throws, the error is reported, an ExitEvent goes to the background
     * channel, and the flow ends, so the state keeps its last value.
     */
    override val myProfile: StateFlow<Profile?> = localUserId.filter { it.isNotBlank() }.map {
        myAccountRepository.getProfileOrNull(it)
    }.catch { bit ->
        handleError(bit)
        sendBackgroundRunningEvent(
            BackgroundRunningEvent.ExitEvent(
                callSite = "myProfileLoading fail"
            )
        )
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Picks the other party's id: the callee when this client is the host, otherwise the caller.
     * isHost starts out false, so the first lookup can use callerUid before isHost turns true and
     * switches it. For example, with caller "a", callee "b" and local "a", the lookups go "a" then
     * "b".
     */
    override val otherProfile: StateFlow<Profile?> = combine(
        calleeUid, callerUid, isHost
    ) { calleeId, callerId, isHostUser ->
        if (isHostUser) calleeId else callerId
    }.filter { it.isNotBlank() }.map {
        myAccountRepository.getProfileOrNull(it)
    }.catch { bit ->
        handleError(bit)
        sendBackgroundRunningEvent(
            BackgroundRunningEvent.ExitEvent(
                callSite = "otherProfile fail"
            )
        )
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Null LiveData values are dropped. The map then only turns the non-null Boolean into a plain
     * Boolean, and false is shown until the first value arrives.
     */
    val hasWalletStateFlow: StateFlow<Boolean> =
        myAccountRepository.getHasWalletLive()
            .asFlow().filterNotNull().map { it == true }.flowOn(
                defaultDispatcher
            ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Defaults to false and is never null, so the filterNotNull calls below let every value
     * through.
     */
    override val hasAccepted = savedStateHandle.getStateFlow("hasAccepted", false)

    private val _sessionDataStateFlow: MutableStateFlow<SessionData?> = MutableStateFlow(null)

    override val sessionData: StateFlow<SessionData?> = _sessionDataStateFlow

    private val _debugInfoStateFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    val debugInfoStateFlow: StateFlow<String?> = _debugInfoStateFlow

    private val myToken: StateFlow<String> = ValrezaRepository.requireInstance().getToken()

    private val _liveCallSessionMessageStateFlow: MutableStateFlow<LiveCallSessionMessage?> =
        MutableStateFlow(null)

    val liveCallSessionMessageStateFlow: StateFlow<LiveCallSessionMessage?> =
        _liveCallSessionMessageStateFlow

    private val _otherLiveCallCurrentStateStateFlow: MutableStateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState> =
        MutableStateFlow(
            LiveCallAblyPresenceMessage.LiveCallCurrentState()
        )

    override val otherLiveCallCurrentState: StateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState> =
        _otherLiveCallCurrentStateStateFlow

    private val _myLiveCallCurrentStateStateFlow: MutableStateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState> =
        MutableStateFlow(
            LiveCallAblyPresenceMessage.LiveCallCurrentState()
        )

    override val myLiveCallCurrentState: StateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState> =
        _myLiveCallCurrentStateStateFlow

    private val _isMyCameraInTheBigScreenStateFlow = MutableStateFlow(false)

    override val isMyCameraInBigScreen: StateFlow<Boolean> = _isMyCameraInTheBigScreenStateFlow

    /**
     * A value of -1 means the call has not connected. connectedTimeFormatted ignores negative
     * values and stays "" until a real time is set.
     */
    private val _connectedTimeStateFlow: MutableStateFlow<Long> = MutableStateFlow(-1L)

    override val connectedTime: StateFlow<Long> = _connectedTimeStateFlow

    // Re-emits the formatted duration every second once the call is connected
    override val connectedTimeFormatted: StateFlow<String> = connectedTime.filter { it >= 0 }
        .combine(emitEveryInterval(interval = 1)) { time, _ -> connectedTimeFormatted(time) }
        .flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * This is exposed as a MutableStateFlow, so outside code can write it. isLoadingForFilterFlow
     * is a read-only view of the same flow.
     */
    val isLoadingForFilterStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val isLoadingForFilterFlow: StateFlow<Boolean> = isLoadingForFilterStateFlow

    private val _localCameraPreviewStateFlow = MutableStateFlow(true)

    val localCameraPreviewStateFlow: StateFlow<Boolean> = _localCameraPreviewStateFlow

    private val _otherCameraPreviewStateFlow = MutableStateFlow(false)

    val otherCameraPreviewStateFlow: StateFlow<Boolean> = _otherCameraPreviewStateFlow

    private val _localSpeakerPhoneStateFlow = MutableStateFlow(false)

    val localSpeakerPhoneStateFlow: StateFlow<Boolean> = _localSpeakerPhoneStateFlow

    private val _showExitCallBtnStateFlow = MutableStateFlow(true)

    val showExitCallBtnStateFlow: StateFlow<Boolean> = _showExitCallBtnStateFlow

    private val _joinWithLocalCameraBtnStateFlow = MutableStateFlow(true)

    /**
     * This one is also public and mutable, unlike the mic flag next to it.
     */
    val joinWithLocalCameraBtnStateFlow: MutableStateFlow<Boolean> = _joinWithLocalCameraBtnStateFlow

    private val _joinWithLocalMicBtnStateFlow = MutableStateFlow(true)

    val joinWithLocalMicBtnStateFlow: StateFlow<Boolean> = _joinWithLocalMicBtnStateFlow

    /**
     * Reads true before its first upstream value arrives and while nothing collects it.
     */
    val heartsDonationBtnStateFlow: StateFlow<Boolean> = callState.map {
        it == CallState.CONNECTED
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)

    /**
     * Each call state is mapped to a string resource. INITIATING or INITIATED gives the initiating
     * text whatever the call type. SENDING with AUDIO gives the audio-connecting text. CONNECTED
     * gives no resource and so "", which is also the value before the first computation.
     */
    override val textWaitStatus: StateFlow<String> = combine(
        callState, callType
    ) { callState, callType ->
        val messageId =
            when (callState) {
                CallState.INITIATING, CallState.INITIATED -> R.string.desc_initiating_video_call
                CallState.SENDING, CallState.RECEIVING -> {
                    when (callType) {
                        CallType.VIDEO -> R.string.desc_connecting_video_call
                        CallType.AUDIO -> R.string.desc_connecting_audio_call
                    }
                }
                else -> null
            }
        messageId?.let { app.getString(it) } ?: ""
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    /**
     * This is true only while this side waits in SENDING.
     */
    val isCallWaitingStateFlow = callState.map {
        it == CallState.SENDING
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    val isVideoFrameVisibleStateFlow = callState.map {
        it == CallState.CONNECTED
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)

    /**
     * Stays false until the first non-null sessionData arrives. Later null values are skipped, so
     * the last result is kept.
     */
    val canSendGiftStateFlow =
        sessionData.filterNotNull().map {
            it.hasBasePrice()
        }.flowOn(defaultDispatcher)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    private val _isTutorialVisible = MutableStateFlow(false)

    val isTutorialVisible: StateFlow<Boolean> = _isTutorialVisible

    /**
     * Shows the local camera area by default until the source flow emits.
     */
    val isLocalCameraVisibleFlow =
        showLocalCameraAreaFlow().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            true,
        )

    val isOtherCameraVisibleFlow =
        combine(callType, otherLiveCallCurrentState) { type, state ->
            type == CallType.VIDEO && state.sendingVideo
        }.stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(), initialValue = false,
        )

    /**
     * Applies only to video calls. It reports whether the camera currently on the big screen is
     * off. For example, with VIDEO, my camera big and my camera off, the result is true. With
     * AUDIO it is always false.
     */
    override val isVisibleMainCameraOffCoverGroup =
        combine(
            callType,
            myLiveCallCurrentState,
            otherLiveCallCurrentState,
            isMyCameraInBigScreen
        ) { callType, myLiveCallState, otherLiveCallState, isMyCameraInTheBigScreen ->
            callType == CallType.VIDEO &&
                    if (isMyCameraInTheBigScreen) !myLiveCallState.sendingVideo else !otherLiveCallState.sendingVideo
        }.flowOn(defaultDispatcher)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * All of these follow CONNECTED but start from different values. Before their first emission
     * the call-control and end-call buttons read true, while the preview buttons read false.
     */
    val isCamPreviewControlBtnsVisible =
        callState.map { it == CallState.CONNECTED }
            .flowOn(defaultDispatcher)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    val isCallControlBtnsVisibleFlow = callState.map {
        it == CallState.CONNECTED
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)

    val isEndCallBtnVisibleFlow = callState.map {
        it == CallState.CONNECTED
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)

    /**
     * A null or blank notice falls back to a string resource. A celeb user gets the setting
     * suggestion and anyone else, including a null profile, gets "not yet set". Any other notice
     * is shown as it is.
     */
    override val noticeText = combine(sessionData, myProfile) { sessionData, user ->
        val noticeText = sessionData?.noticeText
        if (noticeText.isNullOrBlank()) {
            if (user != null && user.isCeleb) {
                app.getString(R.string.video_chat_notice_setting_suggestion)
            } else {
                app.getString(R.string.text_not_yet_set)
            }
        } else {
            sessionData?.noticeText ?: ""
        }
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    /**
     * Follows the same big-screen choice as isVisibleMainCameraOffCoverGroup, but yields the
     * message text. The text names whose camera is off, and an audio call always gives "".
     */
    override val textCameraOff = combine(
        callType,
        isMyCameraInBigScreen,
        myLiveCallCurrentState,
        otherLiveCallCurrentState
    ) { callType, isMyCameraInTheBigScreen, myLiveCallState, otherLiveCallState ->
        when (callType) {
            CallType.VIDEO -> {
                if (isMyCameraInTheBigScreen) {
                    if (!myLiveCallState.sendingVideo) {
                        app.getString(R.string.text_video_chat_my_camera_off)
                    } else {
                        ""
                    }
                } else { // my camera is small screen
                    if (!otherLiveCallState.sendingVideo) {
                        app.getString(R.string.text_video_chat_other_camera_off)
                    } else {
                        ""
                    }
                }
            }
            CallType.AUDIO -> {
                ""
            }

        }
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    /**
     * Converts sessionData's hashCode to a decimal string, so a value can be negative, such as
     * "-42". Null session data gives "0".
     */
    val themeColorFlow = sessionData.map {
        it?.hashCode()?.toString() ?: "0"
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "0")

    /**
     * This is a cold filter over callState, not a StateFlow. Each collector receives only
     * CONNECTED values, including the current one if the call is already connected.
     */
    val connectedStateFlow: Flow<CallState> =
        callState.filter { it == CallState.CONNECTED }.flowOn(defaultDispatcher)

    private val didJoinRemoteChannelStateFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    /**
     * connectedStateFlow only ever emits CONNECTED, so combine waits until the first connection.
     * After that b is always CONNECTED, and the result follows didJoinRemoteChannelStateFlow
     * alone.
     */
    override val isFilterOn = combine(
        didJoinRemoteChannelStateFlow, connectedStateFlow
    ) { a, b ->
        a && b == CallState.CONNECTED
    }.flowOn(defaultDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    private val _showDefaultProfileImageStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val showDefaultProfileImageStateFlow: StateFlow<Boolean> = _showDefaultProfileImageStateFlow

    /**
     * Every default amount maps to whether it equals 1, so 1 starts selected when it is among the
     * defaults. The stored map is a LinkedHashMap copy, so insertion order is kept.
     */
    private val heartsChoiceStateFlow: MutableStateFlow<Map<Int, Boolean>> =
        MutableStateFlow(defaultDonationHearts().associateWith { it == 1 }.toMutableMap())

    override val heartsToSend: StateFlow<Map<Int, Boolean>> = heartsChoiceStateFlow

    /**
     * Returns the first selected amount in insertion order, or 1 when none is selected. For
     * example, {1=false, 5=true, 10=true} gives 5.
     */
    val heartsToSendStateFlow: StateFlow<Int> = heartsToSend.map { hearts ->
        hearts.entries.firstOrNull { it.value }?.key ?: 1
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)

    /**
     * The red group shows while SENDING or RECEIVING. When CONNECTED it is hidden for video and
     * follows isCeleb for audio. callType and isCeleb are read as current values, so a change to
     * either alone does not recompute the result.
     */
    override val isVisibleButtonRedGroup =
        callState.combine(hasAccepted.filterNotNull()) { callState, hasAccepted ->
            when (callState) {
                CallState.SENDING -> true
                CallState.RECEIVING -> true
                CallState.CONNECTED -> {
                    when (callType.value) {
                        CallType.VIDEO -> false
                        CallType.AUDIO -> isCeleb.value
                    }
                }
                else -> false
            }
        }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)

    /**
     * The green group shows only for an incoming call not yet accepted. For example, RECEIVING
     * with hasAccepted false gives true, and accepting flips it to false.
     */
    override val isVisibleButtonGreenGroup =
        callState.combine(hasAccepted.filterNotNull()) { callState, hasAccepted ->
            callState == CallState.RECEIVING && !hasAccepted
        }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)

    /**
     * Emits nothing until both profiles are non-null. For video it shows the image of whoever is
     * not on the big screen. For audio it shows my own image. A missing URL becomes "".
     */
    override val fullScreenCelebProfileImage = combine(
        callType,
        isMyCameraInBigScreen,
        myProfile.filterNotNull(),
        otherProfile.filterNotNull()
    ) { callType, isMyCameraInTheBigScreen, myProfile, otherProfile ->
        when (callType) {
            CallType.VIDEO -> {
                if (isMyCameraInTheBigScreen) {
                    otherProfile.profileUrl ?: ""
                } else {
                    myProfile.profileUrl ?: ""
                }
            }
            CallType.AUDIO -> {
                myProfile.profileUrl ?: ""
            }
        }
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.Eagerly, "")

    private var _filterPanelEventHandlerStateFlow = MutableStateFlow<Any?>(null)

    private val _pendingActionStateFlow = MutableStateFlow<Any?>(null)

    /**
     * The delegate receives only the CONNECTED values of callState. The lambda handles panel
     * events. A filter button press while connected, with my camera not big, sends the
     * switch-camera-screen intent. A reset shows a toast. An enable press shows the disabled toast
     * only when the delegate's current enabled value is false. All other events are ignored.
     */
    override val filterPanelState: FilterPanelState = createFilterPanelStateDelegate(
        viewModelScope,
        callState.filter { it == CallState.CONNECTED }
    ) { filterPanelEvent ->
        when (filterPanelEvent) {
            FilterPanelEvent.FilterBtnClicked -> {
                if (callState.value == CallState.CONNECTED) {
                    if (!isMyCameraInBigScreen.value) {
                        sendSwitchCameraScreenIntent()
                    }
                }
            }
            FilterPanelEvent.FilterSettingSheetResetBtnClicked -> {
                sendScreenEvent(
                    VideoCallingUiEvent.CustomToastEvent(
                        CustomToast(
                            msg = app.getString(R.string.live_call_toast_msg_filter_reset)
                        )
                    )
                )
            }
            FilterPanelEvent.FilterEnabledBtnClicked -> {
                val isFilterEnabledFlow = createFilterPanelStateDelegate.filterEnabled
                if (!isFilterEnabledFlow.value) {
                    sendScreenEvent(
                        VideoCallingUiEvent.CustomToastEvent(
                            CustomToast(
                                msg = app.getString(
                                    R.string.live_call_toast_filter_disabled_msg_v2,
                                )
                            )
                        )
                    )
                }
            }

            else -> {}
        }
    }

    override val liveCallPrepareState: LiveCallPrepareState = VideoCallingPrepareState(this)

    /**
     * ConcurrentHashMap allows concurrent access from several coroutines, but it rejects null keys
     * and null values.
     */
    private val observedResults = ConcurrentHashMap<Any, Any>()

    /**
     * Starts as true. compareAndSet(true, false) succeeds for only one caller, which marks the
     * first run exactly once.
     */
    private val observeCallStateIsFirstRun = AtomicBoolean(true)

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
    private val filterKeys: StateFlow<List<String>> = enabledFilterKeysDelegate.enabledFilterKeysFlow()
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
    private val mutex: Mutex = Mutex()

    /**
     * Only coinGravityAnime is kept from each asset-info emission. It is shared in viewModelScope,
     * so it stops when the view model is cleared. Until the first emission it reads 0, which
     * cannot be told apart from a real zero balance.
     */
    private val coinBalance2 = valrezaRepository.walletLiveData.asFlow()
        .map { wallet ->
            wallet?.hearts ?: 0
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            0
        )

    val uiEvents: Flow<VideoCallingUiEvent> = uiEventChannel.receiveAsFlow()

    /**
     * With DROP_OLDEST, a send never suspends: once the buffer is full, the oldest pending event
     * is discarded to make room for the new one.
     */
    private val backgroundRunningEvents =
        Channel<BackgroundRunningEvent>(
            capacity = Channel.BUFFERED, onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    val backgroundRunningEvents2: Flow<BackgroundRunningEvent> =
        backgroundRunningEvents.receiveAsFlow()

    // 통화 상태
    private val mutableCallState2 = MutableStateFlow<CallState>(CallState.INITIATING)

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
                CallState.INITIATING
            )

    override val liveCallRequest: StateFlow<LiveCallRequest?> = MutableStateFlow<LiveCallRequest?>(null)

    private val cameraEnabledState = MutableStateFlow(true)

    val callTypeState: StateFlow<CallType> = callType.asStateFlow()

    private val mutableLiveCallState = MutableStateFlow<LiveCallState?>(null)

    private val initialLiveCallConfig = MutableStateFlow<LiveCallConfig?>(null)

    private val mutableLiveCallConfig = MutableStateFlow<LiveCallConfig?>(null)

    val liveCallConfig: StateFlow<LiveCallConfig?> = mutableLiveCallConfig.asStateFlow()

    private val isLocalVideoReady: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The "fee" navigation argument, read-only; SDKInitiatedIntent treats a null value as "no fee
     * chosen yet".
     */
    private val fee: StateFlow<Int?> = feeStateFlow

    val feeState: StateFlow<Int?> = fee

    private val heartsSendCount: StateFlow<Int> = MutableStateFlow(0)

    private val isFinished: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Starts from an empty stats object so collectors always have a value before the engine
     * reports any.
     */
    val remoteAudioStats: MutableStateFlow<IRtcEngineEventHandler.RemoteAudioStats> =
        MutableStateFlow(IRtcEngineEventHandler.RemoteAudioStats())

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

    val peerProfile: StateFlow<Profile?> = MutableStateFlow(null)

    val isRemoteVideoReady: StateFlow<Boolean> = MutableStateFlow(false)

    internal val mutableSessionData: MutableStateFlow<SessionData?> =
        _sessionDataStateFlow

    val ablyChannelName: StateFlow<String?> = MutableStateFlow(null)

    private val mutableSessionMessage: MutableStateFlow<LiveCallSessionMessage?> = MutableStateFlow(null)

    private val sessionMessage: StateFlow<LiveCallSessionMessage?> = mutableSessionMessage.asStateFlow()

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

    // Calls of either type start with the microphone on; only the mute toggle changes it.
    private val mutableMicEnabled = MutableStateFlow(true)

    val micEnabled: StateFlow<Boolean> = mutableMicEnabled.asStateFlow()

    private val mutableSpeakerEnabled = MutableStateFlow(false)

    override val speakerEnabled: StateFlow<Boolean> = mutableSpeakerEnabled.asStateFlow()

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

    override val isCeleb: StateFlow<Boolean> =
        myProfile.map { it?.isCeleb == true }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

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
     * ConcurrentHashMap allows reads and writes from several threads without an outer lock. It
     * rejects null keys and values.
     */
    private val pendingEvents = ConcurrentHashMap<Int, Int>()

    /**
     * AtomicBoolean supports compareAndSet(false, true), so only one of several racing callers can
     * switch the flag on.
     */
    private var charging = AtomicBoolean(false)

    private var isCallStarted: Boolean = false


    /**
     * Starts as an empty list and keeps that value until something assigns a new one.
     */
    private val enabledFilterKeys: StateFlow<List<String>> = MutableStateFlow(emptyList())


    /**
     * Every call begins in INITIATING; the handlers in observeCallState react to later values.
     */
    internal val mutableCallState: MutableStateFlow<CallState> = _callStateStateFlow

    private val mutableLocalCameraEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)

    private val mutableCallType: MutableStateFlow<CallType> = _callTypeStateFlow

    private val mutableActiveLiveCallConfig: MutableStateFlow<LiveCallConfig> = MutableStateFlow(LiveCallConfig())

    private val activeLiveCallConfig: StateFlow<LiveCallConfig> = mutableActiveLiveCallConfig.asStateFlow()

    private val callId: StateFlow<String> = callIdStateFlow.map { it.orEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    private val mutableRemainingCoins: MutableStateFlow<Int> = MutableStateFlow(0)

    private val remainingCoins: StateFlow<Int> = mutableRemainingCoins.asStateFlow()

    private val celebState: StateFlow<Boolean> = isCeleb

    private val myCameraInBigScreenState: StateFlow<Boolean> = isMyCameraInBigScreen

    private val mutableChannelName: MutableStateFlow<String> = MutableStateFlow("")

    override val agoraToken: StateFlow<String> = mutableChannelName.asStateFlow()

    // --- Presence ---
    private val mutableMyLiveCallCurrentState: MutableStateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState> = _myLiveCallCurrentStateStateFlow

    /**
     * This is public and mutable, so code outside this class can write the remote side's presence
     * state directly, unlike the private mutable flows around it.
     */
    val mutableOtherLiveCallCurrentState: MutableStateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState> = MutableStateFlow(LiveCallAblyPresenceMessage.LiveCallCurrentState())

    private val mutableIsFinished: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // --- Timers ---
    private val mutableConnectedTime: MutableStateFlow<Long> = MutableStateFlow(VideoCallingScreenUiState.CONNECTED_TIME_NOT_DEFINED)

    // --- Dialogs ---
    private val mutableChargeDialogVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Public and mutable, and set directly from ChargeDialogVisibilityChangeIntent.
     */
    val chargeDialogVisible = MutableStateFlow(false)

    private val backgroundRunning: StateFlow<Boolean> = isBackgroundRunning

    // --- screen sharing ---
    private val mutableScreenSharing: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val screenSharing: StateFlow<Boolean> = mutableScreenSharing.asStateFlow()

    private val mutableCancelingCreateLiveCall: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val mutableAnswered: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val mutableHasAccepted: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val isFilterEnabled: StateFlow<Boolean> = filterPanelState.isFilterEnabled

    private val isAnswered: StateFlow<Boolean> = mutableAnswered.asStateFlow()

    private val isLiveCallActive: StateFlow<Boolean> = callState.map { it == CallState.CONNECTED }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val cameraOffText: StateFlow<String> = textCameraOff

    // agora
    private val mutableRemoteVideoStats =
        MutableStateFlow(RemoteVideoStats().apply {
            uid = -1
        })

    private val mutableRemoteAudioStats =
        MutableStateFlow(RemoteAudioStats().apply {
            uid = -1
        })

    /**
     * A ConcurrentHashMap, so reads and writes from different threads need no extra locking.
     */
    private val uidMap: ConcurrentHashMap<Int, Int> = ConcurrentHashMap()

    /**
     * The AtomicBoolean gives atomic get and set on the flag, but the property is a var, so the
     * object itself can be replaced.
     */
    private var isExitRequested: AtomicBoolean = AtomicBoolean(false)

    /**
     * The getter calls getInstance on every read and does not keep the result in a field.
     */
    private val uploadRepository: UploadRepository
        get() = UploadRepository.getInstance()

    /**
     * Emits again whenever any of the five inputs changes, and the combine lambda runs on
     * ioDispatcher. For example, if my camera is in the big screen on a VIDEO call and the other
     * side's sendingVideo is false, the result is false and the sub area stays hidden.
     */
    fun getSubCameraAreaVisibility(): Flow<Boolean> =
        combine(
            myLiveCallCurrentState,
            otherLiveCallCurrentState,
            isMyCameraInBigScreen,
            isCeleb,
            callType,
        ) { myState, otherState, myCameraInBigScreen, celeb, callType ->
            // The sub area shows whichever camera is not in the big screen.
            val subAreaState = if (myCameraInBigScreen) otherState else myState
            // On any call type other than VIDEO this is always false, whatever either side is
            // sending.
            callType == CallType.VIDEO && subAreaState.sendingVideo
        }.flowOn(ioDispatcher)

    /**
     * Each call starts a new collector in viewModelScope, and that collector stays active until
     * the scope is cancelled. It updates only the local presence state, and updateMyPresence is
     * what sends the change on.
     */
    fun updateLocalCameraPresence() {
        combine(callType, localCameraEnabled) { callType, localCameraEnabled ->
            mutableMyLiveCallCurrentState.update {
                // The other fields of the state are kept and only sendingVideo is replaced. A
                // VIDEO call with the camera off gives false, and an AUDIO call with the camera on
                // also gives false.
                it.copy(sendingVideo = callType == CallType.VIDEO && localCameraEnabled)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Every emission of the local presence state starts a separate updatePresence launch. Together
     * with updateLocalCameraPresence, this means a camera toggle reaches the channel as a presence
     * update.
     */
    fun updateMyPresence() {
        myLiveCallCurrentState
            .onEach { updatePresence() }
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * Reads the state's current value when the launched block runs, not the value that triggered
     * it. If several changes come quickly, a launch may send a newer state than the one that
     * triggered it.
     */
    private fun updatePresence() {
        viewModelScope.valrezaLaunchWithDefaults {
            // runCatching turns any exception thrown by the channel call into a failed Result,
            // which is passed to logResult instead of being thrown out of the coroutine.
            runCatching {
                ablyChannel?.updateAsync(myLiveCallCurrentState.value)
            }.logResult()
        }
    }

    private val backgroundRunningFlag = MutableStateFlow(false)

    private val liveCallState = MutableStateFlow<LiveCallState?>(null)

    private val callDuration: StateFlow<Int> =
        elapsedSeconds.map { it.toInt() }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * Only sendingVideo is changed here, set to the inverse of the other user's video mute flag.
     */
    private val currentState = MutableStateFlow(LiveCallAblyPresenceMessage.LiveCallCurrentState())

    private val isCameraOffTextVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val hasVideo: StateFlow<Boolean> = callType.map { it == CallType.VIDEO }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    private val calleeNickname: StateFlow<String> =
        otherProfile.map { it?.displayName ?: "" }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Exposes the repository's connection flow as is, without wrapping or copying it.
     */
    val ablyConnected: StateFlow<Boolean> =
        ablyRepository.ablyConnectionState

    private val isGreenGroupVisible: StateFlow<Boolean> = isVisibleButtonGreenGroup

    private val isMicMuted: StateFlow<Boolean> = micEnabled.map { !it }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val isCameraOff: StateFlow<Boolean> =
        mutableLocalCameraEnabled.map { !it }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Shows a toast for any failure. Example: a ValrezaApiErrorException whose apiError has a desc
     * shows that desc. One with a null apiError or a null desc shows the default error message.
     * Any other throwable is logged first and then shows the default message.
     */
    fun handleError(throwable: Throwable) {
        var message: String = application.getString(R.string.default_error_message)
        when (throwable) {
            is ValrezaApiErrorException -> {
                message = throwable.apiError?.desc ?: message
                sendScreenEvent(VideoCallingUiEvent.ToastEvent(message))
            }
            else -> {
                throwable.logThrowable()
                sendScreenEvent(VideoCallingUiEvent.ToastEvent(message))
            }
        }
    }

    fun updateSession(sessionData: SessionData) {
        viewModelScope.launchSwallowException {
            // The lock makes this write wait behind any other coroutine that holds the shared
            // mutex, so session updates are applied one at a time.
            mutex.withLock {

                _sessionData.value = sessionData
            }
        }
    }

    fun handleUnexpectedCancel() {
        // Runs on the injected scope rather than viewModelScope, so clearing this ViewModel does
        // not cancel the request that ends the call.
        coroutineScope.launchSwallowException {
            // Any failure of the request is caught here and only logged, so the caller never
            // receives it.
            runCatching {
                getLiveCallResponseFlow(ExitReason.EXPLICITLY_CANCELLED).await()
            }.logResult()
        }
    }

    /**
     * The session from the response is applied before its Agora token.
     */
    fun applyLiveCallResponse(liveCallResponse: LiveCallResponse) {
        mediateSession(liveCallResponse.session)
        updateAgoraToken(liveCallResponse.agoraToken)
    }

    fun initAblyChannel() {
        // Suspends until the auth user LiveData emits once and the session flow holds a non-null
        // value. If either never arrives, the channel is never set up.
        viewModelScope.launchSwallowExceptionOn(mainDispatcher) {
            val user = valrezaRepository.authUserLiveData.asFlow().filterNotNull().first()
            val session = sessionData.filterNotNull().first()
            // Channel setup itself is forced onto the main thread.
            withContext(Dispatchers.Main) {
                initAblyChannel(this@VideoCallingViewModel, user, session)
            }
        }
    }

    fun validateLiveCallConnectionTime() {
        // On each timer emission, any pending check is cancelled and a fresh one started, so at
        // most one check launched here runs at a time.
        emitEveryInterval(10)
            .onEach {
                cameraPresenceJob?.cancel()
                cameraPresenceJob = viewModelScope.launchSwallowException {
                    connectionTimeoutCheck()
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The block re-runs whenever isCeleb, callType or a non-null live-call state changes. Only the
     * state's contents decide the outcome.
     */
    fun initCallPosition() {
        combine(
            isCeleb,
            callType,
            liveCallState.filterNotNull()
        ) { _, _, state ->
            when {
                // Example: video unavailable with audio available switches the call to AUDIO and
                // shows the video-disabled toast. Audio unavailable with video available switches
                // to VIDEO. If both are available, nothing changes.
                state.video.available || state.audio.available -> {

                    if (!state.video.available) {
                        _callType.value = CallType.AUDIO
                        sendScreenEvent(with(application.getString(R.string.live_call_toast_video_diabled_user)) {
                            VideoCallingUiEvent.CustomToastEvent(
                                CustomToast(msg = this)
                            )
                        })
                    }
                    if (!state.audio.available) {
                        _callType.value = CallType.VIDEO
                        sendScreenEvent(with(application.getString(R.string.live_call_toast_audio_diabled_user)) {
                            VideoCallingUiEvent.CustomToastEvent(
                                CustomToast(msg = this)
                            )
                        })
                    }
                }

                else -> {
                    // Neither video nor audio is available: notify, then leave the call
                    sendScreenEvent(with(application.getString(R.string.live_call_toast_diabled_user)) {
                        VideoCallingUiEvent.CustomToastEvent(CustomToast(msg = this))
                    })
                    // Waits two seconds so the toast can be seen before the exit event is sent.
                    delay(2000)
                    sendBackgroundRunningEvent(BackgroundRunningEvent.ExitEvent())
                }
            }
        }
            .launchIn(viewModelScope)
    }

    /**
     * Stays null until updateCallConfigs runs, like audioCallConfig below.
     */
    private val videoCallConfig: MutableStateFlow<LiveCallConfig?> =
        MutableStateFlow(null)

    private val audioCallConfig: MutableStateFlow<LiveCallConfig?> =
        MutableStateFlow(null)

    /**
     * Availability is stored as a StateType id, not the boolean. For example, video.available =
     * false gives state = StateType.UNAVAILABLE.id. Both configs are replaced on every call.
     */
    fun updateCallConfigs(liveCallState: LiveCallState) {
        videoCallConfig.value = LiveCallConfig(
            minMinutes = liveCallState.video.minMinutes,
            fee = liveCallState.video.fee,
            state = (if (liveCallState.video.available) StateType.AVAILABLE else StateType.UNAVAILABLE).id
        )
        audioCallConfig.value = LiveCallConfig(
            minMinutes = liveCallState.audio.minMinutes,
            fee = liveCallState.audio.fee,
            state = (if (liveCallState.audio.available) StateType.AVAILABLE else StateType.UNAVAILABLE).id
        )
    }

    private fun initLiveCallSession() {
        // take(1) sits after onEach, so only the first non-null call id reaches dispatchCallId and
        // then collection stops. Later ids are ignored.
        passedCallId.filterNotNull()
            .onEach { callId ->
                dispatchCallId(callId)
            }
            .take(1)
            .launchIn(viewModelScope)
    }

    private fun initSpeakerPhoneState() {
        // The when is exhaustive over CallType. Each emission overwrites mutableSpeakerEnabled: VIDEO
        // writes true and AUDIO writes false.
        callType.onEach { callType ->
            val isOn = when (callType) {
                CallType.VIDEO -> {
                    true
                }

                CallType.AUDIO -> {
                    false
                }
            }
            mutableSpeakerEnabled.value = isOn
        }
            .launchIn(viewModelScope)
    }

    private fun initTimeOutJob() {
        // Entering SENDING starts a job that waits sessionTimeOut.value milliseconds and then asks
        // the screen to check the connection. Any other state cancels the pending job, so the
        // event fires only if SENDING lasts the whole delay.
        callState.onEach { state ->
            when (state) {
                CallState.SENDING -> {
                    sessionJob = viewModelScope.launch {
                        delay(sessionTimeOut.value)
                        sendScreenEvent(VideoCallingUiEvent.EnsureConnectionEvent)
                    }
                }

                else -> {
                    sessionJob?.cancel()
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * checkNotNull throws if ring or its parsed timestamp is null, and a non-numeric string throws
     * while parsing. A 10-character value counts as seconds; any other length is divided by 1000,
     * so 1234567890123 becomes 1234567890. The elapsed seconds must fall inside
     * LIVE_CALL_MIN_PERIOD..RING_DURATION, bounds included.
     */
    private suspend fun isRingingTime(ring: Ring?): Boolean {
        val isRingingTime: Boolean = withContext(ioDispatcher) {
            val sentTimeStamp = checkNotNull(ring).timeStamp
            val sentTimeStampSeconds =
                if (sentTimeStamp?.length == 10) sentTimeStamp.toLong() else sentTimeStamp?.toLong()
                    ?.div(1000)

            val timeDifferenceSeconds: Long =
                (System.currentTimeMillis() / 1000).minus(checkNotNull(sentTimeStampSeconds))
            timeDifferenceSeconds in LIVE_CALL_MIN_PERIOD..RING_DURATION
        }
        return isRingingTime
    }

    private fun keepCharge() {
        emitEveryInterval(10L)
            .onEach {
                // The previous charge job is cancelled before a new one starts, so each tick
                // leaves at most one charge request from this loop running.
                updateJob?.cancel()
                updateJob = viewModelScope.valrezaLaunch {
                    postChargePerMinuteLiveCall()
                }
            }
            .flowOn(ioDispatcher)
            .launchIn(viewModelScope)
    }

    fun onCallConnected() {
        runCatching {
            val profile: Profile? = myProfile.value
            // A null profile throws at !! and is caught by runCatching. That failure, like any
            // exception thrown while starting the loops, shows the default error toast and sends
            // an ExitEvent.
            if (profile!!.isCeleb.not()) {
                keepCharge()
            } else {
                keepLiveCallAlive()
            }
            validateLiveCallConnectionTime()
        }.onFailure {
            val message: String = application.getString(R.string.default_error_message)
            sendScreenEvent(VideoCallingUiEvent.ToastEvent(message))
            sendBackgroundRunningEvent(BackgroundRunningEvent.ExitEvent("onCallConnected fail"))
        }.logResult()
    }

    private fun keepLiveCallAlive() {
        // 10L * 3 gives an interval of 30, three times the charging interval.
        emitEveryInterval(10L * 3)
            .onEach {
                refreshCallState()
            }
            .launchIn(viewModelScope)
    }

    // Counts how often each filter error code occurred.
    fun logFilterError(errorCode: Int) {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            // A missing key starts from 0, so the first error stores 1, and a stored 2 becomes 3.
            retryCounts.compute(errorCode) { _, value ->
                val updated: Int = value ?: 0
                updated + 1
            }
        }
    }

    private var job: Job? = null

    var isSetUp = false

    private var pendingJob: Job? = null

    private var opsChannel: OpenChannel? = null

    val networkState: StateFlow<Int> = MutableStateFlow(0)

    private val mutableTotalUnseenNotices: MutableStateFlow<String?> = MutableStateFlow(null)

    val totalUnseenNotices: StateFlow<String?> = mutableTotalUnseenNotices.asStateFlow()

    private val statusText: StateFlow<String?> = MutableStateFlow(null)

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

    val enabledAccountInfo: StateFlow<Boolean?> = mutableEnabledAccountInfo.asStateFlow()

    private val mutableCanShowVideo: MutableStateFlow<Map<Int, Boolean>> = MutableStateFlow(emptyMap())

    val selectedChipIndex: StateFlow<Int> = MutableStateFlow(0)

    val isReportState: StateFlow<Boolean> = MutableStateFlow(false)

    val finishedCountDownEvent: StateFlow<Boolean?> = MutableStateFlow(false)

    private val subtitleText: StateFlow<String?> = MutableStateFlow(null)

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
                AppLogger.tag("RemoteVideoStatus").log(mutableRemoteVideoStats.value.toPrettyJson())
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        emitEveryInterval(5L)
            .onEach {
                AppLogger.tag("RemoteAudioStatus").log(mutableRemoteAudioStats.value.toPrettyJson())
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
                    onSessionUpdated(sessionData)
                    updateSessionData(sessionData)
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

    override val agoraClientUuid: StateFlow<String> = MutableStateFlow(UUID.randomUUID().toString())

    private var startRPC: Job? = null

    /**
     * receiveAsFlow hands each event to only one collector, so a second collector would split the
     * events rather than see all of them.
     */
    override val backgroundRunningEvent: SharedFlow<BackgroundRunningEvent> =
        backgroundRunningEvents.receiveAsFlow().shareIn(viewModelScope, SharingStarted.Eagerly)

    private val connectedTime2: MutableStateFlow<Long> = MutableStateFlow(VideoCallingScreenUiState.CONNECTED_TIME_NOT_DEFINED)

    private val answered: StateFlow<Boolean> = mutableAnswered.asStateFlow()

    override val audioEnabled: StateFlow<Boolean> = micEnabled

    fun postAcceptLiveCall() = viewModelScope.valrezaLaunch {
        // The !! reads sit inside runCatching, so a null passedCallId or agoraClientUuid becomes a
        // caught NullPointerException and takes the generic failure branch.
        runCatching {
            callRepository.postAcceptLiveCall(
                callId = passedCallId.value!!, clientUuidRequestBody = LiveCallClientUuidRequestBody(clientUuid = agoraClientUuid.value!!)
            )
        }.onSuccess {
            dispatchLiveCallResponse(it)
            // callState becomes CONNECTING only after the response has been dispatched.
            mutableCallState.value = CallState.CONNECTING
        }.onFailure {
            when {
                it is ValrezaApiErrorException -> {
                    // Only this API error name maps to NO_HEART_TO_CHARGE; any other API error
                    // exits without handleError, while non-API failures are reported first.
                    if (it.apiError?.name == "InsufficientHeartsBalanceError") {
                        dispatchExit(ExitReason.NO_HEART_TO_CHARGE)
                    } else {
                        sendBackgroundRunningEvent(BackgroundRunningEvent.ExitEvent("postAcceptLiveCall fail"))
                    }
                }

                else -> {
                    handleError(it)
                    sendBackgroundRunningEvent(BackgroundRunningEvent.ExitEvent("postAcceptLiveCall fail"))
                }
            }
        }
    }

    fun postCallLiveCall() = viewModelScope.valrezaLaunch {
        runCatching {
            callRepository.postCallLiveCall(
                callId = sessionData.value!!.callId
            )
        }.onSuccess {
            // A ring in the response is dispatched before the response itself; a null ring is
            // skipped.
            it.ring?.let { ring -> dispatchRing(ring) }
            dispatchLiveCallResponse(it)
        }.onFailure {
            handleError(it)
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


    fun postConnectLiveCall() = viewModelScope.valrezaLaunch {
        runCatching {
            callRepository.postConnectLiveCall(
                callId = sessionData.value!!.callId, clientUuidRequestBody = liveCallClientUuidRequestBody
            )
        }.onSuccess {
            dispatchLiveCallResponse(it)
            // callState becomes CONNECTED only after the server accepts the connect request.
            mutableCallState.value = CallState.CONNECTED
        }.onFailure {
            handleError(it)
            sendBackgroundRunningEvent(BackgroundRunningEvent.ExitEvent("postConnectLiveCall fail"))
        }
    }


    fun postChargePerMinuteLiveCall() = viewModelScope.valrezaLaunch {
        runCatching {
            callRepository.postChargePerMinuteLiveCall(
                callId = sessionData.value!!.callId, clientUuidRequestBody = liveCallClientUuidRequestBody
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

    /**
     * Built with no replay and no buffer, so an event emitted while nothing is collecting is lost
     * rather than kept for a later collector.
     */
    override val videoCallingScreenEvent: SharedFlow<VideoCallingUiEvent> = MutableSharedFlow()

    override val passedCallId: StateFlow<String?> = callIdStateFlow

    override val otherAgoraUid: MutableStateFlow<Int?> = MutableStateFlow<Int?>(null)

    private val otherUid: StateFlow<String?> = MutableStateFlow<String?>(null)

    override val liveCallAblyMessage: StateFlow<LiveCallSessionMessage?> = MutableStateFlow<LiveCallSessionMessage?>(null)

    override val isChargeDialogOpened: StateFlow<Boolean> = chargeDialogVisible

    override val isNoticeFolded: StateFlow<Boolean> = backgroundRunningFlag

    override val localCameraEnabled: StateFlow<Boolean> = mutableLocalCameraEnabled

    override val isVisibleLoading: StateFlow<Boolean> = MutableStateFlow(false)

    override val isVisibleWaitVideoView: StateFlow<Boolean> = MutableStateFlow(false)

    override val isVisibleBlackCover: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * A nullable Boolean has three states: null until the first value is assigned, then true or
     * false.
     */
    override val hasBasePrice: StateFlow<Boolean> = canSendGiftStateFlow

    /**
     * Like hasBasePrice, this stays null until the first value is assigned, so a null is different
     * from false.
     */
    override val isCancelingCreateLiveCall: StateFlow<Boolean> = mutableCancelingCreateLiveCall

    override val isVisibleSubVideoViewGroup: StateFlow<Boolean> = MutableStateFlow(false)

    override val isVisibleSubCameraOffCoverGroup: StateFlow<Boolean> = MutableStateFlow(false)

    override val isVisibleWaitStatusGroup: StateFlow<Boolean> = isCallWaitingStateFlow

    override val isVisibleDescVideoChatPrice: StateFlow<Boolean> = MutableStateFlow(false)

    override val isVisibleConnectedLayout: StateFlow<Boolean> = isVideoFrameVisibleStateFlow

    override val textEarnedGolds: StateFlow<String> = sessionData.map {
        ((it?.heartsSent ?: 0) + (it?.heartsChargedByFee ?: 0)).toString()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    override val isHeartSettingLayerOpen: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Stays null until a count is assigned.
     */
    override val selectedHeartCount: StateFlow<Int?> = heartsToSendStateFlow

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
                    callType = callType.value.id,
                    fee = fee,
                    referPage = null,
                ).let { callRepository.postCreateLiveCall(it, calleeUid.value) }
            }.onSuccess {
                dispatchLiveCallResponse(it)
                // The state moves to CONNECTING only after a successful response has been
                // dispatched, so a failed request never reaches CONNECTING.
                _callState.value = CallState.CONNECTING
            }.onFailure {
                handleError(it)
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

    fun postReportLiveCall(reason: String) {
        viewModelScope.valrezaLaunch {
            runCatching {
                // If sessionData is null, the !! throws inside runCatching. The failure then
                // reaches handleError and no bottom sheet opens.
                val callId = sessionData.value!!.callId
                val request = LiveCallReportRequest(callId, reason, null)
                callRepository.postReportLiveCall(request)
            }
                .onSuccess {
                    sendScreenEvent(VideoCallingUiEvent.ReportResultBottomSheetOpen)
                }
                .onFailure {
                    handleError(it)
                }
        }
    }

    /**
     * Returns immediately. The work runs in viewModelScope, so it stops if the ViewModel is
     * cleared.
     */
    fun postSendHearts(hearts: Int) {
        viewModelScope.valrezaLaunch {
            sendHeartsBody(hearts)
        }
    }

    fun cancelLiveCall(exitReason: ExitReason) {
        // A cancel is already running
        if (isCancelingCreateLiveCall.value) return
        // videoFlag stays true for the whole cancel. It is reset at the end after either success
        // or failure.
        viewModelScope.valrezaLaunch {
            videoFlag.update { true }
            runCatching {
                getLiveCallResponseFlow(exitReason).await()
            }
                .onSuccess {
                    dispatchLiveCallResponse(it)
                    // CLOSED is set only on success. An ExitEvent is sent on both paths, and its
                    // message tells which path ran.
                    _callState.value = CallState.CLOSED

                    sendBackgroundRunningEvent(BackgroundRunningEvent.ExitEvent("postCancelLiveCall ok"))
                }
                .onFailure {
                    handleError(it)

                    sendBackgroundRunningEvent(BackgroundRunningEvent.ExitEvent("postCancelLiveCall fail"))
                }
            videoFlag.update { false }
        }
    }

    fun postUpdateNoticeLiveCall(text: String) {
        viewModelScope.valrezaLaunch {
            updateNoticeBody(text)
        }
    }

    /** Logs the final filter errors and call state, then reports the call to Sentry as a manual event. */
    fun captureOnDestroy() {
        // Unlike the other actions, this runs on coroutineScope, not viewModelScope.
        coroutineScope.valrezaLaunch {
            Timber.tag(TAG).d("filterErrorMap: ${filterErrorMap.toPrettyJson()}")
            Timber.tag(TAG).d("callState: ${callState.value.name}")
            val event = SentryEvent()
            event.level = SentryLevel.INFO
            val reportedEventType = "live_call"
            val reportedEventTypeKey = "manual_reported_event_type"
            val message = io.sentry.protocol.Message()
            message.formatted = "$reportedEventTypeKey/$reportedEventType"
            event.message = message

            event.setTag(reportedEventTypeKey, reportedEventType)

            // A missing session gives an empty callId instead of throwing, so the report is still
            // sent.
            val callId = sessionData.value?.callId ?: ""
            event.setTag("callId", callId)

            // A random fingerprint keeps every report in its own issue group
            val fingerprint = listOf(UUID.randomUUID().toString())
            event.fingerprints = fingerprint

            Sentry.captureEvent(event)

            // The event is sent first. A non-empty filterErrorMap then also logs a synthetic
            // exception through logThrowable.
            if (filterErrorMap.isNotEmpty()) {
                Exception("setExtensionProperty failed").logThrowable(TAG)
            }
        }
    }

    fun postUploadImage(img: File) {
        viewModelScope.valrezaLaunch {
            // A missing session makes the result a failure. dispatchUpload runs only on success,
            // while logResult records the result either way.
            val result = runCatching {
                val repository = uploadRepository
                repository.uploadLiveCallImage(sessionData.value!!.callId, img)
            }

            result.onSuccess {
                dispatchUpload(img)
            }
            result.logResult()
        }
    }

    /**
     * Read-only view of callType, and CallTypeToggleBtnClicked is the only branch of onIntent that
     * writes it.
     */
    val callType2: StateFlow<CallType> = callType.asStateFlow()

    private val sessionDataFlow: StateFlow<SessionData?> = MutableStateFlow(null)

    /**
     * Its availability becomes "away" on OnStopIntent and "available" on OnResumeIntent, and other
     * fields are kept through copy.
     */
    private val hostPresenceState = _myLiveCallCurrentStateStateFlow

    private val isLiveCallFlow = MutableStateFlow(false)

    private val cancelingCreateLiveCall = _isMyCameraInTheBigScreenStateFlow

    private val isScreenSharing = mutableSpeakerEnabled

    private val cancelingFlag = mutableMicEnabled

    private val isAppInBackground = MutableStateFlow(false)

    private val hostFlow = mutableLocalCameraEnabled

    private val auxiliaryState: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Whether the heart setting layer is open; ToggleHeartsSettingLayerIntent flips it on each call.
     */
    val chargeEnabled = isHeartSettingLayerOpen

    /**
     * SelectHeartsToSendIntent rewrites every value while keeping the keys, so only the entry
     * whose key equals the selected hearts becomes true. For example, {10:true, 50:false} with
     * hearts 50 becomes {10:false, 50:true}, and an absent key leaves all values false.
     */
    val filterErrorCounts = heartsChoiceStateFlow

    // Dispatches each screen intent to the call state flows, the repositories or the event tracker.
    override fun onIntent(intent: VideoCallingScreenIntent) {
        when (intent) {
            is VideoCallingScreenIntent.SDKInitiatedIntent -> {
                // INITIATED is written first and may be overwritten at once below; because
                // StateFlow conflates, a collector can miss INITIATED entirely.
                callState.value = CallState.INITIATED
                // A host with no fee goes to CONFIGURE to set one. Everyone else donates with fee,
                // falling back to the session's fee, and gets null if both are missing.
                if (isHost.value == true && fee.value == null) {
                    callState.value = CallState.CONFIGURE
                } else {
                    onDonationRequested(fee.value ?: sessionData.value?.fee)
                }
            }
            is VideoCallingScreenIntent.SendingIntent -> callState.value = CallState.SENDING
            is VideoCallingScreenIntent.SendingCancelIntent -> cancelLiveCall(ExitReason.EXPLICITLY_CANCELLED)
            is VideoCallingScreenIntent.ReceivingAcceptIntent -> {
                // The accept request is posted before the tracking event, and the event reads call
                // type, profile and session at that moment.
                postAcceptLiveCall()
                CallEventTracker.clickAcceptRequestCall(
                    callType = if(callType.value == CallType.VIDEO) "video" else "voice",
                    otherId = otherProfile.value?.uid ?: "",
                    otherUserType = AnalyticsTracker.celebTypeOf(otherProfile.value?.isCeleb == true).id,
                    isUseBeautyFilter = filterPanelState.isFilterEnabled.value.toString(),
                    beautyFilter = filterKeys.value,
                    callId = sessionData.value?.callId ?: ""
                )
            }
            is VideoCallingScreenIntent.ReceivingIntent -> {
            }
            is VideoCallingScreenIntent.JoinIntent -> {
            }
            is VideoCallingScreenIntent.RejectIntent -> postRejectLiveCall(intent.exitReason)
            is VideoCallingScreenIntent.ConnectedIntent -> {
                // otherAgoraUid receives the intent's value before the host or guest branch runs.
                otherAgoraUid.value = intent.otherAgoraUid
                // A host marks the call CONNECTED locally, while a non-host, including a null host
                // value, hands off to postConnectLiveCall instead.
                if (isHost.value == true) {
                    callState.value = CallState.CONNECTED
                } else {
                    postConnectLiveCall()
                }
            }
            is VideoCallingScreenIntent.OtherUserOfflineIntent -> {
                // Sets CLOSED and re-enters onIntent with AGORA_CLOSED, so the exit path runs
                // without the end-call tracking that only EXPLICITLY_FINISHED triggers.
                callState.value = CallState.CLOSED
                onIntent(VideoCallingScreenIntent.ExitIntent(ExitReason.AGORA_CLOSED))
            }
            is VideoCallingScreenIntent.ExitIntent -> {
                postFinishLiveCall(intent.exitReason)
                // Only an explicit finish is tracked, and other exit reasons still post the finish
                // but send no event.
                if (intent.exitReason == ExitReason.EXPLICITLY_FINISHED) {
                    CallEventTracker.clickEndCall(
                        callType = if(callType.value == CallType.VIDEO) "video" else "voice",
                        otherId = otherProfile.value?.uid ?: "",
                        otherUserType = AnalyticsTracker.celebTypeOf(otherProfile.value?.isCeleb == true).id,
                        isUseBeautyFilter = filterPanelState.isFilterEnabled.value.toString(),
                        beautyFilter = filterKeys.value,
                        callId = sessionData.value?.callId ?: ""
                    )
                }
            }
            is VideoCallingScreenIntent.PermissionGrantedIntent -> callState.value =
                CallState.PERMISSION_GRANTED
            is VideoCallingScreenIntent.NoticeEditIntent -> {
                postUpdateNoticeLiveCall(intent.text)
            }
            is VideoCallingScreenIntent.NoticeTouchIntent -> backgroundRunningFlag.update { prev -> !prev }
            is VideoCallingScreenIntent.FeeSetting -> {
                // The prepare state handles the fee first, and the tracked price comes from the
                // intent's callFee, not from the prepare state.
                liveCallPrepareState.onIntent(intent)
                CallEventTracker.clickPrepareCallPriceConfirm(
                    otherId = otherProfile.value?.uid ?: "",
                    otherUserType = AnalyticsTracker.celebTypeOf(otherProfile.value?.isCeleb == true).id,
                    heartAmount = intent.callFee.fee.toString()
                )
            }
            is VideoCallingScreenIntent.SwitchCameraAreaIntent -> cancelingCreateLiveCall.update { prev -> !prev }
            is VideoCallingScreenIntent.ToggleMuteSettingIntent -> cancelingFlag.update { prev -> !prev }
            is VideoCallingScreenIntent.ToggleLocalCameraIntent -> {
                // The toast is chosen from the camera state before hostFlow is flipped on the next
                // line.
                if (localCameraEnabled.value) sendScreenEvent(
                    VideoCallingUiEvent.CustomToastEvent(
                        CustomToast(
                            msg = application.getString(
                                R.string.live_call_toast_filter_warning_msg_v3
                            )
                        )
                    )
                )
                hostFlow.update { prev -> !prev }
                // During CONFIGURE the camera on/off event is chosen from getLocalCameraEnabled,
                // which is read after hostFlow has been flipped.
                if (callState.value == CallState.CONFIGURE) {
                    if (!localCameraEnabled.value) CallEventTracker.clickPrepareCallCameraOff()
                    else CallEventTracker.clickPrepareCallCameraOn()
                }
            }
            is VideoCallingScreenIntent.ToggleRemoteCameraIntent -> remoteCameraEnabled.update { prev -> !prev }
            is VideoCallingScreenIntent.ReportIntent -> postReportLiveCall(intent.reason)
            is VideoCallingScreenIntent.OnStopIntent ->
                hostPresenceState.update { it.copy(availability = "away") }
            is VideoCallingScreenIntent.OnResumeIntent -> {
                hostPresenceState.update { it.copy(availability = "available") }
                passedCallId.value?.let { callRepository.setCurrentCallId(it) }
            }
            is VideoCallingScreenIntent.OnDestroyIntent -> {
                // Order on destroy: notify the filter panel, disconnect the Ably channels, cancel
                // if the call was still SENDING, then captureOnDestroy.
                filterPanelState.sendFilterSideEffect(FilterPanelSideEffect.OnDestroy)
                disconnectAblyChannels()
                // Only a call still in SENDING gets handleUnexpectedCancel, and every other state
                // just disconnects.
                if (callState.value == CallState.SENDING) {
                    handleUnexpectedCancel()
                }
                captureOnDestroy()
            }
            is VideoCallingScreenIntent.ChargeDialogVisibilityChangeIntent -> {
                chargeDialogVisible.value = intent.isVisible
            }
            is VideoCallingScreenIntent.FilterPanelOpenIntent -> {
                // The filter panel opens only while the local camera is enabled; otherwise a
                // warning toast is shown instead.
                if (localCameraEnabled.value) {
                    filterPanelState.onFilterPanelEvent(FilterPanelEvent.FilterBtnClicked)
                } else {
                    sendScreenEvent(
                        VideoCallingUiEvent.CustomToastEvent(
                            CustomToast(
                                msg = application.getString(
                                    R.string.live_call_toast_filter_warning_msg_v3
                                )
                            )
                        )
                    )
                }
                // The filter click is tracked during CONFIGURE whether or not the panel actually
                // opened.
                if (callState.value == CallState.CONFIGURE) {
                    CallEventTracker.clickPrepareCallFilter()
                }
            }
            is VideoCallingScreenIntent.ToggleHeartsSettingLayerIntent -> chargeEnabled.update { prev -> !prev }
            is VideoCallingScreenIntent.SelectHeartsToSendIntent -> {
                filterErrorCounts.update { prev ->
                    prev.mapValues { it.key == intent.hearts }
                }
            }
            is VideoCallingScreenIntent.DonationIntent -> {
                onSendHeartsClick()
            }
            is VideoCallingScreenIntent.ToggleSpeakerPhoneSettingIntent -> {
                isScreenSharing.update { prev -> !prev }
            }
            is VideoCallingScreenIntent.ImageUploadIntent -> {
                postUploadImage(intent.image)
            }
            is VideoCallingScreenIntent.RemoteVideoStatusLoggingIntent -> coroutineScope.valrezaLaunch {
                // Runs in the injected coroutineScope rather than viewModelScope, and only stores
                // the latest stats value.
                intent.remoteVideoStats?.let { mutableRemoteVideoStats.value = it }
            }
            is VideoCallingScreenIntent.RemoteAudioStatusLoggingIntent -> coroutineScope.valrezaLaunch {
                intent.remoteAudioStats?.let { mutableRemoteAudioStats.value = it }
            }
            is VideoCallingScreenIntent.PrepareScreenCancelBtnClicked ->
                sendBackgroundRunningEvent(
                    BackgroundRunningEvent.ExitEvent("PrepareScreenCancelBtnClicked")
                )
            is VideoCallingScreenIntent.CallTypeToggleBtnClicked -> {
                // Replaces the value with the intent's type and then tracks the matching tab; the
                // when covers both enum cases.
                callType.update { intent.callType }
                when(intent.callType){
                    CallType.AUDIO -> CallEventTracker.clickPrepareCallVoiceTab()
                    CallType.VIDEO -> CallEventTracker.clickPrepareCallVideoTab()
                }
            }
            is VideoCallingScreenIntent.CreateCallBtnClick -> {
                // A celeb creates the call with the fee chosen in the prepare state, and anyone
                // else must first pass the coin balance check.
                if (isCeleb.value == true) {
                    postCreateLiveCall(fee = liveCallPrepareState.currentCallFee.value.fee)
                } else {
                    // Without a live call state there is nothing to request or track.
                    val state = liveCallState.value ?: return
                    // A null fee counts as 0, so the minimum becomes 0 and any balance passes. For
                    // example, video fee 30 with minMinutes 3 gives 90.
                    val videoMinFee =
                        (state.video.fee ?: 0) * state.video.minMinutes
                    val minimumCharge =
                        when (callType.value) {
                            CallType.VIDEO -> videoMinFee
                            CallType.AUDIO -> (state.audio.fee ?: 0) * state.audio.minMinutes
                        }
                    val coinBalanceValue = coinBalance.value
                    // The comparison is strict, so a balance equal to the minimum is enough. With
                    // a minimum of 90, a balance of 80 opens the charge dialog with 90, while 90
                    // creates the call with fee null.
                    if (coinBalanceValue < minimumCharge) {
                        sendScreenEvent(VideoCallingUiEvent.OpenChargeDialog(minimumCharge))

                    } else {
                        postCreateLiveCall(fee = null)
                    }
                }

                // Reached after either balance branch and for celebs, but skipped when
                // liveCallState was null, because that return leaves onIntent.
                CallEventTracker.clickRequestCall(
                    callType = if(callType.value == CallType.VIDEO) "video" else "voice",
                    otherId = otherProfile.value?.uid ?: "",
                    otherUserType = AnalyticsTracker.celebTypeOf(otherProfile.value?.isCeleb == true).id,
                    isUseBeautyFilter = filterPanelState.isFilterEnabled.value.toString(),
                    beautyFilter = filterKeys.value
                )
            }
            is VideoCallingScreenIntent.FilterTipClickIntent -> {
                viewModelScope.valrezaLaunch {
                    // Serializes false with Moshi's boxed Boolean adapter and replaces whatever
                    // was stored under the filter tip key. The write runs in viewModelScope, so it
                    // is cancelled if the ViewModel is cleared first.
                    val json = JsonUtils.moshi.adapter(Boolean::class.javaObjectType).toJson(false)
                    keyValueDao.replaceKeyValue(KeyValue("LiveCallPrepareSkinScreen.FilterTip", json))
                }
                // The filter sheet side effect is sent at once, without waiting for the launched
                // write to finish.
                filterPanelState.sendFilterSideEffect(FilterPanelSideEffect.FilterSheetExpanded)
            }
            is VideoCallingScreenIntent.PrepareScreenDisposed -> {
                // Writes the same filter tip key and value as FilterTipClickIntent when the
                // prepare screen is disposed.
                viewModelScope.valrezaLaunch {
                    val json = JsonUtils.moshi.adapter(Boolean::class.javaObjectType).toJson(false)
                    keyValueDao.replaceKeyValue(KeyValue("LiveCallPrepareSkinScreen.FilterTip", json))
                }
            }
            is VideoCallingScreenIntent.OnUserInteraction -> {
                // The fee tip key is written only while the fee tooltip is visible, so other user
                // interactions do nothing.
                if (liveCallPrepareState.isVisibleFeeTooltip.value) {
                    viewModelScope.valrezaLaunch {
                        val json = JsonUtils.moshi.adapter(Boolean::class.javaObjectType).toJson(false)
                        keyValueDao.replaceKeyValue(KeyValue("LiveCallPrepareSkinScreen.FeeTip", json))
                    }
                }
            }
            is VideoCallingScreenIntent.PrepareCallPriceClick -> {
                // Unlike the call events, which fall back to an empty uid, the prepare-price
                // events are sent only when the other profile is known.
                otherProfile.value?.let { profile ->
                    CallEventTracker.clickPrepareCallPrice(
                        otherId = profile.uid,
                        otherUserType = AnalyticsTracker.celebTypeOf(profile.isCeleb).id
                    )
                }
            }
            is VideoCallingScreenIntent.PrepareCallPriceDefaultClick -> {
                otherProfile.value?.let { profile ->
                    CallEventTracker.clickPrepareCallPriceDefault(
                        otherId = profile.uid,
                        otherUserType = AnalyticsTracker.celebTypeOf(profile.isCeleb).id,
                        heartAmount = intent.hearts.toString()
                    )
                }
            }
            is VideoCallingScreenIntent.PrepareCallPriceFreeClick -> {
                otherProfile.value?.let { profile ->
                    CallEventTracker.clickPrepareCallPriceFree(
                        otherId = profile.uid,
                        otherUserType = AnalyticsTracker.celebTypeOf(profile.isCeleb).id
                    )
                }
            }
            is VideoCallingScreenIntent.PrepareCallPriceInputClick -> {
                otherProfile.value?.let { profile ->
                    CallEventTracker.clickPrepareCallPriceInput(
                        otherId = profile.uid,
                        otherUserType = AnalyticsTracker.celebTypeOf(profile.isCeleb).id,
                    )
                }
            }
            is VideoCallingScreenIntent.OnOtherUserVideoMute -> {
                // isLiveCallFlow holds the mute flag as given, while currentState records the
                // opposite as sendingVideo.
                isLiveCallFlow.value = intent.isMuted
                currentState.update { it.copy(sendingVideo = intent.isMuted.not()) }
            }
        }
    }

    /**
     * Created with the default Channel() constructor, so it is a rendezvous channel: each send
     * waits until a receiver takes the event.
     */
    private val _backgroundEventChannel = Channel<BackgroundRunningEvent>()

    val sendHeartsData: StateFlow<Int> = heartsToSendStateFlow

    val audioEnabledFlow = MutableStateFlow(true)

    val myCameraInBigScreenFlow = MutableStateFlow(false)

    val localCameraEnabledFlow = MutableStateFlow(true)

    val isCelebFlow: StateFlow<Boolean> = isCeleb

    val isHostFlow: StateFlow<Boolean> = isHost

    /**
     * Calls start in LOADING. startCall moves a non-host to RECEIVING, and the host path goes
     * through postCreateLiveCall instead.
     */
    val callStateFlow: MutableStateFlow<CallState> = _callStateStateFlow

    val currentUserToken: StateFlow<String> = myToken

    val profileUpdated: StateFlow<Boolean> = valrezaRepository.profileUpdatedFlow

    val totalHearts = heartsInWallet

    val callTypeFlow: StateFlow<CallType> = callType

    /**
     * The host creates the call and passes fee through unchanged, even when it is null. Any other
     * user only switches to the receiving state.
     */
    fun startCall(fee: Int?) {
        if (isHost.value) {
            postCreateLiveCall(fee)
        } else {
            callStateFlow.value = CallState.RECEIVING
        }
    }

    /**
     * Each channel is set to null after release, so a second call skips it rather than releasing
     * it again.
     */
    fun releaseAblyChannels() {
        ablyChannel?.let {
            it.disposeChannel()
            ablyChannel = null
        }
        ablyChannel2?.let {
            it.disposeChannel()
            ablyChannel2 = null
        }
    }

    /**
     * runCatching turns an exception from File.delete into a failed Result. A normal return
     * carries delete's own true or false.
     */
    private suspend fun deleteTempFile(file: File): Result<Boolean> = withContext(ioDispatcher) {
        runCatching { file.delete() }
    }

    /**
     * Checks run in order. A celeb always gets a toast and never sends. Anyone else needs
     * totalHearts of at least selectedHeartCount: with 5 hearts and 10 selected, the
     * insufficient-hearts event is sent instead.
     */
    fun onSendHeartsClick() {
        if (isCeleb.value) {
            sendScreenEvent(
                VideoCallingUiEvent.ToastEvent(app.getString(R.string.text_video_chat_send_hearts_for_only_fans))
            )
        } else if (totalHearts.value < (selectedHeartCount.value ?: 0)) {
            sendHeartInSufficientEventByBtn()
        } else {
            sendHearts(selectedHeartCount.value)
        }
    }

    fun emitCameraSwitchEvent() {
        // Emits whenever either flow changes, but only for VIDEO calls, so audio calls never
        // receive camera-switch events.
        combine(isMyCameraInBigScreen, callType) { inBigScreen, type ->
            if (type == CallType.VIDEO) {
                sendScreenEvent(VideoCallingUiEvent.SwitchCameraViewEvent(inBigScreen))
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The incoming data must be cumulative against this.sessionData, which must be non-null or the
     * !! throws. For example, a stored 30 and an incoming 50 animate 20 hearts.
     */
    fun emitDonationAnimationEvent(sessionData: SessionData) {
        val heartsSent = this.sessionData.value!!.heartsSent
        val hearts = sessionData.heartsSent - heartsSent
        sendScreenEvent(VideoCallingUiEvent.DonationAnimationEvent(hearts))
    }

    fun emitLocalAudioStreamToggleEvent() {
        audioEnabled.onEach { enabled ->
            sendScreenEvent(VideoCallingUiEvent.LocalAudioStreamToggleEvent(enabled))
        }.launchIn(viewModelScope)
    }

    fun setDefaultLocalCameraPosition() {
        // The user's own camera goes to the big screen exactly when their profile is a celeb's.
        // Every new profile emission overwrites the current value.
        myProfile
            .map { profile -> profile?.isCeleb == true }
            .onEach { inBigScreen ->
                _isMyCameraInTheBigScreenStateFlow.value = inBigScreen
            }
            .launchIn(viewModelScope)
    }

    override fun sendBackgroundRunningEvent(backgroundRunningEvent: BackgroundRunningEvent) {
        // Launching keeps the caller from suspending while the rendezvous send waits for a
        // collector.
        viewModelScope.launch {
            _backgroundEventChannel.send(backgroundRunningEvent)
        }
    }

    override fun sendScreenEvent(videoCallingScreenEvent: VideoCallingUiEvent) {
        viewModelScope.launch {
            _uiEventChannel.send(videoCallingScreenEvent)
        }
    }

    fun emitLocalCameraStreamToggleEvent() {
        // Like the camera-switch event, this fires only for VIDEO calls and re-emits when either
        // input changes.
        combine(callType, localCameraEnabled) { type, enabled ->
            if (type == CallType.VIDEO) {
                sendScreenEvent(VideoCallingUiEvent.LocalCameraStreamToggleEvent(enabled))
            }
        }.launchIn(viewModelScope)
    }

    private var initialized = false

    /**
     * A scope built this way has its own job, so work launched in it is not cancelled when
     * viewModelScope is cleared.
     */
    private val ioScope = CoroutineScope(ioDispatcher)

    private val processRing = Mutex()

    private val localMicEnabled: StateFlow<Boolean> = micEnabled

    private val remoteMicEnabled: StateFlow<Boolean> = otherLiveCallCurrentState.map { it.sendingAudio }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    private val frontCameraEnabled: StateFlow<Boolean> = frontCamera

    private val calleeUidState: StateFlow<String> = calleeUid

    private val remoteJoined: StateFlow<Boolean> = didJoinRemoteChannelStateFlow

    private val callConnected: StateFlow<Boolean> = callState.map { it == CallState.CONNECTED }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private var ablyPresence: OpenChannel? = null

    private fun startRinging(ring: Ring) {
        viewModelScope.valrezaLaunch {
            // keep ringing once a second while the ring succeeds and the call is still being sent
            while (isRingingTime(ring) && callState.value == CallState.SENDING) {
                // The loop condition is checked again after every delay, so ringing stops within
                // about one second of the state leaving SENDING.
                ablyPresence?.publishRing(ring)
                delay(1_000)
            }
        }
    }

    internal fun subscribeAblyChannel(myUid: String, sessionData: SessionData) {
        // Any exception is caught and handed to logResult. If callSubscribeAsync throws,
        // ablyChannel is already set by also, but ablyPresence is not.
        runCatching {
            LiveCallChannel(uid = myUid, cid = sessionData.ablyChannel)
                .also { ablyChannel = it }
                .subscribeAsync(
                    channelListener = { msg ->
                        when (msg) {
                            is LiveCallSessionMessage.ChannelSessionData -> {
                                // Only session-data messages are handled; every other message type
                                // is ignored.
                                applySessionData(msg.sessionData)
                            }
                            else -> {}
                        }
                    },
                    presenceListener = { state -> onPresence(myUid, state) },
                    channelOnAttachListener = {
                        subscribeAblyChannelCallback(myUid)
                    },
                )
            // The calling channel is keyed by the callee uid taken from the same session data.
            OpenChannel(myUid = myUid, targetUid = sessionData.calleeUid).also { ablyPresence = it }
        }.logResult()
    }

    private fun emitSpeakerPhoneToggleEvent() {
        speakerEnabled
            .onEach {
                // Every value speakerEnabled emits becomes one screen event, repeats included.
                sendScreenEvent(VideoCallingUiEvent.SpeakerPhoneToggleEvent(it))
            }
            .launchIn(viewModelScope)
    }

    private fun emitRemoteCameraStreamToggleEvent() {
        // combine re-runs on a change to either flow. Events go out only for VIDEO calls, so a
        // camera change during a voice call sends nothing.
        combine(
            callType,
            remoteCameraEnabled,
        ) { type, enabled ->
            if (type == CallType.VIDEO) {
                sendScreenEvent(
                    VideoCallingUiEvent.RemoteCameraStreamToggleEvent(
                        enabled = enabled,
                    )
                )
            }
        }
            .launchIn(viewModelScope)
    }

    private fun emitMyAvailabilityChangedSideEffect() {
        myLiveCallCurrentState
            .onEach {
                // Only the availability flag from each state is forwarded; the rest of the state
                // is dropped.
                sendBackgroundRunningEvent(
                    BackgroundRunningEvent.MyAvailabilityChanged(it.isAvailable)
                )
            }
            .launchIn(viewModelScope)
    }

    private fun trackExitCAll() {
        // only track when some1 did leave the call
        sessionData
            .filterNotNull()
            .onEach { data ->
                val myUid = myProfile.value?.uid
                // The event fires only when someone other than this user closed the call. For
                // example, closedByUid "a" with myUid "b" is tracked. If the profile is not loaded
                // yet (myUid null), nothing is tracked.
                if (data.closedByUid != null && myUid != null && data.closedByUid != myUid) {
                    // The call type is sent as "video" or "voice". A missing other uid or callId
                    // is sent as an empty string.
                    CallEventTracker.exitCall(
                        callType = if (callType.value == CallType.VIDEO) "video" else "voice",
                        otherId = otherProfile.value?.uid ?: "",
                        otherUserType = AnalyticsTracker.celebTypeOf(otherProfile.value?.isCeleb == true).id,
                        isUseBeautyFilter = filterPanelState.isFilterEnabled.value.toString(),
                        beautyFilter = filterKeys.value,
                        callId = data.callId ?: "",
                    )
                }
            }
            .launchIn(viewModelScope)
    }


    fun trackHeartsCondition() {
        // combine emits nothing until every source has emitted once, and then runs again whenever
        // any source changes. Only call states that have started get through. A null fee counts as
        // 0, and a repeated fee is dropped. For example, a fan with a fee of 10 and a balance of 5
        // gets both events. If the balance later reaches 12, nothing is sent. Each new emission
        // while the balance stays below the fee sends both events again.
        combine(
            callState
                .filter { it.isStarted },
            sessionData
                .filterNotNull()
                .map { it.fee ?: 0 }
                .distinctUntilChanged(), coinBalance2, isCeleb,
        ) { _, fee, coinBalance2, isCeleb ->
            // Fans whose heart balance is below the session fee are asked to charge
            if (!isCeleb && coinBalance2 < fee) {
                val insufficientHeart = VideoCallingUiEvent.HeartInsufficient(ChargeDialogLaunchSourceType.VIDEO_CHAT_INSUFFICIENT_LAYER)
                val message = application.getString(R.string.text_video_chat_not_enough_hearts_for_fee_v2)
                // The charge-dialog event is sent before the toast event.
                sendScreenEvent(insufficientHeart)
                sendScreenEvent(VideoCallingUiEvent.CustomToastEvent(CustomToast(msg = message)))
            }
        }.launchIn(viewModelScope)
    }

    fun emitTokenUpdateEvent() {
        // Every non-null value the token flow emits is passed on as an AgoraTokenUpdateEvent.
        agoraToken.filterNotNull().onEach {
            sendBackgroundRunningEvent(BackgroundRunningEvent.AgoraTokenUpdateEvent(it))
        }.launchIn(viewModelScope)
    }

    fun trackSessionState() {
        sessionData
            .filterNotNull()
            .onEach { data ->
                val state = State.values().firstOrNull { it.id == data.state }

                when (state) {
                    null -> {
                        AppLogger.tag("VideoCallingViewModel").w("Unknown Session State :${data.state}")
                        // An unknown state id is only logged. No exit event is sent for it, and
                        // later emissions are still handled.
                        return@onEach
                    }
                    State.CLOSED -> {
                        // reason is null when closedReasonDetail matches no ExitReason. The null
                        // is still passed into ExitEvent below.
                        val reason = ExitReason.values().firstOrNull { it.id == data.closedReasonDetail }

                        AppLogger.d("trackSessionState $data")

                        // Heart shortage reasons show a toast before the call is closed
                        when (reason) {
                            ExitReason.NO_HEART_TO_CHARGE, ExitReason.CHARGE_FAILED -> {
                                // Fans get a toast with a heart-charge button. Celebs get a toast
                                // with no action.
                                if (!isCeleb.value) {
                                    customToastChannel().send(
                                        CustomToast(
                                            msg = application.getString(R.string.live_call_custom_toast_msg_finish_fan_no_heart),
                                            customToastBtn = CustomToastBtn.HEART_CHARGE
                                        )
                                    )
                                } else {
                                    customToastChannel().send(
                                        CustomToast(
                                            msg = application.getString(R.string.live_call_custom_toast_msg_finish_fan_has_no_heart)
                                        )
                                    )
                                    AppLogger.d("trackSessionState2 $data")
                                }
                            }
                            else -> { }
                        }

                        // This is sent for every CLOSED session, whatever the reason, after any
                        // toast has been sent.
                        sendBackgroundRunningEvent(BackgroundRunningEvent.ExitEvent("trackSessionState closed", reason))
                    }
                    else -> { }
                }
            }
            .launchIn(viewModelScope)
    }

    fun fetchLiveCallSession(callId: String) {
        viewModelScope.valrezaLaunch {
            // runCatching keeps a repository failure from ending the coroutine before logResult
            // runs. Only a successful result reaches dispatchLiveCallResponse.
            val result = kotlin.runCatching {
                callRepository.getLiveCallSession(callId)
            }
            if (result.isSuccess) {
                dispatchLiveCallResponse(result.getOrThrow())
            }
            result.logResult()
        }
    }

    fun updateAgoraToken(agoraToken: String?) {
        // A null token is ignored, so the value already held stays.
        if (agoraToken != null) {
            mutableChannelName.value = agoraToken
        }
    }

    /*
     * Steps and states the call logic above calls by these names.
     */

    private val _sessionData: MutableStateFlow<SessionData?> get() = _sessionDataStateFlow

    private val _callType: MutableStateFlow<CallType> get() = _callTypeStateFlow

    private val _callState: MutableStateFlow<CallState> get() = _callStateStateFlow

    /**
     * True while a cancel request of this screen runs.
     */
    private val videoFlag: MutableStateFlow<Boolean> get() = mutableCancelingCreateLiveCall

    /**
     * How often each filter error code occurred, filled by logFilterError.
     */
    private val filterErrorMap: ConcurrentHashMap<Int, Int> get() = retryCounts

    private val liveCallClientUuidRequestBody: LiveCallClientUuidRequestBody
        @JvmName("liveCallClientUuidRequestBodyValue") get() = getLiveCallClientUuidRequestBody()

    /**
     * How long a call may stay in SENDING before the screen is asked to check the connection, in
     * milliseconds.
     */
    private val sessionTimeOut: StateFlow<Long> = MutableStateFlow(SESSION_TIME_OUT_MS)

    private var sessionJob: Job? = null

    private var updateJob: Job? = null

    private fun emitEveryInterval(interval: Long): Flow<Unit> = onRepeatEveryInterval(interval)

    /**
     * My camera area shows on video calls while I send video.
     */
    private fun showLocalCameraAreaFlow(): Flow<Boolean> =
        combine(callType, myLiveCallCurrentState) { type, state ->
            type == CallType.VIDEO && state.sendingVideo
        }

    private fun getLiveCallResponseFlow(exitReason: ExitReason): Deferred<LiveCallResponse> =
        CancelLiveCallAsync(exitReason, this)()

    /**
     * The server's cancel takes the reason as the finish detail.
     */
    private suspend fun LiveCallRepository.postCancelLiveCall(
        id: String,
        requestBody: LiveCallCancelRequestBody
    ): LiveCallResponse = postCancelLiveCall(id, requestBody.toLiveFinishRequestBody())

    /**
     * Finish and reject send the exit reason's id as the detail; no reason sends an empty one.
     */
    private suspend fun LiveCallRepository.postFinishLiveCall(callId: String, exitReason: ExitReason?) =
        postFinishLiveCall(callId, LiveFinishRequestBody(detail = exitReason?.id.orEmpty()))

    private suspend fun LiveCallRepository.postRejectLiveCall(callId: String, exitReason: ExitReason?) =
        postRejectLiveCall(callId, LiveFinishRequestBody(detail = exitReason?.id.orEmpty()))

    internal fun dispatchLiveCallResponse(liveCallResponse: LiveCallResponse) {
        applyLiveCallResponse(liveCallResponse)
    }

    /**
     * A call id handed to this screen (an incoming call) loads its session.
     */
    private fun dispatchCallId(callId: String) {
        callRepository.setCurrentCallId(callId)
        fetchLiveCallSession(callId)
    }

    private fun dispatchRing(ring: Ring) {
        startRinging(ring)
    }

    private fun dispatchExit(exitReason: ExitReason) {
        sendBackgroundRunningEvent(BackgroundRunningEvent.ExitEvent("dispatchExit", exitReason))
    }

    /**
     * The uploaded snapshot's temporary file is removed.
     */
    private suspend fun dispatchUpload(img: File) {
        deleteTempFile(img)
    }

    /**
     * The first session of the screen is stored, then its Ably channel is opened.
     */
    private fun startSession(sessionData: SessionData) {
        _sessionData.value = sessionData
        initAblyChannel()
    }

    private fun updateSessionData(sessionData: SessionData) {
        updateSession(sessionData)
    }

    /**
     * Hearts sent since the stored session play the donation animation.
     */
    private fun onSessionUpdated(sessionData: SessionData) {
        if (this.sessionData.value != null && sessionData.heartsSent > this.sessionData.value!!.heartsSent) {
            emitDonationAnimationEvent(sessionData)
        }
    }

    /**
     * A session message from the channel is applied only when it is newer than the stored one.
     */
    private fun applySessionData(sessionData: SessionData) {
        viewModelScope.valrezaLaunch {
            if (this@VideoCallingViewModel.sessionData.value == null ||
                SessionUpdatedCheck(this@VideoCallingViewModel, sessionData)()
            ) {
                mediateSession(sessionData)
            } else {
                SessionNotUpdatedLog(sessionData)()
            }
        }
    }

    /**
     * Once the call channel is attached this client enters its presence with its current state.
     */
    private fun subscribeAblyChannelCallback(myUid: String) {
        ablyChannel?.enterAsync(myLiveCallCurrentState.value.copy(fromUid = myUid))
    }

    /**
     * Presence from the other side becomes its current state.
     */
    private fun onPresence(myUid: String, state: LiveCallAblyPresenceMessage) {
        if (state is LiveCallAblyPresenceMessage.LiveCallCurrentState && state.fromUid != myUid) {
            _otherLiveCallCurrentStateStateFlow.value = state
        }
    }

    private fun disconnectAblyChannels() {
        ablyChannel?.leaveAsync()
        ablyPresence?.disposeChannel()
        ablyPresence = null
        releaseAblyChannels()
    }

    /**
     * The connected time is the moment the call connected, on the elapsed-realtime clock.
     */
    private fun startCallTimer() {
        _connectedTimeStateFlow.value = SystemClock.elapsedRealtime()
    }

    /**
     * Once connected, my camera state goes out as presence and the charge or keep-alive loop runs.
     */
    private fun startListening() {
        updateLocalCameraPresence()
        updateMyPresence()
        onCallConnected()
    }

    /**
     * While sending, the callee is rung through the call request.
     */
    private fun subscribeOpsChannelPresence() {
        postCallLiveCall()
    }

    /**
     * CONFIGURE loads the callee's call settings, which decide the call types on offer and their
     * fees.
     */
    private fun setupAgora() {
        viewModelScope.valrezaLaunch {
            runCatching { callRepository.getLiveCallState(calleeUid.value) }
                .onSuccess { liveCallState.value = it }
                .onFailure { handleError(it) }
        }
    }

    /**
     * A call not connected when the session timeout has passed since it was created ends with
     * CALL_TIMEOUT.
     */
    private fun connectionTimeoutCheck() {
        val session = sessionData.value ?: return
        if (callState.value == CallState.CONNECTED || callState.value == CallState.CLOSED) return
        val createdAt = runCatching { Instant.parse(session.createdOn).toEpochMilli() }.getOrNull() ?: return
        if (System.currentTimeMillis() - createdAt >= sessionTimeOut.value) {
            postFinishLiveCall(ExitReason.CALL_TIMEOUT)
        }
    }

    /**
     * The session is fetched again, which refreshes the call state it carries.
     */
    private fun refreshCallState() {
        sessionData.value?.callId?.let { fetchLiveCallSession(it) }
    }

    private fun onDonationRequested(fee: Int?) {
        startCall(fee)
    }

    private fun sendHearts(hearts: Int?) {
        hearts?.let { postSendHearts(it) }
    }

    private suspend fun sendHeartsBody(hearts: Int) {
        runCatching {
            callRepository.postSendHeartsLiveCall(sessionData.value!!.callId, LiveCallSendHeartsRequestBody(hearts))
        }.onSuccess {
            dispatchLiveCallResponse(it)
        }.onFailure {
            handleError(it)
        }
    }

    private suspend fun updateNoticeBody(text: String) {
        runCatching {
            callRepository.postUpdateNoticeLiveCall(sessionData.value!!.callId, LiveCallNoticeUpdateRequestBody(text))
        }.onSuccess {
            dispatchLiveCallResponse(it)
        }.onFailure {
            handleError(it)
        }
    }

    /**
     * Turning the beauty filter on or off is tracked.
     */
    private fun observeFilterPanelEvents() {
        filterPanelState.isFilterEnabled
            .drop(1)
            .distinctUntilChanged()
            .onEach { enabled ->
                if (enabled) CallEventTracker.activateBeautyFilter(isCeleb.value)
                else CallEventTracker.deactivateBeautyFilter(isCeleb.value)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The config of the chosen call type is kept as the current live call config.
     */
    private fun observeLiveCallConfig() {
        liveCallConfigFlow
            .filterNotNull()
            .onEach { mutableLiveCallConfig.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * The other side counts as joined once its Agora uid is known.
     */
    private fun observeIsFilterOn() {
        otherAgoraUid
            .onEach { didJoinRemoteChannelStateFlow.value = it != null }
            .launchIn(viewModelScope)
    }

    /**
     * Keeps the selected amount current for selectedHeartCount readers.
     */
    private fun observeHeartsToSend() {
        heartsToSendStateFlow.launchIn(viewModelScope)
    }

    private val celebFlow2: MutableStateFlow<Boolean> = MutableStateFlow(true)

    override val remoteCameraEnabled: MutableStateFlow<Boolean> = celebFlow2

    fun updateAudioPresence() {
        audioEnabled.onEach { audioEnabled ->
            _myLiveCallCurrentStateStateFlow.update {
                it.copy(
                    sendingAudio = audioEnabled
                )
            }
        }.launchIn(viewModelScope)
    }

    // The init block's setup steps. Each starts the collectors that keep one part of the screen in
    // step; most hand over to the step functions above.

    private fun observeSessionData() {
        trackSessionState()
        trackExitCAll()
    }

    private fun observeCallType() {
        initSpeakerPhoneState()
        emitCameraSwitchEvent()
        emitLocalCameraStreamToggleEvent()
        emitRemoteCameraStreamToggleEvent()
    }

    /**
     * An accept that arrives while the call is already ringing here is sent at once; one that
     * arrives earlier is sent by onReceiving.
     */
    private fun observeHasAccepted() {
        hasAccepted
            .filter { it }
            .onEach { if (callState.value == CallState.RECEIVING) sendReceivingAcceptIntent() }
            .launchIn(viewModelScope)
    }

    private fun observeLocalUserId() {
        setDefaultLocalCameraPosition()
    }

    private fun observeMyToken() {
        emitTokenUpdateEvent()
    }

    private fun observeMyLiveCallCurrentState() {
        emitMyAvailabilityChangedSideEffect()
        updateAudioPresence()
    }

    /**
     * The other side's camera, as its presence reports it.
     */
    private fun observeOtherLiveCallCurrentState() {
        otherLiveCallCurrentState
            .map { !it.sendingVideo }
            .distinctUntilChanged()
            .onEach { onIntent(VideoCallingScreenIntent.OnOtherUserVideoMute(it)) }
            .launchIn(viewModelScope)
    }

    /**
     * Screen events sent through sendScreenEvent reach the activity through
     * videoCallingScreenEvent; the toggle emitters feed the same path.
     */
    private fun collectUiEvents() {
        _uiEventChannel.receiveAsFlow()
            .onEach { (videoCallingScreenEvent as MutableSharedFlow<VideoCallingUiEvent>).emit(it) }
            .launchIn(viewModelScope)
        emitLocalAudioStreamToggleEvent()
        emitSpeakerPhoneToggleEvent()
    }

    /**
     * Events sent through sendBackgroundRunningEvent reach the activity through
     * backgroundRunningEvent.
     */
    private fun collectBackgroundRunningEvents() {
        _backgroundEventChannel.receiveAsFlow()
            .onEach { backgroundRunningEvents.send(it) }
            .launchIn(viewModelScope)
    }

    private fun observeConnectedTime() {
        validateLiveCallConnectionTime()
    }

    private fun observeHeartsInWallet() {
        trackHeartsCondition()
    }

    private fun observeLiveCallRequest() {
        initLiveCallSession()
    }

    private fun observeLiveCallState() {
        liveCallState
            .filterNotNull()
            .onEach { updateCallConfigs(it) }
            .launchIn(viewModelScope)
        initCallPosition()
    }

    /**
     * The default profile image is shown while the other side has no profile image.
     */
    private fun observeProfiles() {
        otherProfile
            .onEach { _showDefaultProfileImageStateFlow.value = it?.profileUrl.isNullOrEmpty() }
            .launchIn(viewModelScope)
    }

    private val _uiEventChannel = Channel<VideoCallingUiEvent>()

    /**
     * Property initializers and this block run in declaration order, so the observers start only
     * after every property above has its value.
     */
    init {
        observeCallState()
        observeSessionData()
        observeCallType()
        observeHasAccepted()
        observeLocalUserId()
        observeMyToken()
        observeMyLiveCallCurrentState()
        observeOtherLiveCallCurrentState()
        observeFilterPanelEvents()
        collectUiEvents()
        collectBackgroundRunningEvents()
        observeConnectedTime()
        observeHeartsInWallet()
        observeLiveCallRequest()
        observeLiveCallState()
        observeLiveCallConfig()
        observeIsFilterOn()
        observeHeartsToSend()
        observeProfiles()
        initTimeOutJob()
    }

    companion object {
        const val TAG = "VideoCallingViewModel"

        /**
         * Seconds since the ring was sent within which it still counts as ringing.
         */
        const val LIVE_CALL_MIN_PERIOD = 0L
        const val RING_DURATION = 60L

        const val SESSION_TIME_OUT_MS = 60 * 1000L
    }
}
