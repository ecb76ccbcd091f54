/*
 * Callback that opens the chat background sheet and then closes the chat settings sheet.
 */
package to.valreza.android.ui.live

internal class OpenBackgroundSheet(private val activity: LiveCastActivity) : () -> Unit {
    override fun invoke() {
        LiveCastActivity.getBackgroundSheetOpen(activity).value = true
        LiveCastActivity.getSettingSheetOpen(activity).value = false
    }
}
