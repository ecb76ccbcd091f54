/*
 * Handles a Load event in RequestingPermission once the permissions are granted, by moving the machine to Loading.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine

import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastSideEffect
import to.valreza.android.model.LiveCastState

/**
 * Works as a transition handler of type (RequestingPermission, Load) -> TransitionTo. It holds the
 * RequestingPermission state's builder because transitionTo is a member of that builder and can
 * only be called inside its scope.
 */
internal class RequestingPermissionLoadTransition(
    private val stateBuilder: StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.RequestingPermission>
) : (LiveCastState.RequestingPermission, LiveCastEvent.Load) -> StateMachine.Graph.State.TransitionTo<LiveCastState, LiveCastSideEffect> {
    override fun invoke(
        state: LiveCastState.RequestingPermission,
        event: LiveCastEvent.Load
    ): StateMachine.Graph.State.TransitionTo<LiveCastState, LiveCastSideEffect> = with(stateBuilder) {
        // Neither the event nor the old state carries anything into Loading. No side effect is
        // given, so the default of none applies to this move.
        state.transitionTo(LiveCastState.Loading)
    }
}
