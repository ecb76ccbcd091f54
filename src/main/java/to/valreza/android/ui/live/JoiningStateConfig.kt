/*
 * Registers the Joining state's behaviour in the live-stream state machine. Entering the state
 * hands it to LiveStreamService and starts the join work. Later events choose the next state:
 * their data goes into Watching, Observing, Closed or Error, or the machine moves to Leaving or
 * back to CheckingPermission.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine
import to.valreza.android.model.LiveEventAgora
import to.valreza.android.model.LiveSideEffect
import to.valreza.android.model.LiveStateAgora

/**
 * 加入频道中状态配置
 */
internal class JoiningStateConfig(
    private val service: LiveStreamService
) : (StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.Joining>) -> Unit {
    
    override fun invoke(state: StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.Joining>) {
        with(state) {
            // 进入加入频道状态
            onEnter {
                // setLiveState is called first, so it has been given Joining before handleJoining
                // starts.
                service.setLiveState(this)
                service.handleJoining()
            }
            
            // 开始观看
            on<LiveEventAgora.Watch> { event ->
                transitionTo(LiveStateAgora.Watching(event.data))
            }
            
            // 开始观察
            on<LiveEventAgora.Observe> { event ->
                transitionTo(LiveStateAgora.Observing(event.data))
            }
            
            // 直播结束
            on<LiveEventAgora.Close> { event ->
                transitionTo(LiveStateAgora.Closed(event.watcher))
            }
            
            // 加入频道失败
            on<LiveEventAgora.Error> { event ->
                transitionTo(LiveStateAgora.Error(event.description))
            }
            
            // 退出频道
            on<LiveEventAgora.Leave> {
                transitionTo(LiveStateAgora.Leaving)
            }
            
            // 重新开始
            on<LiveEventAgora.Restart> {
                // Restart goes back through permission checking, whose onEnter sees a Restart
                // event and passes true.
                transitionTo(LiveStateAgora.CheckingPermission)
            }
        }
    }
}
