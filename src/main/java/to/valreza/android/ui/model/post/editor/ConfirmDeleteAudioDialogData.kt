/*
 * Tells the delete-audio confirmation dialog which action to run when confirmed.
 */
package to.valreza.android.ui.model.post.editor

data class ConfirmDeleteAudioDialogData(
    val actionOnConfirmed: ConfirmDeleteAudioDialogActionOnConfirmed,
)
