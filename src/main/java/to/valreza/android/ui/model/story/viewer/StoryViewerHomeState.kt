/*
 * Exposes the story viewer home screen as read-only flows and accepts user actions through
 * onIntent. The side-effect flows hold nullable values, and each has a separate call for marking
 * its effect handled.
 */
package to.valreza.android.ui.model.story.viewer

import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.ui.model.event.DefaultUiMessageEventState

interface StoryViewerHomeState {
    val uiState: StateFlow<StoryViewerHomeUiState>
    val sideEffect: StateFlow<StoryViewerHomeSideEffect?>
    val pagerSideEffect: StateFlow<StoryViewerHomePagerSideEffect?>

    val uiMessageEventState: DefaultUiMessageEventState

    fun onIntent(intent: StoryViewerHomeUiIntent)
    fun setSideEffectHandled()
    fun setPagerSideEffectHandled()
}
