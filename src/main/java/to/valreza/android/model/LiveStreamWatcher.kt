/*
 * Moshi-serialized record of one viewer's state on a live stream.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveStreamWatcher(
    val uuid: String,
    val uid: String,
    val liveId: String,
    val isOwner: Boolean,
    val state: LiveStreamWatcherState,
    val observingReason: LiveStreamWatcherObservingReason? = null
)
