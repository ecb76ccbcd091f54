/*
 * Maps UI state to the explore list's loading flag and passes it to the refresh spinner.
 */
package to.valreza.android.ui.search

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map

internal class ExplorePostLoadingCollector(private val fragment: SearchHomeFragment) {
    suspend fun collectIn() {
        val refreshing = ExplorePostRefreshingCollector(fragment)
        // The 300 ms debounce drops a flag that changes again within that window, so a true then
        // false in quick succession only sends false.
        fragment.viewModel.uiState
            .map { it.isExplorePostListLoading }
            .debounce(300)
            .collectLatest { refreshing.emitRefreshing(it) }
    }
}
