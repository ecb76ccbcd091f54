/*
 * Callback that sets the activity's screen-sharing flag to true and then sets loading to false.
 */
package to.valreza.android.ui.live

internal class EnableScreenSharingStopLoading(private val activity: LiveCastActivity) : () -> Unit {
    override fun invoke() {
        LiveCastActivity.getScreenSharing(activity).value = true
        LiveCastActivity.getLoading(activity).value = false
    }
}
