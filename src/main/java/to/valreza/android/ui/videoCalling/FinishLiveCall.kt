/*
 * Sends the finish request for the current live call in the background, then always emits an exit
 * event carrying the exit reason, so leaving the call does not depend on the server's answer.
 */
package to.valreza.android.ui.videoCalling

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import to.valreza.android.api.model.videoCall.request.LiveFinishRequestBody
import to.valreza.android.ui.model.videoCalling.BackgroundRunningEvent
import to.valreza.android.ui.model.videoCalling.ExitReason

class FinishLiveCall(
    private val exitReason: ExitReason,
    private val model: VideoCallingViewModel
) {
    operator fun invoke() {
        model.viewModelScope.launch {
            // runCatching also catches a null session and routes it to the failure path.
            runCatching {
                val body = LiveFinishRequestBody(
                    detail = exitReason.id,
                )
                val lastSessionData = model.sessionData.value!!
                model.callRepository.postFinishLiveCall(lastSessionData.callId, body)
            }.onSuccess {
                model.sendBackgroundRunningEvent(
                    BackgroundRunningEvent.ExitEvent("postFinishLiveCall ok", exitReason)
                )
            }.onFailure { e ->
                model.sendBackgroundRunningEvent(
                    BackgroundRunningEvent.ExitEvent("postFinishLiveCall fail", exitReason)
                )
                // The error is reported after the exit event has been sent.
                model.handleError(e)
            }
        }
    }
}
