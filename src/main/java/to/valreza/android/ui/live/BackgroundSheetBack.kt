/*
 * Back action of the chat background sheet: closes that sheet and then opens the chat settings sheet again.
 */
package to.valreza.android.ui.live

internal class BackgroundSheetBack(private val activity: LiveCastActivity) : () -> Unit {
    override fun invoke() {
        LiveCastActivity.getBackgroundSheetOpen(activity).value = false
        LiveCastActivity.getSettingSheetOpen(activity).value = true
    }
}
