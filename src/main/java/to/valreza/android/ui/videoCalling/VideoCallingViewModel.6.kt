/*
 * Holds the state of a live audio or video call screen and runs the call's repeating jobs.
 * updateCallConfigs turns server call settings into separate video and audio configs. When the
 * call connects, onCallConnected starts either a charging loop or a state-refresh loop, depending
 * on whether the profile is a celeb. A separate collector on the call state arms a timeout while a
 * call is being sent. Results go out as screen events or background events rather than return
 * values.
 */
package to.valreza.android.ui.videoCalling

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.agora.rtc2.IRtcEngineEventHandler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import to.valreza.android.R
import to.valreza.android.ably.LiveCallChannel
import to.valreza.android.ably.OpenChannel
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.api.model.videoCall.LiveCallConfig
import to.valreza.android.api.model.videoCall.LiveCallState
import to.valreza.android.api.model.videoCall.Ring
import to.valreza.android.api.model.videoCall.StateType
import to.valreza.android.model.Profile
import to.valreza.android.repo.AblyRepository
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.ui.delegate.faceFilter.CreateEnabledFilterKeysDelegate
import to.valreza.android.ui.model.videoCalling.BackgroundRunningEvent
import to.valreza.android.ui.model.videoCalling.CallState
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenUiState
import to.valreza.android.ui.model.videoCalling.VideoCallingUiEvent
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchOn
import to.valreza.android.utils.logResult

@HiltViewModel
class VideoCallingViewModel @Inject constructor(
    private val application: Application,
    private val coroutineScope: CoroutineScope,
    @UiDispatcher
    private val uiDispatcher: CoroutineDispatcher,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle,
    private val callRepository: LiveCallRepository,
    private val ablyRepository: AblyRepository,
    private val enabledFilterKeysDelegate: CreateEnabledFilterKeysDelegate,
) : ViewModel(), VideoCallingScreenUiState {

    companion object {
        const val TAG = "VideoCallingViewModel"
    }

    var ablyChannel: LiveCallChannel? = null
    var ablyChannel2: OpenChannel? = null

    private val mutex: Mutex = Mutex()

    /**
     * Created with no capacity argument, so it is a rendezvous channel: a send suspends until a
     * receiver takes the event.
     */
    private val backgroundRunningEvents: Channel<BackgroundRunningEvent> = Channel()

    /**
     * Starts from an empty stats object so collectors always have a value before the engine
     * reports any.
     */
    val remoteAudioStats: MutableStateFlow<IRtcEngineEventHandler.RemoteAudioStats> =
        MutableStateFlow(IRtcEngineEventHandler.RemoteAudioStats())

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
        // The when is exhaustive over CallType. Each emission overwrites mutableMicEnabled: VIDEO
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
            mutableMicEnabled.value = isOn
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
        viewModelScope.valrezaLaunchOn(ioDispatcher) {
            // A missing key starts from 0, so the first error stores 1, and a stored 2 becomes 3.
            retryCounts.compute(errorCode) { _, value ->
                val updated: Int = value ?: 0
                updated + 1
            }
        }
    }
}
