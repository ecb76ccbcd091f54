/*
 * Supplies the ConfiguringBackgroundImage part of a Tinder StateMachine graph, with invoke
 * forwarding to the define method. Entry records the state in the view model and then hands the
 * same state to the activity. Done returns to Configuring, and Leave goes to Leaving.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine
import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastSideEffect
import to.valreza.android.model.LiveCastState

// Defines the ConfiguringBackgroundImage state of the live cast state machine.
class ConfiguringBackgroundImageStates(private val activity: LiveCastActivity) :
    (StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.ConfiguringBackgroundImage>) -> Unit {
    override fun invoke(block: StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.ConfiguringBackgroundImage>) {
        defineConfiguringBackgroundImageStates(block)
    }

    fun defineConfiguringBackgroundImageStates(block: StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.ConfiguringBackgroundImage>) =
        block.run {
            onEnter {
                activity.viewModel.updateState(this)
                activity.onBackgroundImageState(this)
            }

            on<LiveCastEvent.ConfigureBackgroundImageDone> {
                // Only this state's own config is carried back. Because Configuring's entry action
                // sees a Done event rather than Configure, the activity is not told again.
                transitionTo(LiveCastState.Configuring(config))
            }

            on<LiveCastEvent.Leave> {
                transitionTo(LiveCastState.Leaving)
            }
        }
}
