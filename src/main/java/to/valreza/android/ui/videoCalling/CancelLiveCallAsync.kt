/*
 * Starts a cancel request for the current live call in the view model's scope and returns the
 * Deferred, so the caller can await the LiveCallResponse.
 */
package to.valreza.android.ui.videoCalling

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import to.valreza.android.api.model.videoCall.LiveCallResponse
import to.valreza.android.api.model.videoCall.request.LiveFinishRequestBody
import to.valreza.android.ui.model.videoCalling.ExitReason

class CancelLiveCallAsync(
    private val exitReason: ExitReason,
    private val model: VideoCallingViewModel,
) {
    operator fun invoke(): Deferred<LiveCallResponse> {
        return model.viewModelScope.async {
            val body = LiveFinishRequestBody(
                detail = exitReason.id,
            )
            // This is read inside the coroutine, so a null session or a failed request surfaces
            // only when the Deferred is awaited.
            val lastSessionData = model.sessionData.value!!
            model.callRepository.postCancelLiveCall(
                callId = lastSessionData.callId,
                liveFinishRequestBody = body
            )
        }
    }
}
