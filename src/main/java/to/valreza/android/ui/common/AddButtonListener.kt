/*
 * Callback the add-button adapter passes to its view holder for clicks.
 */
package to.valreza.android.ui.common

interface AddButtonListener {
    fun onAddClicked()
}
