/*
 * Holds the total bookmark count for the management home screen.
 */
package to.valreza.android.ui.model.bookmarkManagement

data class BookmarkManagementHomeData(
    val totalItemCount: Int
)
