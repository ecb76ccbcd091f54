/*
 * ViewModel behind the video-call screen, exposing call, session and UI state as flows and
 * forwarding one-off events to the screen. Writes to the session flow take a Mutex that is
 * injected, so they are serialized with any other holder of the same lock. Ably channel setup
 * waits until both a signed-in user and a non-null session have been emitted. A repeating timer
 * restarts a connection-timeout check on each tick. A collector over the remote live-call state
 * switches the call to audio-only or video-only, or exits when neither is available.
 */
package to.valreza.android.ui.videoCalling

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.agora.rtc2.IRtcEngineEventHandler
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import to.valreza.android.R
import to.valreza.android.ably.LiveCallAblyPresenceMessage
import to.valreza.android.ably.LiveCallChannel
import to.valreza.android.ably.OpenChannel
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.api.model.videoCall.LiveCallConfig
import to.valreza.android.api.model.videoCall.LiveCallResponse
import to.valreza.android.api.model.videoCall.LiveCallState
import to.valreza.android.api.model.videoCall.SessionData
import to.valreza.android.repo.AblyRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.ui.delegate.faceFilter.CreateEnabledFilterKeysDelegate
import to.valreza.android.ui.model.component.CustomToast
import to.valreza.android.ui.model.videoCalling.BackgroundRunningEvent
import to.valreza.android.ui.model.videoCalling.CallState
import to.valreza.android.ui.model.videoCalling.ExitReason
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenUiState
import to.valreza.android.ui.model.videoCalling.VideoCallingUiEvent
import to.valreza.android.utils.launchSwallowException
import to.valreza.android.utils.launchSwallowExceptionOn
import to.valreza.android.utils.logResult
import to.valreza.android.utils.logThrowable

@HiltViewModel
class VideoCallingViewModel @Inject constructor(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val callRepository: LiveCallRepository,
    private val enabledFilterKeysDelegate:CreateEnabledFilterKeysDelegate,
    @Named("IO") private val ioDispatcher: CoroutineDispatcher,
    @Named("Main") private val mainDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    private val valrezaRepository: ValrezaRepository,
    private val mutex: Mutex,
    private val ablyRepository: AblyRepository
) : ViewModel(),
    VideoCallingScreenUiState {
    private var liveCallChannel: LiveCallChannel? = null
    private var openChannel: OpenChannel? = null
    private val enabledFilterKeys: StateFlow<List<String>>
    private val backgroundRunningEvents: Channel<BackgroundRunningEvent>
    private val callState: StateFlow<CallState>
    private val backgroundRunningFlag: MutableStateFlow<Boolean>
    override val callType: StateFlow<CallType>
    private val liveCallState: MutableStateFlow<LiveCallState?>
    private val liveCallConfig: StateFlow<LiveCallConfig>
    private val calleeUid: StateFlow<String>
    private val callDuration: StateFlow<Int>
    override val isCeleb: StateFlow<Boolean>
    override val sessionData: StateFlow<SessionData?>
    private val currentState: MutableStateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState?>
    private val isCameraOffTextVisible: MutableStateFlow<Boolean>
    private val hasVideo: StateFlow<Boolean>
    private val calleeNickname: StateFlow<String>
    val ablyConnected: StateFlow<Boolean>
    private val isFinished: StateFlow<Boolean>
    private val isGreenGroupVisible: StateFlow<Boolean>
    private val noticeText: StateFlow<String>
    private val isMicMuted: StateFlow<Boolean>
    private val isCameraOff: StateFlow<Boolean>
    private val remoteAudioStats: MutableStateFlow<IRtcEngineEventHandler.RemoteAudioStats?>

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
            val user = valrezaRepository.authUserLiveData.asFlow().first()
            val session = sessionData.filterNotNull().first()
            // Channel setup itself is forced onto the main thread.
            withContext(Dispatchers.Main) {
                setupAblyChannel(user, session)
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
                                CustomToast(message = this)
                            )
                        })
                    }
                    if (!state.audio.available) {
                        _callType.value = CallType.VIDEO
                        sendScreenEvent(with(application.getString(R.string.live_call_toast_audio_diabled_user)) {
                            VideoCallingUiEvent.CustomToastEvent(
                                CustomToast(message = this)
                            )
                        })
                    }
                }

                else -> {
                    // Neither video nor audio is available: notify, then leave the call
                    sendScreenEvent(with(application.getString(R.string.live_call_toast_diabled_user)) {
                        VideoCallingUiEvent.CustomToastEvent(CustomToast(message = this))
                    })
                    // Waits two seconds so the toast can be seen before the exit event is sent.
                    delay(2000)
                    sendBackgroundRunningEvent(BackgroundRunningEvent.ExitEvent())
                }
            }
        }
            .launchIn(viewModelScope)
    }

    companion object
}
