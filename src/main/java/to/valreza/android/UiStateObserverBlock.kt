/*
 * Starts collecting main UI events from a coroutine scope.
 */
package to.valreza.android

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.utils.valrezaLaunchWithStart

/**
 * Collects main UI events in a launched coroutine and handles each as a side effect.
 */
class UiStateObserverBlock(private val activity: MainActivity) {

    suspend fun CoroutineScope.invoke() {
        valrezaLaunchWithStart {
            // The collector gets the scope that `this` refers to here. Dialog handlers use that
            // scope for their work.
            activity.mainViewModel.uiEvents.collect(
                UiEventCollector(activity, this)
            )
        }
    }
}
