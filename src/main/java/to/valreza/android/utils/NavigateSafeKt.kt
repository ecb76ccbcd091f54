/*
 * Extension functions on NavController that navigate only when the target resolves in the current
 * graph. They return whether navigation happened. Any exception from the lookup or from navigate
 * is logged and reported, and the function then returns false instead of throwing.
 */
package to.valreza.android.utils

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

private val TAG = "NavigateSafe"

fun NavController.navigateSafe(navDirections: NavDirections, navOptions: NavOptions? = null): Boolean {
    return try {
        val actionId = navDirections.actionId
        // The action is looked up on the current destination first, then on the graph itself; with
        // no current destination, only the graph is searched.
        val action = currentDestination?.getAction(actionId) ?: graph.getAction(actionId)
        if (action != null) {
            navigate(navDirections, navOptions)
            true
        } else {
            // An action that cannot be found is logged as a warning only, without a report.
            Log.warn(TAG, "unsafe navigation, currentDestination: $currentDestination, directions: $navDirections")
            false
        }
    } catch (e: Exception) {
        Log.errorWithThrowable(TAG, "unsafe navigation", e)
        ValrezaSentry.capture(e)
        false
    }
}

fun NavController.navigateSafeRoute(
    route: String,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
): Boolean {
    return try {
        // The route string is resolved to a node id, so navigation below goes by id, with the
        // given args, options and extras.
        val destinationId = graph.findNode(route)?.id
        if (destinationId != null) {
            navigate(destinationId, args, navOptions, navigatorExtras)
            true
        } else {
            Log.warn(TAG, "unsafe navigation, currentDestination: $currentDestination, route: $route")
            false
        }
    } catch (e: Exception) {
        Log.errorWithThrowable(TAG, "unsafe navigation", e)
        e.captureThrowable()
        false
    }
}

// The name some call sites use for navigateSafe.
fun NavController.safeNavigate(navDirections: NavDirections, navOptions: NavOptions? = null): Boolean =
    navigateSafe(navDirections, navOptions)
