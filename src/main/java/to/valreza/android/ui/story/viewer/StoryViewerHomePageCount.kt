/*
 * Returns the current number of items in the held UI state each time it is invoked.
 */
package to.valreza.android.ui.story.viewer

import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiState

class StoryViewerHomePageCount(private val uiState: StoryViewerHomeUiState) : () -> Int {
    override fun invoke(): Int = uiState.items?.size ?: 0
}
