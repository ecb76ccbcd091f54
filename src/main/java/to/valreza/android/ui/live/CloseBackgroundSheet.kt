/*
 * Callback that only closes the chat background sheet.
 */
package to.valreza.android.ui.live

internal class CloseBackgroundSheet(private val activity: LiveCastActivity) : () -> Unit {
    override fun invoke() {
        LiveCastActivity.getBackgroundSheetOpen(activity).value = false
    }
}
