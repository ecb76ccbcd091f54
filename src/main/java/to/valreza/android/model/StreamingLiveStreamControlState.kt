/*
 * Holds a live stream's id together with whether it is closed.
 */
package to.valreza.android.model

data class StreamingLiveStreamControlState(
    val liveId: String,
    val isClosed: Boolean
)
