/*
 * Title and optional body shown in the submit confirmation dialog.
 */
package to.valreza.android.ui.model.bookmarkManagement

data class BookmarkManagementSubmitConfirmDialogData(
    val title: String,
    val body: String?,
)
