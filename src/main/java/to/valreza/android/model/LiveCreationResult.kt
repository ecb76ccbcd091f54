/*
 * Bundles the created livestream with its Agora auth info and streamer.
 */
package to.valreza.android.model

data class LiveCreationResult(
    val livestream: LiveStreamInfo,
    val agoraAuthInfo: AgoraAuthInfo,
    val streamer: LiveStreamStreamer
)
