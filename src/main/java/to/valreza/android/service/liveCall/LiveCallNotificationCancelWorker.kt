/*
 * Polls the session state of an incoming live call every two seconds, for up to two minutes, until
 * the call is answered or ended. The invitation arrives as JSON in the work input under
 * INVITATION_KEY. Once the state is accepted, connected or closed, the worker clears the call
 * notification. For a closed call it also posts an absence notification, and it stops polling by
 * cancelling its own timeout scope. A failed fetch also stops polling, and timeouts and other
 * errors are only logged.
 */
package to.valreza.android.service.liveCall

import android.app.NotificationManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.threeten.bp.Instant
import to.valreza.android.api.model.videoCall.LiveCallInvitation
import to.valreza.android.api.model.videoCall.State
import to.valreza.android.repo.LiveCallRepositoryImpl
import to.valreza.android.service.buildLiveCallAbsenceNotification
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.logResult

class LiveCallNotificationCancelWorker(
    private val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val liveCallRepo: LiveCallRepositoryImpl by lazy { LiveCallRepositoryImpl(Dispatchers.IO) }

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                val invitationStr = inputData.getString(INVITATION_KEY)
                val invitation = JsonUtils.fromJson2(invitationStr, LiveCallInvitation::class.java)
                    ?: return@withContext Result.failure()

                // 1000 * 60 * 2 = 120000 ms, which is two minutes; with the 2 s delay that allows
                // about 60 polls.
                withTimeout(1000 * 60 * 2L) {
                    // Poll the call state until it is answered or closed, then stop polling.
                    while (isActive) {
                        // The delay comes before each fetch, so the first check happens two
                        // seconds after the work starts.
                        delay(DELAY_MILLIS)
                        runCatching {
                            val call = liveCallRepo.getLiveCallSession(invitation.callId)
                            val state = State.of(call.session.state)
                            if (
                                state == State.ACCEPTED ||
                                state == State.CONNECTED ||
                                state == State.CLOSED
                            ) {
                                notificationManager.cancel(828282)
                                if (state == State.CLOSED) {
                                    showLiveCallAbsenceNotification(context, invitation)
                                }
                                // Cancels the withTimeout scope, so isActive turns false and the
                                // loop exits after this tick.
                                cancel()
                            }
                        }.onFailure {
                            // A failed fetch ends polling instead of retrying on the next tick.
                            cancel()
                        }.logResult(TAG)
                    }
                }
            } catch (e: TimeoutCancellationException) {
                Log.warn(TAG, "worker timeout")
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "worker failed", e)
                ValrezaSentry.capture(e)
            }

            // Also reached after a timeout or a logged error, so the work reports success and
            // WorkManager does not retry it.
            Result.success()
        }
    }

    private suspend fun showLiveCallAbsenceNotification(context: Context, invitation: LiveCallInvitation) {
        val notification = buildLiveCallAbsenceNotification(context, invitation)
        // Uses the current epoch time truncated to Int as the id, so each absence notification
        // usually gets its own id and does not replace an earlier one.
        notificationManager.notify(Instant.now().toEpochMilli().toInt(), notification)
    }

    companion object {
        const val TAG = "LiveCallNotificationCancelWorker"
        const val INVITATION_KEY = "liveCallInvitation"
        const val DELAY_MILLIS = 2000L
    }
}
