/*
 * Decides whether the remote video view shows: never for a banned user or outside background live,
 * and otherwise for Watching, or for Closed once the watcher has joined.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveStateAgora
import to.valreza.android.model.LiveStreamWatcherState

private suspend fun LiveAgoraViewModel.isRemoteVideoViewVisible(
    agora: LiveStateAgora,
    isBanned: Boolean,
    isBackgroundLive: Boolean,
): Boolean {
    return when (agora) {
        is LiveStateAgora.Watching -> isBackgroundLive && !isBanned
        is LiveStateAgora.Closed -> {
            // A null watcher makes the comparison false, so the view stays hidden.
            agora.watcher?.state == LiveStreamWatcherState.JOINED && isBackgroundLive && !isBanned
        }
        else -> false
    }
}
