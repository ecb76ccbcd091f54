/*
 * Sealed submit states: indeterminate loading, or preparing and uploading, each carrying Float
 * progress.
 */
package to.valreza.android.ui.model.story.editor

sealed class StoryEditorSubmitProgress {
    object Loading : StoryEditorSubmitProgress()
    data class Preparing(val progress: Float) : StoryEditorSubmitProgress()
    data class Uploading(val progress: Float) : StoryEditorSubmitProgress()
}
