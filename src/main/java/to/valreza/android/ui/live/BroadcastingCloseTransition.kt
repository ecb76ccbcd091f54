/*
 * Handles a Close event while in Broadcasting by moving to Closed, carrying over the error flag
 * and the description from the event.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine

import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastSideEffect
import to.valreza.android.model.LiveCastState

/**
 * 配信終了イベントを処理する遷移
 * 配信中状態から終了状態へ遷移する
 */
internal class BroadcastingCloseTransition(
    private val stateBuilder: StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.Broadcasting>
) : (LiveCastState.Broadcasting, LiveCastEvent.Close) -> StateMachine.Graph.State.TransitionTo<LiveCastState, LiveCastSideEffect> {
    override fun invoke(
        state: LiveCastState.Broadcasting,
        event: LiveCastEvent.Close
    ): StateMachine.Graph.State.TransitionTo<LiveCastState, LiveCastSideEffect> = with(stateBuilder) {
        // isError and description are copied straight from the event. The Closed entry action then
        // stores this state in the view model and calls resetState on the activity.
        state.transitionTo(LiveCastState.Closed(event.isError, event.description))
    }
}
