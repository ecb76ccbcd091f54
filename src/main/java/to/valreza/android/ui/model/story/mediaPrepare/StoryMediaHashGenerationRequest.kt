/*
 * Pairs a story editor media item with the editor config of the same kind, so an image request
 * cannot be built with a video config.
 */
package to.valreza.android.ui.model.story.mediaPrepare

import to.valreza.android.ui.model.story.editor.StoryEditorConfig
import to.valreza.android.ui.model.story.editor.StoryEditorMedia

sealed class StoryMediaHashGenerationRequest {
    /**
     * Each case narrows this to its own media subtype.
     */
    abstract val media: StoryEditorMedia

    data class Image(
            override val media: StoryEditorMedia.Image,
            val config: StoryEditorConfig.Image,
    ) : StoryMediaHashGenerationRequest()

    data class Video(
            override val media: StoryEditorMedia.Video,
            val config: StoryEditorConfig.Video,
    ) : StoryMediaHashGenerationRequest()
}
