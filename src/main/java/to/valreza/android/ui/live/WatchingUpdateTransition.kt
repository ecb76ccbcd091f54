/*
 * Produces the Watching state's response to Update. It stays in Watching and copies the current
 * data, replacing livestream and watcher only where the event supplies a non-null value.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine
import to.valreza.android.model.LiveEventAgora
import to.valreza.android.model.LiveSideEffect
import to.valreza.android.model.LiveStateAgora

class WatchingUpdateTransition(private val stateBuilder: StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.Watching>) : (LiveStateAgora.Watching, LiveEventAgora.Update) -> StateMachine.Graph.State.TransitionTo<LiveStateAgora, LiveSideEffect> {

    override fun invoke(watching: LiveStateAgora.Watching, event: LiveEventAgora.Update) : StateMachine.Graph.State.TransitionTo<LiveStateAgora, LiveSideEffect> {
        return with(stateBuilder) {
            // For example, an Update with a new livestream and a null watcher yields Watching with
            // that livestream and the old watcher.
            watching.transitionTo(
                LiveStateAgora.Watching(watching.data.copy(livestream = event.livestream ?: watching.data.livestream, watcher = event.watcher ?: watching.data.watcher))
            )
        }
    }
}
