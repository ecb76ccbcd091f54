/*
 * Callback that sets screen-sharing to false and then sets the activity's loading flag to true.
 */
package to.valreza.android.ui.live

internal class DisableScreenSharingStartLoading(private val activity: LiveCastActivity) : () -> Unit {
    override fun invoke() {
        LiveCastActivity.getScreenSharing(activity).value = false
        LiveCastActivity.getLoading(activity).value = true
    }
}
