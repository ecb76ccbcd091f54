/*
 * Submits each page list to the fan list adapter; collectLatest cancels any handling still running
 * for an older value.
 */
package to.valreza.android.ui.home

import kotlinx.coroutines.flow.collectLatest

private suspend fun HomeFragment.collectFanList(fanListAdapter: ExploreFanListAdapter) {
    homeViewModel.fanListingPages
        .collectLatest {
            fanListAdapter.submitList(it)
        }
}
