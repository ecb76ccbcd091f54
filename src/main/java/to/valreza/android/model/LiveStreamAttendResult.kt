/*
 * Result of attending a live stream; Moshi generates its JSON adapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveStreamAttendResult(
    val watcher: LiveStreamWatcher,
    val count: LiveStreamCount,
    val subscribeToken: String
)
