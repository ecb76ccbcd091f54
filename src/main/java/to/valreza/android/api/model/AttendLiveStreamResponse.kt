/*
 * Holds the live-stream attend reply that Moshi reads and turns it into the app's
 * LiveStreamAttendResult model.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.LiveStreamAttendResult

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class AttendLiveStreamResponse(
    val counts: LiveStreamCountResponse,
    val watcher: LiveStreamWatcherResponse,
    val subscribeToken: String,
) {
    /**
     * Arguments are positional, and watcher comes before counts here, unlike the field order.
     */
    fun toLiveStreamAttendResult(): LiveStreamAttendResult {
        return LiveStreamAttendResult(
            watcher.toLiveStreamWatcher(),
            counts.toLiveStreamCount(),
            subscribeToken
        )
    }
}
