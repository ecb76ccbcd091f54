/*
 * Derives every visibility and loading flag of the search home screen from one immutable snapshot
 * of inputs, so a new state copy is made whenever any input changes. Search mode, back and cancel
 * buttons, list visibility and skeleton all hinge on isScreened and the configured mode, while the
 * two LoadState fields drive the loading and empty-result indicators.
 */
package to.valreza.android.ui.model.search

import android.content.Context
import to.valreza.android.R
import to.valreza.android.data.model.media.WatermarkLoadResult
import to.valreza.android.model.SearchKeyword
import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState

data class SearchHomeUiState(
    val isStartDestination: Boolean,
    val searchKeywordInput: String = "",
    private val isScreened: Boolean? = null,
    val searchModeConfig: SearchHomeMode = SearchHomeMode.POST,
    private val currentSearchKeyword: SearchKeyword? = null,
    private val userListLoadingState: LoadState = LoadState.Idle,
    private val postListLoadingState: LoadState = LoadState.Idle,
    private val postListItemCount: Int? = null,
    val watermarkLoadResult: WatermarkLoadResult = WatermarkLoadResult.Invalid
) {

    /**
     * Stays null until isScreened is known, which hides both lists; otherwise screened or SEARCH
     * gives true, and isScreened false with POST gives false, showing the explore list.
     */
    private val isSearchMode = isScreened?.let { it || searchModeConfig == SearchHomeMode.SEARCH }

    /**
     * Back appears outside search mode or when screened, but never on the start destination.
     */
    val isToolbarBackButtonVisible = (isSearchMode == false || isScreened == true) && !isStartDestination

    val isToolbarCancelButtonVisible = isSearchMode == true && isScreened == false

    val isSearchInputClearButtonVisible = searchKeywordInput.isNotBlank()

    val isSearchListLoading = userListLoadingState is LoadState.Loading

    val isExplorePostListLoading = postListLoadingState is LoadState.Loading

    private val isSearchListEmpty =
        userListLoadingState is LoadState.Success && userListLoadingState.isEmpty

    val isExplorePostListVisible = isSearchMode == false

    val isSearchListVisible = isSearchMode == true

    val isSearchListEmptyResultLayoutVisible =
        isSearchListVisible && isSearchListEmpty

    /**
     * Skeleton needs a count of exactly zero; a null count while loading keeps it hidden.
     */
    val isGridSkeletonVisible = isExplorePostListVisible
            && postListLoadingState is LoadState.Loading
            && postListItemCount == 0

    val isToolbarScrollFlagEnabled = isSearchMode == false

    fun buildEmptyResultText(context: Context): String {
        return context.getString(
            R.string.search_no_result,
            currentSearchKeyword?.text ?: ""
        )
    }
}
