/*
 * Starts two independent coroutines in the given scope, one collecting local alerts and one
 * collecting remote alerts from the view model into their snackbar collectors.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.utils.valrezaLaunchIn

internal class LiveCastAlertEventCollector(
    private val activity: LiveCastActivity,
) {
    fun start(scope: CoroutineScope) {
        scope.valrezaLaunchIn {
            activity.viewModel.localAlerts().collect(LiveCastLocalAlertCollector(activity))
        }
        scope.valrezaLaunchIn {
            activity.viewModel.remoteAlerts().collect(LiveCastRemoteAlertCollector(activity))
        }
    }
}
