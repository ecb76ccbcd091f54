/*
 * Handles a Broadcast event while in Creating by moving the machine to Broadcasting, built from
 * the data the event carries.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine

import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastSideEffect
import to.valreza.android.model.LiveCastState

/**
 * 配信開始イベントを処理する遷移
 * 配信セットアップ状態から配信中状態へ遷移する
 */
internal class CreatingBroadcastTransition(
    private val stateBuilder: StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.Creating>
) : (LiveCastState.Creating, LiveCastEvent.Broadcast) -> StateMachine.Graph.State.TransitionTo<LiveCastState, LiveCastSideEffect> {
    override fun invoke(
        state: LiveCastState.Creating,
        event: LiveCastEvent.Broadcast
    ): StateMachine.Graph.State.TransitionTo<LiveCastState, LiveCastSideEffect> = with(stateBuilder) {
        // transitionTo is reached through the builder that with puts in scope; no side effect is
        // passed, and event.data goes into the new Broadcasting state unchanged.
        state.transitionTo(LiveCastState.Broadcasting(event.data))
    }
}
