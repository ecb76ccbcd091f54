/*
 * Turns the pager's combined load states, together with the adapter's current item count, into one
 * loading state sent to the fragment's intent listener.
 */
package to.valreza.android.ui.search

import androidx.paging.CombinedLoadStates
import to.valreza.android.utils.paging.toPagingDataLoadingState

internal fun applyLoadStates(fragment: SearchHomeFragment, adapter: SearchHomeListUserAdapter, combinedLoadStates: CombinedLoadStates) {
    val newLoadState = combinedLoadStates.toPagingDataLoadingState(adapter.itemCount)
    fragment.intentListener.setSearchUserListLoadingState(newLoadState)
}
