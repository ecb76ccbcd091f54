/*
 * Holds the state of a video or voice call screen as private mutable flows paired with read-only
 * views, and keeps the local presence in step with the call. The call type and the local camera
 * switch are combined into the sendingVideo flag of the local presence state, and each change of
 * that state is then sent over the live-call channel. Visibility of the sub-camera area comes from
 * both presence states and from which camera fills the big screen. updateLocalCameraPresence and
 * updateMyPresence each start a collector in viewModelScope, so both stop when the ViewModel is
 * cleared.
 */
package to.valreza.android.ui.videoCalling

import android.app.Application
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import to.valreza.android.ably.LiveCallAblyPresenceMessage
import to.valreza.android.ably.LiveCallChannel
import to.valreza.android.ably.LiveCallSessionMessage
import to.valreza.android.ably.OpenChannel
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.api.model.videoCall.LiveCallConfig
import to.valreza.android.api.model.videoCall.LiveCallState
import to.valreza.android.api.model.videoCall.SessionData
import to.valreza.android.db.KeyValueDao
import to.valreza.android.model.Profile
import to.valreza.android.repo.AblyRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.repo.UploadRepository
import to.valreza.android.ui.delegate.faceFilter.CreateEnabledFilterKeysDelegate
import to.valreza.android.ui.delegate.faceFilter.CreateFilterPanelStateDelegate
import to.valreza.android.ui.model.faceFilter.FilterPanelState
import to.valreza.android.ui.model.videoCalling.BackgroundRunningEvent
import to.valreza.android.ui.model.videoCalling.CallState
import to.valreza.android.ui.model.videoCalling.LiveCallPrepareState
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenUiState
import to.valreza.android.ui.model.videoCalling.VideoCallingUiEvent
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.valrezaLaunchWithDefaults
import to.valreza.android.utils.logResult

/**
 * A Hilt-injected ViewModel that also serves as the screen's VideoCallingScreenUiState.
 */
@HiltViewModel
class VideoCallingViewModel : ViewModel(), VideoCallingScreenUiState {
    private var cameraPresenceJob: Job? = null
    private var isCallStarted: Boolean = false
    private var connectJob: Job? = null
    private var observeJob: Job? = null

    /**
     * While this is null, updatePresence sends nothing, because its call goes through a safe call.
     */
    private var liveCallChannel: LiveCallChannel? = null
    private var openChannel: OpenChannel? = null

    private val application: Application
    private val liveCallRepository: LiveCallRepository
    private val createFilterPanelStateDelegate: CreateFilterPanelStateDelegate
    private val createEnabledFilterKeysDelegate: CreateEnabledFilterKeysDelegate
    private val ioDispatcher: CoroutineDispatcher
    private val mainDispatcher: CoroutineDispatcher
    private val applicationScope: CoroutineScope
    private val enabledFilterKeys: StateFlow<List<String>>
    private val valrezaRepository: ValrezaRepository
    private val keyValueDao: KeyValueDao
    private val mutex: Mutex
    private val ablyRepository: AblyRepository
    private val coinBalance: StateFlow<Int>

    // --- Channel ---
    private val uiEventChannel: Channel<VideoCallingUiEvent>
    val uiEvents: Flow<VideoCallingUiEvent>
    private val backgroundRunningEventChannel: Channel<BackgroundRunningEvent>

    // --- Call State ---
    private val mutableCallState: MutableStateFlow<CallState>
    private val callState: StateFlow<CallState>
    private val mutableLocalCameraEnabled: MutableStateFlow<Boolean>
    private val mutableCallType: MutableStateFlow<CallType>
    private val mutableLiveCallState: MutableStateFlow<LiveCallState>
    private val mutableLiveCallConfig: MutableStateFlow<LiveCallConfig>
    private val mutableActiveLiveCallConfig: MutableStateFlow<LiveCallConfig>
    private val activeLiveCallConfig: StateFlow<LiveCallConfig>
    private val callId: StateFlow<String>
    private val fee: StateFlow<Int>
    private val mutableRemainingCoins: MutableStateFlow<Int>
    private val remainingCoins: StateFlow<Int>

