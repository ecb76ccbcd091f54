/*
 * Callback that opens the chat font size sheet and then closes the chat settings sheet.
 */
package to.valreza.android.ui.live

internal class OpenFontSizeSheet(private val activity: LiveCastActivity) : () -> Unit {
    override fun invoke() {
        LiveCastActivity.getFontSizeSheetOpen(activity).value = true
        LiveCastActivity.getSettingSheetOpen(activity).value = false
    }
}
