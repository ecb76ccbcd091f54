/*
 * For observing, refreshes the service's video mute and then forces local audio muted.
 */
package to.valreza.android.ui.live

internal class LiveStreamServiceOnObserving(
    private val service: LiveStreamService,
) {
    suspend fun invoke() {
        service.refreshVideoMuted()
        service.applyLocalAudioMuted(muted = true)
    }
}
