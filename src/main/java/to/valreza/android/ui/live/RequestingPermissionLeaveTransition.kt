/*
 * Handles a Leave event in RequestingPermission while permissions are being asked for, by moving the machine to Leaving.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine

import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastSideEffect
import to.valreza.android.model.LiveCastState

internal class RequestingPermissionLeaveTransition(
    private val stateBuilder: StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.RequestingPermission>
) : (LiveCastState.RequestingPermission, LiveCastEvent.Leave) -> StateMachine.Graph.State.TransitionTo<LiveCastState, LiveCastSideEffect> {
    override fun invoke(
        state: LiveCastState.RequestingPermission,
        event: LiveCastEvent.Leave
    ): StateMachine.Graph.State.TransitionTo<LiveCastState, LiveCastSideEffect> = with(stateBuilder) {
        state.transitionTo(LiveCastState.Leaving)
    }
}
