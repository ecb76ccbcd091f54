/*
 * Produces the move from Watching to Observing on SwitchToObserving, carrying the current data
 * over into the new state. The stored builder is brought into scope with with() because
 * transitionTo is its member extension.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine
import to.valreza.android.model.LiveEventAgora
import to.valreza.android.model.LiveSideEffect
import to.valreza.android.model.LiveStateAgora

class WatchingSwitchToObservingTransition(private val stateBuilder: StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.Watching>) : (LiveStateAgora.Watching, LiveEventAgora.SwitchToObserving) -> StateMachine.Graph.State.TransitionTo<LiveStateAgora, LiveSideEffect> {

    override fun invoke(watching: LiveStateAgora.Watching, event: LiveEventAgora.SwitchToObserving) : StateMachine.Graph.State.TransitionTo<LiveStateAgora, LiveSideEffect> {
        return with(stateBuilder) {
            // The livestream falls back to the current one when the event's is null, but the
            // watcher is always taken from the event, with no fallback to the current watcher.
            watching.transitionTo(
                LiveStateAgora.Observing(watching.data.copy(livestream = event.livestream ?: watching.data.livestream, watcher = event.watcher))
            )
        }
    }
}
