/*
 * Collects the view model's bottom navigation badge state, and collectLatest cancels a handler
 * that is still running when a newer value arrives.
 */
package to.valreza.android

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class BottomNavBadgeObserver(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		activity.mainViewModel.bottomNavBadgeState.collectLatest(BottomNavBadgeCollector(activity))
	}
}
