/*
 * One-shot screen events: quitting, or showing the submit confirmation dialog with its text.
 */
package to.valreza.android.ui.model.bookmarkManagement

sealed class BookmarkManagementHomeUiEvent {
    object Quit: BookmarkManagementHomeUiEvent()

    data class ShowSubmitConfirmDialog(
        val data: BookmarkManagementSubmitConfirmDialogData
    ): BookmarkManagementHomeUiEvent()
}
