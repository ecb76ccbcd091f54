/*
 * Stateless function object that clears a controller's live stream info by setting it to null.
 */
package to.valreza.android.ui.live

object LiveAgoraCancelAction : (LiveStreamController) -> Unit {

    override fun invoke(controller: LiveStreamController) {

        controller.setLiveStreamInfo(null)
    }
}
