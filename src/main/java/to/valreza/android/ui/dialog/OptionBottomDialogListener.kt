/*
 * Callback through which an option row reports the item the user picked.
 */
package to.valreza.android.ui.dialog

import to.valreza.android.ui.model.dialog.OptionBottomDialogListItem

interface OptionBottomDialogListener {
    fun onItemSelected(item: OptionBottomDialogListItem)
}
