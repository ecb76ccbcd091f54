/*
 * Routes each incoming LiveAblyMessage to the cast screen according to its subtype. Watcher counts
 * and gold totals go to the activity's view model, and stream data becomes a state machine event.
 * Banned watcher lists go to the activity together with its lifecycle scope.
 */
package to.valreza.android.ui.live

import androidx.lifecycle.lifecycleScope
import to.valreza.android.model.LiveAblyMessage
import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveStreamState

internal class LiveCastAblyDispatchListener(
    private val activity: LiveCastActivity,
) : (LiveAblyMessage?) -> Unit {
    override fun invoke(message: LiveAblyMessage?) {
        dispatchAblyMessage(message)
    }

    fun dispatchAblyMessage(message: LiveAblyMessage?) {
        when (message) {
            is LiveAblyMessage.WatcherCount -> {
                activity.viewModel.updateWatcherCount(message)
            }
            is LiveAblyMessage.LiveStreamData -> {
                // A stopped stream closes the cast screen; any other state refreshes it
                if (message.livestream.state == LiveStreamState.STOPPED) {
                    activity.stateMachine.transition(LiveCastEvent.Close())
                } else {
                    activity.stateMachine.transition(LiveCastEvent.UpdateBroadcasting(message.livestream))
                }
            }
            is LiveAblyMessage.GoldReceived -> {
                activity.viewModel.updateTotalGoldReceived(message.totalGoldReceived)
            }
            is LiveAblyMessage.BannedWatchers -> {
                activity.onAgoraUidsUpdated(activity.lifecycleScope, message.bannedAgoraUidList)
            }
            else -> {
            }
        }
    }
}
