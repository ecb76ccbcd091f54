/*
 * Dialog state whose story chip flag defaults to hidden and is read through a getter.
 */
package to.valreza.android.ui.dialog.createContent

data class CreateContentDialogUiState(
    private val isStoryNewChipVisible: Boolean = false
) {
    fun isStoryNewChipVisible() = isStoryNewChipVisible
}
