/*
 * Bundles the livestream, streamer and AgoraCastInfo values into one immutable holder.
 */
package to.valreza.android.model

data class LiveCastBroadcastingData(
    val livestream: LiveStreamInfoExtended,
    val streamer: LiveStreamStreamer,
    val agoraInfo: AgoraCastInfo,
)
