/*
 * Runs on entry to Observing and always records the state in LiveStreamService. It starts
 * observing work only for Observe, SwitchToObserving or Update events.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveEventAgora
import to.valreza.android.model.LiveStateAgora

/**
 * 观察状态进入处理
 */
internal class ObservingEnterHandler(
    private val service: LiveStreamService
) : Function2<LiveStateAgora.Observing, LiveEventAgora, Unit> {
    
    override fun invoke(stateData: LiveStateAgora.Observing, event: LiveEventAgora) {
        service.setLiveState(stateData)
        
        // 处理观察切换或更新
        if (event is LiveEventAgora.Observe || event is LiveEventAgora.SwitchToObserving || event is LiveEventAgora.Update) {
            // Any other entering event only records the state.
            service.handleObserving(stateData)
        }
    }
}
