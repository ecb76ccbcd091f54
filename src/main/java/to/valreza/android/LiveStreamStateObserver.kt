/*
 * Collects the view model's live stream state and draws each emitted state through
 * LiveStreamStateCollector.
 */
package to.valreza.android

import kotlinx.coroutines.CoroutineScope

class LiveStreamStateObserver(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = activity.mainViewModel.liveStreamState.collect(LiveStreamStateCollector(activity))
}
