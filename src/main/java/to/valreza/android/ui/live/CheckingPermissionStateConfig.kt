/*
 * Defines what the CheckingPermission state does in a Tinder StateMachine graph, and an instance
 * serves as the builder lambda for that state. Invoking it registers an on-enter hook that reports
 * the state to LiveStreamService. It also registers handlers that move the machine to Joining,
 * Error or Leaving.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine
import to.valreza.android.model.LiveEventAgora
import to.valreza.android.model.LiveSideEffect
import to.valreza.android.model.LiveStateAgora

/**
 * 权限检查状态配置
 */
internal class CheckingPermissionStateConfig(
    private val service: LiveStreamService
) : (StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.CheckingPermission>) -> Unit {
    
    override fun invoke(state: StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.CheckingPermission>) {
        with(state) {
            // 进入检查权限状态
            onEnter { event ->
                service.setLiveState(this)
                // The flag is true only when a Restart event led here, so the service can tell a
                // restart from a first entry.
                service.handleCheckingPermission(event is LiveEventAgora.Restart)
            }
            
            // 开始加入频道
            on<LiveEventAgora.Join> {
                transitionTo(LiveStateAgora.Joining)
            }
            
            // 出错
            on<LiveEventAgora.Error> { event ->
                transitionTo(LiveStateAgora.Error(event.description))
            }
            
            // 退出频道
            on<LiveEventAgora.Leave> {
                transitionTo(LiveStateAgora.Leaving)
            }
        }
    }
}
