/*
 * Function object that, run on a controller, sets its live stream info to null.
 */
package to.valreza.android.ui.live

internal object ClearLiveStreamInfo : (LiveStreamController) -> Unit {
    override fun invoke(controller: LiveStreamController) {
        controller.setLiveStreamInfo(null)
    }
}
