/*
 * Callback that sets the activity's video-enabled flag to true and then sets loading to false.
 */
package to.valreza.android.ui.live

internal class EnableVideoStopLoading(private val activity: LiveCastActivity) : () -> Unit {
    override fun invoke() {
        LiveCastActivity.getVideoEnabled(activity).value = true
        LiveCastActivity.getLoading(activity).value = false
    }
}
