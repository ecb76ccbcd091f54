/*
 * Handles the reject tap from the incoming call notification. It reads the call id from the
 * broadcast, reports an explicit rejection through LiveCallRepository, and remembers the id so
 * that no absence notice follows.
 */
package to.valreza.android.service

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import androidx.core.app.NotificationManagerCompat
import to.valreza.android.api.model.videoCall.request.LiveFinishRequestBody
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.ui.model.videoCalling.ExitReason
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.logResult

@AndroidEntryPoint
class VideoChatActionReceiver : VideoChatActionReceiverBase() {
    /**
     * pendingCallId is process-wide state read by buildLiveCallAbsenceNotification; it holds a
     * single id, so each new rejection overwrites the previous one.
     */
    companion object {
        const val TAG = "VideoChatActionReceiver"

        // Id of the call most recently rejected from the incoming call notification
        var pendingCallId = ""
    }

    @Inject
    lateinit var liveCallRepository: LiveCallRepository

    override fun onReceive(context: Context, intent: Intent) {
        // The base onReceive must run first so that liveCallRepository is injected before the
        // coroutine uses it.
        super.onReceive(context, intent)
        createScope(Dispatchers.Main).valrezaLaunchWithStart {
            runCatching {
                // A missing callId extra aborts before any server call; runCatching turns it into
                // a logged failure.
                val callId = intent.extras?.getString("callId") ?: throw  Exception("call id is null")
                liveCallRepository.postRejectLiveCall(
                    callId,
                    LiveFinishRequestBody(ExitReason.EXPLICITLY_REJECTED.id)
                )
                // Set only after the rejection post returns; if it throws, no id is recorded and
                // the onSuccess step is skipped.
                pendingCallId = callId
            }.onSuccess {
                NotificationManagerCompat.from(context).cancel(828282)
            }.logResult()
        }
    }

}
