/*
 * Returns true only when isVisible is false and the state is either Observing, or Closed with a
 * watcher in OBSERVING; a null watcher gives false.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveStateAgora
import to.valreza.android.model.LiveStreamWatcherState

internal suspend fun computeBlurVisibility(agoraState: LiveStateAgora, isVisible: Boolean): Boolean{
    return if(agoraState is LiveStateAgora.Observing && !isVisible) {
        true
    } else if(agoraState is LiveStateAgora.Closed && agoraState.watcher?.state == LiveStreamWatcherState.OBSERVING
        && !isVisible){
        true
    }else false
}
