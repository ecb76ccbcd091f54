/*
 * User actions the editor handles: mute toggle with a flag, or submit.
 */
package to.valreza.android.ui.model.story.editor

sealed class StoryEditorUiIntent {
    data class OnClickMuteButton(val isMuted: Boolean) : StoryEditorUiIntent()

    object OnSubmitButtonClicked : StoryEditorUiIntent()
}
