/*
 * Pairs optional live stream details with an optional host profile, both defaulting to null.
 */
package to.valreza.android.model

data class StreamingLiveStreamUiState(
    val liveStreamInfo: LiveStreamInfoBase? = null,
    val hostProfile: Profile? = null
)
