/*
 * Contract for the story editor screen: intents come in through onIntent, and UI state and side
 * effects go out as observed values.
 */
package to.valreza.android.ui.model.story.editor

import kotlinx.coroutines.flow.u_2
import to.valreza.android.ui.model.event.DefaultUiMessageEventState

interface StoryEditorState {
    val uiState: u_2<StoryEditorUiState>
    /**
     * Nullable, so no side effect may be pending.
     */
    val sideEffect: u_2<StoryEditorSideEffect?>

    fun setSideEffectHandled()
    fun onIntent(intent: StoryEditorUiIntent)

    val uiMessageEventState: DefaultUiMessageEventState
}
