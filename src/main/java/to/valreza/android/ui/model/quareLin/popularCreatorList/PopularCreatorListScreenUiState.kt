/*
 * Screen state for the popular creator list: a loading flag and its items.
 */
package to.valreza.android.ui.model.quareLin.popularCreatorList

data class PopularCreatorListScreenUiState(
    val isLoadingLayoutVisible: Boolean = false,
    val items: List<PopularCreatorListItemUi> = emptyList()
)
