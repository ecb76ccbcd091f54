/*
 * Runs the logic behind a live voice or video call screen. It opens the call's Ably channel and
 * passes the session data that arrives there to applySessionData. It re-publishes a ring once a
 * second while the call is still being sent, and turns state flows into screen events,
 * background-running events and exit tracking. startRinging publishes through ablyPresence, which
 * only subscribeAblyChannel sets, so the channel must be subscribed before ringing does anything.
 * Each emit or track helper launches one collector in viewModelScope, so calling a helper twice
 * doubles its events.
 */
package to.valreza.android.ui.videoCalling

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.EventTrackerLiveCall
import celeb.celebTypeOf
import dagger.hilt.android.lifecycle.HiltViewModel
import io.agora.rtc2.IRtcEngineEventHandler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import to.valreza.android.ably.CallingChannel
import to.valreza.android.ably.LiveCallChannel
import to.valreza.android.ably.LiveCallSessionMessage
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.api.model.videoCall.LiveCallConfig
import to.valreza.android.api.model.videoCall.Ring
import to.valreza.android.api.model.videoCall.SessionData
import to.valreza.android.api.model.videoCall.request.LiveCallRequest
import to.valreza.android.repo.AblyRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.ui.delegate.faceFilter.CreateFilterPanelStateDelegate
import to.valreza.android.ui.model.videoCalling.BackgroundRunningEvent
import to.valreza.android.ui.model.videoCalling.CallState
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenUiState
import to.valreza.android.ui.model.videoCalling.VideoCallingUiEvent
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logResult

@HiltViewModel
internal class VideoCallingViewModel @Inject constructor(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    private val valrezaRepository: ValrezaRepository,
    private val ablyRepository: AblyRepository,
    private val callRepository: LiveCallRepository,
    private val filterPanelStateDelegate: CreateFilterPanelStateDelegate,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel(), VideoCallingScreenUiState {
    companion object

    private var initialized = false

    /**
     * A scope built this way has its own job, so work launched in it is not cancelled when
     * viewModelScope is cleared.
     */
    private val ioScope = CoroutineScope(ioDispatcher)

    private val filterKeys: StateFlow<List<String>>

    private val processRing = Mutex()

    /**
     * With a rendezvous channel a send suspends until a receiver takes the event; nothing is
     * buffered.
     */
    private val backgroundRunningEventChannel = Channel<BackgroundRunningEvent>(capacity = Channel.RENDEZVOUS)

    private val liveCallRequest: StateFlow<LiveCallRequest>
    private val callTypeState: StateFlow<CallType>
    private val liveCallConfig: StateFlow<LiveCallConfig>
    private val remoteUid: MutableStateFlow<Int>
    private val localCameraEnabled: StateFlow<Boolean>
    private val localMicEnabled: StateFlow<Boolean>
    private val remoteMicEnabled: StateFlow<Boolean>
    private val frontCameraEnabled: StateFlow<Boolean>
    private val calleeUidState: StateFlow<String>
    private val remoteJoined: StateFlow<Boolean>
    private val callConnected: StateFlow<Boolean>
    private val remoteAudioStats: MutableStateFlow<IRtcEngineEventHandler.RemoteAudioStats>

    /**
     * Both stay null until subscribeAblyChannel creates them; startRinging's safe call skips
     * publishing while ablyPresence is null.
     */
    private var ablyChannel: LiveCallChannel? = null
    private var ablyPresence: CallingChannel? = null

    private fun startRinging(ring: Ring) {
        viewModelScope.valrezaLaunch {
            // keep ringing once a second while the ring succeeds and the call is still being sent
            while (processRing(ring) && callState.value == CallState.SENDING) {
                // The loop condition is checked again after every delay, so ringing stops within
                // about one second of the state leaving SENDING.
                ablyPresence?.publishRing(ring)
                delay(1_000)
            }
        }
    }

    private fun subscribeAblyChannel(myUid: String, sessionData: SessionData) {
        // Any exception is caught and handed to logResult. If callSubscribeAsync throws,
        // ablyChannel is already set by also, but ablyPresence is not.
        runCatching {
            LiveCallChannel(myUid = myUid, channelName = sessionData.ablyChannel)
                .also { ablyChannel = it }
                .callSubscribeAsync(
                    callback = { msg ->
                        when (msg) {
                            is LiveCallSessionMessage.ChannelSessionData -> {
                                // Only session-data messages are handled; every other message type
                                // is ignored.
                                applySessionData(msg.sessionData)
                            }
                            else -> {}
                        }
                    },
                    ablyConnectionSuccess = {
                        subscribeAblyChannelCallback(myUid)
                    },
                )
            // The calling channel is keyed by the callee uid taken from the same session data.
            CallingChannel(myUid = myUid, calleeUid = sessionData.calleeUid).also { ablyPresence = it }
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
                        isP2RemoteCameraEnabled = enabled,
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
                    BackgroundRunningEvent.MyAvailabilityChanged(it.isAvailable())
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
                    EventTrackerLiveCall.exitCall(
                        callType = if (callType.value == CallType.VIDEO) "video" else "voice",
                        userId = otherProfile.value?.uid ?: "",
                        celebType = celebTypeOf(otherProfile.value?.isCeleb == true).id,
                        filter = filterPanelState.isFilterEnabled.value.toString(),
                        filterValue = filterKeys.value,
                        callId = data.callId ?: "",
                    )
                }
            }
            .launchIn(viewModelScope)
    }
}
