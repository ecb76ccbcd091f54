/*
 * Holds a stream's extended info, its watcher and Agora connection details together.
 */
package to.valreza.android.model

data class LiveStreamDataAgora(
    val livestream: LiveStreamInfoExtended,
    val watcher: LiveStreamWatcher,

    val agoraInfo: AgoraInfo,
)
