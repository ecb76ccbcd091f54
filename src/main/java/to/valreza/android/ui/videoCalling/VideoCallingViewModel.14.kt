/*
 * Turns the video call's state flows into screen events, background-running events, toasts and
 * media state. Each track, emit and update function starts its own collector in viewModelScope, so
 * calling one twice starts a second collector that repeats its events. Every collector ends when
 * the view model is cleared. fetchLiveCallSession loads one session from LiveCallRepository and
 * passes it to dispatchLiveCallResponse.
 */
package to.valreza.android.ui.videoCalling

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import logging.AppLogger
import to.valreza.android.R
import to.valreza.android.api.model.videoCall.State
import to.valreza.android.db.KeyValueDao
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.ui.billing.chargeDialog.ChargeDialogLaunchSourceType
import to.valreza.android.ui.component.customToastChannel
import to.valreza.android.ui.delegate.faceFilter.CreateEnabledFilterKeysDelegate
import to.valreza.android.ui.model.component.CustomToast
import to.valreza.android.ui.model.component.CustomToastBtn
import to.valreza.android.ui.model.videoCalling.BackgroundRunningEvent
import to.valreza.android.ui.model.videoCalling.ExitReason
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenUiState
import to.valreza.android.ui.model.videoCalling.VideoCallingUiEvent
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logResult

@HiltViewModel
class VideoCallingViewModel @Inject constructor(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val callRepository: LiveCallRepository,
    private val createEnabledFilterKeysDelegate: CreateEnabledFilterKeysDelegate,
    private val valrezaRepository: ValrezaRepository,
    dispatcher: DispatcherProvider,
    private val keyValueDao: KeyValueDao,
) : ViewModel(), VideoCallingScreenUiState {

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
                sendScreenEvent(VideoCallingUiEvent.CustomToastEvent(CustomToast(message = message)))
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
                                            message = application.getString(R.string.live_call_custom_toast_msg_finish_fan_no_heart),
                                            action = CustomToastBtn.HEART_CHARGE
                                        )
                                    )
                                } else {
                                    customToastChannel().send(
                                        CustomToast(
                                            message = application.getString(R.string.live_call_custom_toast_msg_finish_fan_has_no_heart)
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
            logResult(result)
        }
    }

    fun updateAgoraToken(agoraToken: String?) {
        // A null token is ignored, so the value already held stays.
        if (agoraToken != null) {
            mutableChannelName.value = agoraToken
        }
    }

    override val remoteCameraEnabled: MutableStateFlow<Boolean> = celebFlow2

    fun updateAudioPresence() {
        audioEnabled.onEach { audioEnabled ->
            _mediaState.update {
                it.copy(
                    sendingAudio = audioEnabled
                )
            }
        }.launchIn(viewModelScope)
    }

    companion object {
    }
}
