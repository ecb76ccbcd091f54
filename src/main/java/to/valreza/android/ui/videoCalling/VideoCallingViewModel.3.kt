/*
 * Holds the whole state of a one-to-one live call screen. Navigation arguments read from
 * SavedStateHandle (callType, callId, fee, initiator, calleeUid, hasAccepted) and values from
 * repository singletons feed a web of StateFlows that the screen reads. Writable state sits in
 * private MutableStateFlows, each exposed as a read-only StateFlow. Derived flows turn callState,
 * callType, sessionData, the profiles and the two presence states into the booleans and strings
 * that drive visibility and text. Eagerly shared flows start as soon as the view model is built,
 * while WhileSubscribed ones run only while the screen collects them. One-shot events travel
 * through two Channels instead, so each event is delivered once rather than replayed.
 */
package to.valreza.android.ui.videoCalling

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
import kotlinx.coroutines.channels.receiveAsFlow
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

    /**
     * The LiveData is mapped before asFlow, so a null wallet balance becomes 0. Until the first
     * wallet value arrives the flow also reads 0, so an empty wallet and a not-yet-loaded one look
     * the same.
     */
    val heartsInWallet: StateFlow<Int> = ValrezaRepository.requireInstance()
        .getWalletLiveData()
        .map { walletBalance -> walletBalance?.heartsCount ?: 0 }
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
    val callState: StateFlow<CallState> = _callStateStateFlow

    private val _liveCallRequestStateFlow: MutableStateFlow<LiveCallRequest?> =
        MutableStateFlow(null)
    private val _getReceivingRequestAcceptedCallback: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    /**
     * Seeded from the "callType" navigation argument. VIDEO is used when the argument is absent.
     */
    private val _callTypeStateFlow: MutableStateFlow<CallType> =
        MutableStateFlow(savedStateHandle["callType"] ?: CallType.VIDEO)
    val callType: StateFlow<CallType> = _callTypeStateFlow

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
            liveCallRepository.fetchLiveCallConfig(callType).asFlow()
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
    val localUserId: StateFlow<String> = MutableStateFlow(
        ValrezaRepository.requireInstance().getLocalUserId() ?: "local user id not defined"
    )
    /**
     * These defaults are also non-blank. If both ids are missing, the blank filters below let them
     * through.
     */
    val callerUid: StateFlow<String> =
        savedStateHandle.getStateFlow("initiator", "host user id not defined")

    val calleeUid: StateFlow<String> =
        savedStateHandle.getStateFlow("calleeUid", "callee user id not defined")

    /**
     * @description true if this client initiates call, otherwise false
     */
    val isHost: StateFlow<Boolean> = combine(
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
    val myProfile: StateFlow<Profile?> = localUserId.filter { it.isNotBlank() }.map {
        myAccountRepository.getProfileOrNull(it)
    }.catch { bit ->
        reportError(bit)
        sendBackgroundRunningEvent(
            BackgroundRunningEvent.ExitEvent(
                reason = "myProfileLoading fail"
            )
        )
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Picks the other party's id: the callee when this client is the host, otherwise the caller.
     * isHost starts out false, so the first lookup can use callerUid before isHost turns true and
     * switches it. For example, with caller "a", callee "b" and local "a", the lookups go "a" then
     * "b".
     */
    val otherProfile: StateFlow<Profile?> = combine(
        calleeUid, callerUid, isHost
    ) { calleeId, callerId, isHostUser ->
        if (isHostUser) calleeId else callerId
    }.filter { it.isNotBlank() }.map {
        myAccountRepository.getProfileOrNull(it)
    }.catch { bit ->
        reportError(bit)
        sendBackgroundRunningEvent(
            BackgroundRunningEvent.ExitEvent(
                reason = "otherProfile fail"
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
    val hasAccepted = savedStateHandle.getStateFlow("hasAccepted", false)

    private val _sessionDataStateFlow: MutableStateFlow<SessionData?> = MutableStateFlow(null)
    val sessionData: StateFlow<SessionData?> = _sessionDataStateFlow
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
    val otherLiveCallCurrentState: StateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState> =
        _otherLiveCallCurrentStateStateFlow

    private val _myLiveCallCurrentStateStateFlow: MutableStateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState> =
        MutableStateFlow(
            LiveCallAblyPresenceMessage.LiveCallCurrentState()
        )
    val myLiveCallCurrentState: StateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState> =
        _myLiveCallCurrentStateStateFlow

    private val _isMyCameraInTheBigScreenStateFlow = MutableStateFlow(false)

    /**
     * A value of -1 means the call has not connected. connectedTimeFormatted ignores negative
     * values and stays "" until a real time is set.
     */
    private val _connectedTimeStateFlow: MutableStateFlow<Long> = MutableStateFlow(-1L)
    val connectedTime: StateFlow<Long> = _connectedTimeStateFlow

    // Re-emits the formatted duration every second once the call is connected
    val connectedTimeFormatted: StateFlow<String> = connectedTime.filter { it >= 0 }
        .combine(emitEveryInterval(interval = 1)) { time, _ -> formatConnectedTime(time) }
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
     * gives no resource and so "". The initial null stands for "not computed yet", which is
     * distinct from "".
     */
    val textWaitStatus: StateFlow<String?> = combine(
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
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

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
        showLocalCameraAreaFlow().stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(), initialValue = false,
        )

    /**
     * Applies only to video calls. It reports whether the camera currently on the big screen is
     * off. For example, with VIDEO, my camera big and my camera off, the result is true. With
     * AUDIO it is always false.
     */
    val isVisibleMainCameraOffCoverGroup =
        combine(
            callType,
            myLiveCallCurrentState,
            otherLiveCallCurrentState,
            isMyCameraInBigScreen
        ) { callType, myLiveCallState, otherLiveCallState, isMyCameraInTheBigScreen ->
            callType == CallType.VIDEO &&
                    if (isMyCameraInTheBigScreen) !myLiveCallState.isCameraOn else !otherLiveCallState.isCameraOn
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
    val noticeText = combine(sessionData, myProfile) { sessionData, user ->
        val noticeText = sessionData?.noticeText
        if (noticeText.isNullOrBlank()) {
            if (user != null && user.isCeleb()) {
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
    val textCameraOff = combine(
        callType,
        isMyCameraInBigScreen,
        myLiveCallCurrentState,
        otherLiveCallCurrentState
    ) { callType, isMyCameraInTheBigScreen, myLiveCallState, otherLiveCallState ->
        when (callType) {
            CallType.VIDEO -> {
                if (isMyCameraInTheBigScreen) {
                    if (!myLiveCallState.isCameraOn) {
                        app.getString(R.string.text_video_chat_my_camera_off)
                    } else {
                        ""
                    }
                } else { // my camera is small screen
                    if (!otherLiveCallState.isCameraOn) {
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
    private val isFilterOn = combine(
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
    val heartsToSend: StateFlow<Map<Int, Boolean>> = heartsChoiceStateFlow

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
    val isVisibleButtonRedGroup =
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
    val isVisibleButtonGreenGroup =
        callState.combine(hasAccepted.filterNotNull()) { callState, hasAccepted ->
            callState == CallState.RECEIVING && !hasAccepted
        }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)

    /**
     * Emits nothing until both profiles are non-null. For video it shows the image of whoever is
     * not on the big screen. For audio it shows my own image. A missing URL becomes "".
     */
    val fullScreenCelebProfileImage = combine(
        callType,
        isMyCameraInBigScreen,
        myProfile.filterNotNull(),
        otherProfile.filterNotNull()
    ) { callType, isMyCameraInTheBigScreen, myProfile, otherProfile ->
        when (callType) {
            CallType.VIDEO -> {
                if (isMyCameraInTheBigScreen) {
                    otherProfile.profileImageUrl ?: ""
                } else {
                    myProfile.profileImageUrl ?: ""
                }
            }
            CallType.AUDIO -> {
                myProfile.profileImageUrl ?: ""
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
    val filterPanelState: StateFlow<Any?> = createFilterPanelStateDelegate.createFilterPanelState(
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
                val isFilterEnabledFlow = createFilterPanelStateDelegate.getFilterEnabled()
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

    private val liveCallPrepareState: Any = object {}

    /**
     * Property initializers and this block run in declaration order. The observers start after
     * every property above has its value, but before observedResults and
     * observeCallStateIsFirstRun below are set. Any observer that touches those two synchronously
     * during construction would find them uninitialized.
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
    }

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

}
