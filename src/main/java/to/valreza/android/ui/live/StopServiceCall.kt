/*
 * A stateless single call that stops the controller's preview when invoked.
 */
package to.valreza.android.ui.live

/**
 * leave 시 LiveStreamController 에 전달되는 호출
 */
object StopServiceCall : (LiveStreamController) -> Unit {
    override fun invoke(controller: LiveStreamController) {
        controller.stopPreview()
    }
}
