/*
 * Supplies the RequestingPermission part of a Tinder StateMachine graph. Because the class is
 * itself a function over the state builder, an instance fits wherever the graph expects a state
 * definition lambda, and invoke simply forwards to defineRequestingPermissionStates. The entry
 * action and both transitions are delegated to separate objects.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine
import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastSideEffect
import to.valreza.android.model.LiveCastState

// Defines the RequestingPermission state of the live cast state machine.
class RequestingPermissionStates(private val activity: LiveCastActivity) :
    (StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.RequestingPermission>) -> Unit {
    override fun invoke(block: StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.RequestingPermission>) {
        defineRequestingPermissionStates(block)
    }

    /**
     * Only Load and Leave are handled, so other events fire in this state find no registered
     * transition.
     */
    fun defineRequestingPermissionStates(
        block: StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.RequestingPermission>
    ) = block.run {
        onEnter(RequestingPermissionEnterAction(activity))

        // The transition objects are built from the builder block, not from the activity.
        on<LiveCastEvent.Load>(RequestingPermissionLoadTransition(block))

        on<LiveCastEvent.Leave>(RequestingPermissionLeaveTransition(block))
    }
}
