/*
 * One-shot events that the post editor home screen sends to its view to act on.
 */
package to.valreza.android.ui.model.post.editor

sealed class PostEditorHomeUiEvent {
    data class ShowConfirmDeleteAudioFileDialog(
        val data: ConfirmDeleteAudioDialogData
    ) : PostEditorHomeUiEvent()

    object ShowLinkInputDialog: PostEditorHomeUiEvent()
    /**
     * Closes the editor and reports whether submitting succeeded.
     */
    data class Quit(val isSubmitSucceeded: Boolean) : PostEditorHomeUiEvent()
}
