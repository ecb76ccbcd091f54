/*
 * Supplies the Loading part of a Tinder StateMachine graph, with invoke forwarding to
 * defineLoadingStates. On entry the view model gets the state before the activity reacts. From
 * Loading, only Configure and Leave lead anywhere.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine
import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastSideEffect
import to.valreza.android.model.LiveCastState

// Defines the Loading state of the live cast state machine.
class LoadingStates(private val activity: LiveCastActivity) :
    (StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.Loading>) -> Unit {
    override fun invoke(block: StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.Loading>) {
        defineLoadingStates(block)
    }

    fun defineLoadingStates(block: StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.Loading>) = block.run {
        onEnter {
            // Inside onEnter, this is the entered Loading state, because the lambda runs with that
            // state as its receiver.
            activity.viewModel.updateState(this)
            activity.onLoadingState()
        }

        on<LiveCastEvent.Configure> { configure ->
            transitionTo(LiveCastState.Configuring(configure.config))
        }

        on<LiveCastEvent.Leave> {
            // Leave goes to the Leaving object here and in the Configuring states.
            transitionTo(LiveCastState.Leaving)
        }
    }
}