    // --- User IDs ---
    private val localUserId: StateFlow<String>
    private val callerUid: StateFlow<String>
    private val calleeUid: StateFlow<String>
    private val isHost: StateFlow<Boolean>
    private val myProfile: StateFlow<Profile>
    private val otherProfile: StateFlow<Profile>
    private val celebState: StateFlow<Boolean>
    private val myCameraInBigScreenState: StateFlow<Boolean>

    // --- Session / Channel Name ---
    private val mutableSessionData: MutableStateFlow<SessionData>
    private val sessionData: StateFlow<SessionData>
    private val mutableChannelName: MutableStateFlow<String>
    private val channelName: StateFlow<String>
    private val agoraToken: StateFlow<String>
    private val mutableSessionMessage: MutableStateFlow<LiveCallSessionMessage>
    private val sessionMessage: StateFlow<LiveCallSessionMessage>

    // --- Presence ---
    private val mutableMyLiveCallCurrentState: MutableStateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState>
    private val myLiveCallCurrentState: StateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState>
    /**
     * This is public and mutable, so code outside this class can write the remote side's presence
     * state directly, unlike the private mutable flows around it.
     */
    val mutableOtherLiveCallCurrentState: MutableStateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState>
    private val otherLiveCallCurrentState: StateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState>
    private val mutableIsFinished: MutableStateFlow<Boolean>

    // --- Timers ---
    private val mutableConnectedTime: MutableStateFlow<Long>
    private val connectedTime: StateFlow<Long>
    private val connectedTimeFormatted: StateFlow<String>

    // --- Dialogs ---
    private val mutableChargeDialogVisible: MutableStateFlow<Boolean>
    private val chargeDialogVisible: StateFlow<Boolean>

    // --- Audio state ---
    private val mutableSpeakerEnabled: MutableStateFlow<Boolean>
    private val speakerEnabled: StateFlow<Boolean>

    // --- Background ---
    private val mutableBackgroundRunning: MutableStateFlow<Boolean>
    private val backgroundRunning: StateFlow<Boolean>

    // --- screen sharing ---
    private val mutableScreenSharing: MutableStateFlow<Boolean>
    private val screenSharing: StateFlow<Boolean>

    private val mutableCancelingCreateLiveCall: MutableStateFlow<Boolean>
    private val mutableAnswered: MutableStateFlow<Boolean>
    private val mutableHasAccepted: MutableStateFlow<Boolean>
    private val isFilterEnabled: StateFlow<Boolean>
    private val fullScreenCelebProfileImage: StateFlow<String>
    private val isAnswered: StateFlow<Boolean>
    private val isLiveCallActive: StateFlow<Boolean>
    private val cameraOffText: StateFlow<String>

    // --- Agora stats ---
    private val mutableRemoteVideoStats: MutableStateFlow<IRtcEngineEventHandler.RemoteVideoStats>
    private val mutableRemoteAudioStats: MutableStateFlow<IRtcEngineEventHandler.RemoteAudioStats>

    // --- Filter panel ---
    private val filterPanelState: FilterPanelState
    private val liveCallPrepareState: LiveCallPrepareState

    /**
     * A ConcurrentHashMap, so reads and writes from different threads need no extra locking.
     */
    private val uidMap: ConcurrentHashMap<Int, Int>
    /**
     * The AtomicBoolean gives atomic get and set on the flag, but the property is a var, so the
     * object itself can be replaced.
     */
    private var isExitRequested: AtomicBoolean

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
            getMyLiveCallCurrentState(),
            getOtherLiveCallCurrentState(),
            isMyCameraInBigScreen(),
            isCeleb(),
            getCallType(),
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
        combine(getCallType(), getLocalCameraEnabled()) { callType, localCameraEnabled ->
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
        getMyLiveCallCurrentState()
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
                liveCallChannel?.updatePresence(getMyLiveCallCurrentState().value)
            }.logResult()
        }
    }

    companion object
}
