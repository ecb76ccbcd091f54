/*
 * Groups the callbacks a search home implementer receives: paging load states reported by its two
 * lists, and user actions from the search input and navigation buttons.
 */
package to.valreza.android.ui.model.search

import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState

/**
 * Only the explore post list reports an item count alongside its load state.
 */
interface SearchHomeIntentListener {
    // Callback to notify search explore post list state
    fun setExplorePostListLoadingState(state: LoadState, itemCount: Int)
    // Callback to notify search user list state
    fun setSearchUserListLoadingState(state: LoadState)

    // Callback when the input focus changed
    fun onSearchInputFocusChanged(hasFocus: Boolean)
    // Callback when the done IME action performed
    fun onSearchInputDoneAction()
    // Callback when the clear button clicked
    fun onSearchInputClearButtonClick()

    // Callback when the back button clicked
    fun onBackButtonClick()
    // Callback when the cancel button clicked
    fun onCancelButtonClick()
}
