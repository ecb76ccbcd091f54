/*
 * Holds per-media editor settings: a video keeps a mute flag and millisecond trim bounds, while an
 * image keeps none.
 */
package to.valreza.android.ui.model.story.editor

sealed class StoryEditorConfig {
    data class Video(
        val isMuted: Boolean,
        val startTimeInMillis: Long,
        val endTimeInMillis: Long,
    ) : StoryEditorConfig()

    object Image : StoryEditorConfig()
}
