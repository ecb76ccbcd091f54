/*
 * Rejects an incoming live call using the passed call id rather than session data. On success the
 * response is applied, the call state becomes CLOSED and an exit event is sent. On failure the
 * error is reported and an exit event is still sent, leaving the call state unchanged.
 */
package to.valreza.android.ui.videoCalling

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import to.valreza.android.api.model.videoCall.request.LiveFinishRequestBody
import to.valreza.android.ui.model.videoCalling.BackgroundRunningEvent
import to.valreza.android.ui.model.videoCalling.CallState
import to.valreza.android.ui.model.videoCalling.ExitReason

class RejectLiveCall(
    private val exitReason: ExitReason,
    private val model: VideoCallingViewModel
) {
    operator fun invoke() {
        model.viewModelScope.launch {
            runCatching {
                val body = LiveFinishRequestBody(
                    detail = exitReason.id,
                )
                // This is read inside runCatching, so a missing call id goes to the failure path.
                val callId = model.passedCallId.value!!
                model.callRepository.postRejectLiveCall(callId, body)
            }.onSuccess {
                model.dispatchLiveCallResponse(it)
                model.mutableCallState.value = CallState.CLOSED
                model.sendBackgroundRunningEvent(
                    BackgroundRunningEvent.ExitEvent("postRejectLiveCall ok", exitReason)
                )
            }.onFailure { e ->
                model.handleError(e)
                model.sendBackgroundRunningEvent(
                    BackgroundRunningEvent.ExitEvent("postRejectLiveCall fail,", exitReason)
                )
            }
        }
    }
}
