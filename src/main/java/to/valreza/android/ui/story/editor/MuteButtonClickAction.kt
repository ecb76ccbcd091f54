/*
 * Turns a mute button click into an OnClickMuteButton intent carrying the isMuted value read from
 * the held state when invoked.
 */
package to.valreza.android.ui.story.editor

import to.valreza.android.ui.model.story.editor.StoryEditorUiIntent
import to.valreza.android.ui.model.story.editor.StoryEditorUiState

private class MuteButtonClickAction(
    private val onIntent : (StoryEditorUiIntent) -> Unit,
    private val uiState : StoryEditorUiState
) : () -> Unit {
    override fun invoke() = onIntent(StoryEditorUiIntent.OnClickMuteButton(uiState.isMuted == true))
}
