/*
 * Handles a Leave event while in Creating by moving the machine to the Leaving state.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine

import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastSideEffect
import to.valreza.android.model.LiveCastState

/**
 * 退出イベントを処理する遷移
 * 配信セットアップ状態から退出状態へ遷移する
 */
internal class CreatingLeaveTransition(
    private val stateBuilder: StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.Creating>
) : (LiveCastState.Creating, LiveCastEvent.Leave) -> StateMachine.Graph.State.TransitionTo<LiveCastState, LiveCastSideEffect> {
    /**
     * The Leave event's contents are not read, so every Leave gives the same target state.
     */
    override fun invoke(
        state: LiveCastState.Creating,
        event: LiveCastEvent.Leave
    ): StateMachine.Graph.State.TransitionTo<LiveCastState, LiveCastSideEffect> = with(stateBuilder) {
        // transitionTo comes from the builder brought into scope by with, and no side effect is
        // passed.
        state.transitionTo(LiveCastState.Leaving)
    }
}
