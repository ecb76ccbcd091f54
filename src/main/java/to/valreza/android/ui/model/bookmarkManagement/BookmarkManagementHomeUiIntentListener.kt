/*
 * Actions the bookmark management UI forwards: toggle all, select one row, submit.
 */
package to.valreza.android.ui.model.bookmarkManagement

interface BookmarkManagementHomeUiIntentListener {
    fun toggleAll()

    fun select(id: String, value: Boolean)

    fun onClickSubmitButton(itemsSnapshot: List<BookmarkManagementHomeListItem>?)

    fun submit()
}
