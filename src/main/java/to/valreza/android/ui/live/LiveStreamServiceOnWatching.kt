/*
 * For watching, refreshes the service's video mute and then unmutes local audio.
 */
package to.valreza.android.ui.live

internal class LiveStreamServiceOnWatching(
    private val service: LiveStreamService,
) {
    suspend operator fun invoke() {
        service.refreshVideoMuted()
        service.applyLocalAudioMuted(muted = false)
    }
}
