/*
 * One-shot outcomes of preparation: success (valid, or invalid with a reason), failure, or a
 * finished hash generation.
 */
package to.valreza.android.ui.model.story.mediaPrepare

import to.valreza.android.ui.model.story.editor.StoryEditorMedia

sealed class PrepareStoryMediaSideEffect {

    sealed class OnPrepared : PrepareStoryMediaSideEffect() {
        sealed class Succeeded : OnPrepared() {
            abstract val media: StoryEditorMedia
            data class Valid(override val media: StoryEditorMedia) : Succeeded()
            /**
             * Invalid still carries the prepared media alongside the reason.
             */
            data class Invalid(override val media: StoryEditorMedia, val reason: String) : Succeeded()
        }

        /**
         * message defaults to null when no detail is supplied.
         */
        data class Failed(val message: String? = null) : OnPrepared()
    }

    data class OnHashGenerationCompleted(
        val result: StoryMediaHashGenerationResult
    ) : PrepareStoryMediaSideEffect()
}
