/*
 * Starts two independent coroutines in the given scope, one collecting local alerts and one
 * collecting remote alerts from the view model into their snackbar collectors.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.utils.valrezaLaunch

internal class LiveCastAlertEventCollector(
    private val activity: LiveCastActivity,
) {
    fun start(scope: CoroutineScope) {
        scope.valrezaLaunch {
            activity.viewModel.localAlerts().collect(LiveCastLocalAlertCollector(activity))
        }
        scope.valrezaLaunch {
            activity.viewModel.remoteAlerts().collect(LiveCastRemoteAlertCollector(activity))
        }
    }
}
