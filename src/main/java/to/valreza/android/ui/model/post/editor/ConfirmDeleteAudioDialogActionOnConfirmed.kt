/*
 * The two outcomes after the user confirms the delete-audio dialog.
 */
package to.valreza.android.ui.model.post.editor

enum class ConfirmDeleteAudioDialogActionOnConfirmed {
    DELETE,
    QUIT
}
