/*
 * Wraps a lambda in a class that runs it against whatever LiveStreamController it is given.
 */
package to.valreza.android.ui.live

/**
 * 전달받은 call 을 LiveStreamController 에 대해 실행
 */
class ServiceInvocation(private val call: (LiveStreamController) -> Unit) :
    (LiveStreamController) -> Unit {
    override fun invoke(liveStreamController: LiveStreamController) {
        call(liveStreamController)
    }
}
