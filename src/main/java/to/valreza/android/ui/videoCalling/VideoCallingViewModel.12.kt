/*
 * Backs the video-call screen. It keeps call state in flows: call status, microphone and camera
 * toggles, which camera fills the big screen, call config and remote audio stats. It decides
 * whether the user creates a live call or waits to receive one, and checks heart balances before
 * sending hearts. State changes become one-shot UI events that go through channels from coroutines
 * in viewModelScope. Each emit or set method starts a collector that runs until the ViewModel is
 * cleared, so every extra call adds another collector.
 */
package to.valreza.android.ui.videoCalling

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.agora.rtc2.IRtcEngineEventHandler
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import to.valreza.android.R
import to.valreza.android.ably.LiveCallChannel
import to.valreza.android.ably.OpenChannel
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.api.model.videoCall.LiveCallConfig
import to.valreza.android.api.model.videoCall.SessionData
import to.valreza.android.repo.AblyRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.ui.delegate.faceFilter.CreateEnabledFilterKeysDelegate
import to.valreza.android.ui.delegate.faceFilter.CreateFilterPanelStateDelegate
import to.valreza.android.ui.model.videoCalling.BackgroundRunningEvent
import to.valreza.android.ui.model.videoCalling.CallState
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenUiState
import to.valreza.android.ui.model.videoCalling.VideoCallingUiEvent

@HiltViewModel
class VideoCallingViewModel @Inject constructor(
    private val liveCallRepository: LiveCallRepository,
    private val valrezaRepository: ValrezaRepository,
    val app: Application,
    private val mutex: Mutex,
    private val ablyRepository: AblyRepository,
    private val createFilterPanelStateDelegate: CreateFilterPanelStateDelegate,
    private val createEnabledFilterKeysDelegate: CreateEnabledFilterKeysDelegate,
    val mainDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher,
) : VideoCallingScreenUiState, ViewModel() {

    companion object {
        const val TAG = "VideoCallingViewModel"
    }

    private val coroutineScope = CoroutineScope(ioDispatcher)
    var ablyChannel: LiveCallChannel? = null
    var ablyChannel2: OpenChannel? = null
    /**
     * Created with the default Channel() constructor, so it is a rendezvous channel: each send
     * waits until a receiver takes the event.
     */
    private val _backgroundEventChannel = Channel<BackgroundRunningEvent>()
    val enabledFilterKeys: StateFlow<List<String>> = createEnabledFilterKeysDelegate()
    /**
     * Private and writable here, but exposed to others only as the read-only liveCallConfig.
     */
    private val liveCallConfigFlow = MutableStateFlow(LiveCallConfig("", true, false, 0))
    val liveCallConfig = liveCallConfigFlow.asStateFlow()
    val sendHeartsData: StateFlow<Int>
    val audioEnabledFlow = MutableStateFlow(true)
    val myCameraInBigScreenFlow = MutableStateFlow(false)
    val localCameraEnabledFlow = MutableStateFlow(true)
    val isCelebFlow: StateFlow<Boolean>
    val isHostFlow: StateFlow<Boolean>
    /**
     * Calls start in LOADING. startCall moves a non-host to RECEIVING, and the host path goes
     * through postCreateLiveCall instead.
     */
    val callStateFlow = MutableStateFlow(CallState.LOADING)
    val currentUserToken: StateFlow<String> = valrezaRepository.currentUserTokenFlow
    val profileUpdated: StateFlow<Boolean> = valrezaRepository.profileUpdatedFlow
    val totalHearts = valrezaRepository.totalHeartsFlow

    val callTypeFlow: StateFlow<CallType>

    val remoteAudioStats = MutableStateFlow(IRtcEngineEventHandler.RemoteAudioStats())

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
            it.release()
            ablyChannel = null
        }
        ablyChannel2?.let {
            it.release()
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
        } else if (totalHearts.value < selectedHeartCount.value) {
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
            .map { profile -> profile.isCeleb }
            .onEach { inBigScreen ->
                myCameraInBigScreenFlow.value = inBigScreen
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
}
