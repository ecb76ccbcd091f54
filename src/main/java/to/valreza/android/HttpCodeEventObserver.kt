/*
 * Sends every HTTP code event from the main view model to an HttpCodeEventHandler, in a coroutine
 * launched on the activity itself.
 */
package to.valreza.android

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HttpCodeEventObserver(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		activity.mainViewModel
			.httpCodeEvent
			.onEach(HttpCodeEventHandler(activity))
			.launchIn(activity)
	}
}
