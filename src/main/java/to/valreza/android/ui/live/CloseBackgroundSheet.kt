/*
 * Callback that only sets the activity's screen-sharing flag to false.
 */
package to.valreza.android.ui.live

internal class DisableScreenSharing(private val activity: LiveCastActivity) : () -> Unit {
    override fun invoke() {
        LiveCastActivity.getScreenSharing(activity).value = false
    }
}
