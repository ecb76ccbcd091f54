/*
 * Rank list UI state: the empty-list text shows only when the list is empty and not loading.
 */
package to.valreza.android.ui.model.rank

data class MyRankListUiState(
    val isLoading: Boolean = false,
    private val isListEmpty: Boolean = false
) {
    val isListEmptyTextVisible: Boolean = isListEmpty && !isLoading
}
