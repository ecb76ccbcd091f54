/*
 * Supplies the Configuring part of a Tinder StateMachine graph, with invoke forwarding to
 * defineConfiguringStates. Each entry records the state in the view model. From here the flow
 * moves to background image setup, to Creating with the event's params, or to Leaving.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine
import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastSideEffect
import to.valreza.android.model.LiveCastState

// Defines the Configuring state of the live cast state machine.
class ConfiguringStates(private val activity: LiveCastActivity) :
    (StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.Configuring>) -> Unit {
    override fun invoke(block: StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.Configuring>) {
        defineConfiguringStates(block)
    }

    fun defineConfiguringStates(block: StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.Configuring>) =
        block.run {
            onEnter { event ->
                activity.viewModel.updateState(this)
                // Only an entry caused by Configure notifies the activity. Returning through
                // ConfigureBackgroundImageDone still updates the view model but skips
                // onConfiguringState.
                if (event is LiveCastEvent.Configure) {
                    activity.onConfiguringState(this)
                }
            }

            on<LiveCastEvent.ConfigureBackgroundImage> {
                // Here config is the current Configuring state's own value, since the handler runs
                // with that state as its receiver. No field of the event is read.
                transitionTo(
                    LiveCastState.ConfiguringBackgroundImage(config)
                )
            }

            on<LiveCastEvent.Create> { create ->
                transitionTo(LiveCastState.Creating(create.params))
            }

            on<LiveCastEvent.Leave> {
                transitionTo(LiveCastState.Leaving)
            }
        }
}
