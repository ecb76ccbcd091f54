/*
 * Produces the Watching state's response to Close. It leaves Watching for Closed, which keeps only
 * the watcher from the event and drops the rest of the current data. The stored builder is put in
 * scope because transitionTo is its member extension.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine
import to.valreza.android.model.LiveEventAgora
import to.valreza.android.model.LiveSideEffect
import to.valreza.android.model.LiveStateAgora

class WatchingCloseTransition(private val stateBuilder: StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.Watching>) : (LiveStateAgora.Watching, LiveEventAgora.Close) -> StateMachine.Graph.State.TransitionTo<LiveStateAgora, LiveSideEffect> {

    override fun invoke(watching: LiveStateAgora.Watching, event: LiveEventAgora.Close) : StateMachine.Graph.State.TransitionTo<LiveStateAgora, LiveSideEffect> {
        return with(stateBuilder) { watching.transitionTo(LiveStateAgora.Closed(event.watcher)) }
    }
}
