/*
 * Starts two separate coroutines in the given scope: one passes explore-post load states to the
 * adapter, the other mirrors the list's loading flag onto the refresh spinner.
 */
package to.valreza.android.ui.search

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.utils.valrezaLaunch

internal class ExplorePostListCollectors(
    private val fragment: SearchHomeFragment,
    private val explorePostListAdapter: SearchHomeListPostAdapter
) {
    suspend fun launchIn(scope: CoroutineScope) {
        scope.valrezaLaunch {
            ExplorePostLoadStatesCollector(fragment, explorePostListAdapter).collectIn()
        }
        scope.valrezaLaunch {
            ExplorePostLoadingCollector(fragment).collectIn()
        }
    }
}
