/*
 * Pages for the story viewer and the index to start on; both stay null until set.
 */
package to.valreza.android.ui.model.story.viewer

data class StoryViewerHomeUiState(
    val items: List<StoryViewerHomePageUi>? = null,
    val initialItemIndex: Int? = null
)
