/*
 * Callback that sets video-enabled to false and then sets the activity's loading flag to true.
 */
package to.valreza.android.ui.live

internal class DisableVideoStartLoading(private val activity: LiveCastActivity) : () -> Unit {
    override fun invoke() {
        LiveCastActivity.getVideoEnabled(activity).value = false
        LiveCastActivity.getLoading(activity).value = true
    }
}
