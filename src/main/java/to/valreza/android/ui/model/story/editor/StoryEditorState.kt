/*
 * Contract for the story editor screen: intents come in through onIntent, and UI state and side
 * effects go out as observed values.
 */
package to.valreza.android.ui.model.story.editor

import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.ui.model.event.DefaultUiMessageEventState

interface StoryEditorState {
    val uiState: StateFlow<StoryEditorUiState>
    /**
     * Nullable, so no side effect may be pending.
     */
    val sideEffect: StateFlow<StoryEditorSideEffect?>

    fun setSideEffectHandled()
    fun onIntent(intent: StoryEditorUiIntent)

    val uiMessageEventState: DefaultUiMessageEventState
}
