/*
 * Immutable mute button flags. MutateMuteButtonState carries a whole new copy.
 */
package to.valreza.android.ui.model.story.editor

data class StoryEditorMuteButtonState(
    val isVisible: Boolean,
    val isEnabled: Boolean,
    val isMuted: Boolean           // 음소거 상태
)
