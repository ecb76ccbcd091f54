/*
 * Result of preparing editor media. Prepared always holds media, either valid or invalid with a
 * reason, while Failed holds no media and has only an optional message.
 */
package to.valreza.android.ui.model.story.editor

sealed class StoryEditorPrepareMediaResult {
    /**
     * The shared abstract media lets callers read it without first checking for Valid or Invalid.
     */
    sealed class Prepared : StoryEditorPrepareMediaResult() {
        abstract val media: StoryEditorMedia

        data class Valid(
            override val media: StoryEditorMedia
        ) : Prepared()

        data class Invalid(
            override val media: StoryEditorMedia,
            val reason: String
        ) : Prepared()
    }

    data class Failed(
        val message: String? = null
    ) : StoryEditorPrepareMediaResult()
}
