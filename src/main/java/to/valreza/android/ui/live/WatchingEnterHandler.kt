/*
 * Runs on entering Watching. It always records the new state on the service, but it starts
 * watching handling only for Watch, SwitchToWatching or Update events, so any other entry event
 * just records the state.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveEventAgora
import to.valreza.android.model.LiveStateAgora

class WatchingEnterHandler(private val service: LiveStreamService) : (LiveStateAgora.Watching, LiveEventAgora) -> Unit {

    override fun invoke(watching: LiveStateAgora.Watching, event: LiveEventAgora) {
        onWatchingEnter(watching, event)
    }

    private fun onWatchingEnter(watching: LiveStateAgora.Watching, event: LiveEventAgora) {
        LiveStreamService.setLiveState(service, watching)
        val isStart = event is LiveEventAgora.Watch || event is LiveEventAgora.SwitchToWatching
        if (isStart || event is LiveEventAgora.Update) {
            LiveStreamService.handleWatching(service, watching)
        }
    }
}
