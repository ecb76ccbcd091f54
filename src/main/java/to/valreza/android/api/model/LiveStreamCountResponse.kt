/*
 * Holds live stream audience counts plus a ts timestamp from the API and converts them to the
 * app's LiveStreamCount model.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.LiveStreamCount

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class LiveStreamCountResponse(
    val accumulated: Int,
    val observing: Int,
    val joined: Int,
    val ts: Long
) {
    /**
     * Passes the counts positionally in reverse declaration order (joined, observing,
     * accumulated), and ts is dropped.
     */
    fun toLiveStreamCount(): LiveStreamCount =
        LiveStreamCount(
            joined,
            observing,
            accumulated
        )
}
