/*
 * Handles a Reset event while in Creating by sending the machine back to the Loading state.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine

import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastSideEffect
import to.valreza.android.model.LiveCastState

/**
 * リセットイベントを処理する遷移
 * 配信セットアップ状態から読み込み状態へ戻る
 */
internal class CreatingResetTransition(
    private val stateBuilder: StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.Creating>
) : (LiveCastState.Creating, LiveCastEvent.Reset) -> StateMachine.Graph.State.TransitionTo<LiveCastState, LiveCastSideEffect> {
    /**
     * The Reset event's contents are never read, so every reset gives the same result whatever it
     * carries.
     */
    override fun invoke(
        state: LiveCastState.Creating,
        event: LiveCastEvent.Reset
    ): StateMachine.Graph.State.TransitionTo<LiveCastState, LiveCastSideEffect> = with(stateBuilder) {
        // transitionTo comes from the builder brought into scope by with, and no side effect is
        // passed.
        state.transitionTo(LiveCastState.Loading)
    }
}
