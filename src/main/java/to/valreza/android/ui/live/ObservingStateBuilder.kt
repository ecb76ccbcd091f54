/*
 * Configures the Observing state of the live-stream state machine, as a function that the Tinder
 * StateMachine graph builder applies to that state's definition. Entering the state runs an
 * ObservingEnterHandler built on the shared service. Each listed event returns a transitionTo
 * result computed from the current Observing data. Update stays in Observing with merged data, and
 * the other events move to Watching, Closed, Error, Leaving or CheckingPermission.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine
import to.valreza.android.model.LiveEventAgora
import to.valreza.android.model.LiveSideEffect
import to.valreza.android.model.LiveStateAgora

class ObservingStateBuilder(private val service: LiveStreamService) : (StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.Observing>) -> Unit {

    override fun invoke(stateBuilder: StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.Observing>) {
        defineEventHandlers(stateBuilder)
    }

    private fun defineEventHandlers(stateBuilder: StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.Observing>) {
        // transitionTo is a member extension of the builder, so the builder has to be in scope
        with(stateBuilder) {
            stateBuilder.onEnter(ObservingEnterHandler(service))
                // Each field falls back to the current value when the event carries null, so an
                // Update with only a new watcher keeps the existing livestream.
                stateBuilder.on<LiveEventAgora.Update> { event ->
                    transitionTo(
                        LiveStateAgora.Observing(
                            data.copy(
                                livestream = event.livestream ?: data.livestream,
                                watcher = event.watcher ?: data.watcher
                            )
                        )
                    )
                }
            // The watcher is taken from the event as is, with no fallback, while the livestream
            // still falls back to the current one.
            stateBuilder.on<LiveEventAgora.SwitchToWatching> { event ->
                transitionTo(LiveStateAgora.Watching(data.copy(livestream = event.livestream ?: data.livestream, watcher = event.watcher)))
            }
            stateBuilder.on<LiveEventAgora.Close> { event ->
                transitionTo(LiveStateAgora.Closed(event.watcher))
            }
            stateBuilder.on<LiveEventAgora.Error> { event ->
                transitionTo(LiveStateAgora.Error(event.description))
            }
            stateBuilder.on<LiveEventAgora.Leave> {
                transitionTo(LiveStateAgora.Leaving)
            }
            stateBuilder.on<LiveEventAgora.Restart> {
                transitionTo(LiveStateAgora.CheckingPermission)
            }
        }

    }
}
