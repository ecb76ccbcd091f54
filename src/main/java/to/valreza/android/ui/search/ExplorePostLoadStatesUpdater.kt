/*
 * Serves as a callback for paging load states: it turns them into a loading state and reports that
 * state, with the adapter's current item count, to the fragment's intent listener.
 */
package to.valreza.android.ui.search

import androidx.paging.CombinedLoadStates
import to.valreza.android.utils.paging.toPagingDataLoadingState

internal class ExplorePostLoadStatesUpdater(
    private val adapter: SearchHomeListPostAdapter,
    private val fragment: SearchHomeFragment
) : (CombinedLoadStates) -> Unit {

    override fun invoke(combinedLoadStates: CombinedLoadStates) {
        updateLoadStates(combinedLoadStates)
    }

    private fun updateLoadStates(combinedLoadStates: CombinedLoadStates) {
        val loadingState = combinedLoadStates.toPagingDataLoadingState(adapter.itemCount)
        fragment.intentListener.setExplorePostListLoadingState(loadingState, adapter.itemCount)
    }
}
