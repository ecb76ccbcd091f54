/*
 * Starts collectBroadcastingTarget as a coroutine through valrezaLaunch in the scope the caller
 * supplies.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.utils.valrezaLaunch

internal fun launchBroadcastingTargetCollection(scope: CoroutineScope, activity: LiveCastActivity) {
    scope.valrezaLaunch { collectBroadcastingTarget(activity) }
}
