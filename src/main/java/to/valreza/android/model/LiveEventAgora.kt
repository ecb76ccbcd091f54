/*
 * Closed set of events for an Agora live stream session, covering permission checks, joining,
 * watching or observing with stream data, switching roles, updates, closing, errors, leaving and
 * restarting.
 */
package to.valreza.android.model

sealed class LiveEventAgora {
    object CheckPermission : LiveEventAgora()
    object Join : LiveEventAgora()
    data class Watch(val data: LiveStreamDataAgora) : LiveEventAgora()
    /**
     * Switching roles always needs a watcher, while the stream info may be absent.
     */
    data class SwitchToObserving(
        val livestream: LiveStreamInfoExtended? = null,
        val watcher: LiveStreamWatcher
    ) : LiveEventAgora()
    data class Observe(val data: LiveStreamDataAgora) : LiveEventAgora()
    /**
     * Both fields are optional, so an update may carry either, both or neither.
     */
    data class Update(
        val livestream: LiveStreamInfoExtended? = null,
        val watcher: LiveStreamWatcher? = null
    ) : LiveEventAgora()
    data class SwitchToWatching(
        val livestream: LiveStreamInfoExtended? = null,
        val watcher: LiveStreamWatcher
    ) : LiveEventAgora()
    data class Close(val watcher: LiveStreamWatcher? = null) : LiveEventAgora()
    data class Error(val description: String? = null) : LiveEventAgora()
    object Leave : LiveEventAgora()
    object Restart : LiveEventAgora()
}
