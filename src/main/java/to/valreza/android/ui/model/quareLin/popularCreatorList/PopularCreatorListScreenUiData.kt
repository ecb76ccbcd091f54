/*
 * Holds the popular-creator list data, which toUiState maps into the state the screen shows.
 */
package to.valreza.android.ui.model.quareLin.popularCreatorList

data class PopularCreatorListScreenUiData(
    val items: List<PopularCreatorListItemUi>? = null,
    val isInitializeOnProgress: Boolean = false
) {
    /**
     * A null item list, which is the default, becomes an empty list, so the state always gets a
     * non-null list.
     */
    fun toUiState(): PopularCreatorListScreenUiState {
        return PopularCreatorListScreenUiState(
            isLoadingLayoutVisible = isInitializeOnProgress,
            items = items ?: emptyList()
        )
    }
}
