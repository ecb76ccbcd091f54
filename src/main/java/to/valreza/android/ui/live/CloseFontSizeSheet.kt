/*
 * Callback that only closes the chat font size sheet.
 */
package to.valreza.android.ui.live

internal class CloseFontSizeSheet(private val activity: LiveCastActivity) : () -> Unit {
    override fun invoke() {
        LiveCastActivity.getFontSizeSheetOpen(activity).value = false
    }
}
