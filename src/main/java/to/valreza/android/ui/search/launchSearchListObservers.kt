/*
 * Launches two collectors in the caller's scope: one passes list loading updates to the adapter
 * action, and the other mirrors the uiState loading flag onto the swipe refresh spinner.
 */
package to.valreza.android.ui.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import to.valreza.android.utils.valrezaLaunch

internal fun CoroutineScope.launchSearchListObservers(
    fragment: SearchHomeFragment,
    searchUserListAdapter: SearchHomeListUserAdapter
) {
    valrezaLaunch {
        searchUserListAdapter.loadStateFlow.collectLatest { applyLoadStates(fragment, searchUserListAdapter, it) }
    }
    valrezaLaunch {
        // The debounce passes a loading change on only after 300 ms with no newer one.
        fragment.viewModel.uiState
                .map { it.isSearchListLoading }
                .debounce(300L)
                .collectLatest { loading ->
                    fragment.binding.searchSwipeRefreshLayout.isRefreshing = loading
                }
    }
}
