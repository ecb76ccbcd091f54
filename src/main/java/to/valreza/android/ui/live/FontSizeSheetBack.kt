/*
 * Back action of the chat font size sheet: closes that sheet and then opens the chat settings sheet again.
 */
package to.valreza.android.ui.live

internal class FontSizeSheetBack(private val activity: LiveCastActivity) : () -> Unit {
    override fun invoke() {
        LiveCastActivity.getFontSizeSheetOpen(activity).value = false
        LiveCastActivity.getSettingSheetOpen(activity).value = true
    }
}
