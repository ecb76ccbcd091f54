/*
 * Feeds each explore-post load state from the view model into an adapter action; collectLatest
 * cancels unfinished handling whenever a newer state arrives.
 */
package to.valreza.android.ui.search

import kotlinx.coroutines.flow.collectLatest

internal class ExplorePostLoadStatesCollector(
    private val fragment: SearchHomeFragment,
    private val explorePostListAdapter: SearchHomeListPostAdapter
) {
    suspend fun collectIn() {
        explorePostListAdapter
            .loadStateFlow
            .collectLatest(ExplorePostLoadStatesUpdater(explorePostListAdapter, fragment))
    }
}
