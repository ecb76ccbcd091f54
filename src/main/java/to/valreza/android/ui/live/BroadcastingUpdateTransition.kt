/*
 * Handles UpdateBroadcasting while in Broadcasting by building a fresh Broadcasting state whose
 * data differs from the current one only in livestream.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine

import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastSideEffect
import to.valreza.android.model.LiveCastState

/**
 * 配信データを更新するイベントを処理する遷移
 * 配信中状態での内部データ更新
 */
internal class BroadcastingUpdateTransition(
    private val stateBuilder: StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.Broadcasting>
) : (LiveCastState.Broadcasting, LiveCastEvent.UpdateBroadcasting) -> StateMachine.Graph.State.TransitionTo<LiveCastState, LiveCastSideEffect> {
    override fun invoke(
        state: LiveCastState.Broadcasting,
        event: LiveCastEvent.UpdateBroadcasting
    ): StateMachine.Graph.State.TransitionTo<LiveCastState, LiveCastSideEffect> = with(stateBuilder) {
        // copy keeps every other field of state.data and replaces only livestream with
        // event.livestream. The current state object is left as it is, and no side effect is
        // passed.
        state.transitionTo(
            LiveCastState.Broadcasting(state.data.copy(livestream = event.livestream))
        )
    }
}
