/*
 * Callback that only sets the activity's video-enabled flag to false.
 */
package to.valreza.android.ui.live

internal class DisableVideo(private val activity: LiveCastActivity) : () -> Unit {
    override fun invoke() {
        LiveCastActivity.getVideoEnabled(activity).value = false
    }
}
