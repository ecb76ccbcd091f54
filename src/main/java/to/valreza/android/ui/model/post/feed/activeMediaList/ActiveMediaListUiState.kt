/*
 * Displayed list state, which defaults to no items and a hidden story tooltip.
 */
package to.valreza.android.ui.model.post.feed.activeMediaList

data class ActiveMediaListUiState(
    val items: List<ActiveMediaListItemUi> = emptyList(),
    val isStoryTooltipVisible: Boolean = false,
)
