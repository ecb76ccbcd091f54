/*
 * Immutable screen state that derives selection, layout visibility and submit-button flags from an
 * all-selected base plus per-id overrides.
 */
package to.valreza.android.ui.model.bookmarkManagement

import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState

data class BookmarkManagementHomeUiState(
    val isSelectedAllBase: Boolean = false,
    val modifiedItems: Map<String, Boolean> = emptyMap(),
    val totalItemCount: Int? = null,
    private val listLoadingState: LoadState = LoadState.Idle,
    private val isInitializeOnProgress: Boolean = false,
    private val isSubmitOnProgress: Boolean = false,
) {
    /**
     * With base false, the state counts as modified if any override is checked. With base true, it
     * counts as modified unless every item is unchecked: total 3 with three false overrides gives
     * false. A null total gives null, which keeps submit disabled.
     */
    private val isModified: Boolean? =
        if (totalItemCount != null) {
            if (!isSelectedAllBase)
                modifiedItems.isNotEmpty() && modifiedItems.any { item ->
                    item.value // checked
                }
            else
                modifiedItems.count { item ->
                    !item.value
                } != totalItemCount
        } else null

    private val isDirty: Boolean =  modifiedItems.isNotEmpty()

    /**
     * Any override clears select-all, even one that re-checks an item.
     */
    val isSelectedAll: Boolean = isSelectedAllBase && !isDirty

    /**
     * Always the opposite of isEmptyLayoutVisible; || reads isEmpty only when the state is
     * Success.
     */
    val isConfigLayoutVisible: Boolean =
        !(listLoadingState is LoadState.Success) || !listLoadingState.isEmpty

    val isEmptyLayoutVisible: Boolean = listLoadingState is LoadState.Success && listLoadingState.isEmpty

    private val isLoading: Boolean =
        isInitializeOnProgress ||
        isSubmitOnProgress

    val isSubmitButtonEnabled: Boolean =
        !isLoading &&
        isModified == true

    val isSubmitButtonLoading: Boolean = isSubmitOnProgress
}
