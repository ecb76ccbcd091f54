/*
 * Produces the Watching state's response to Error. It moves to the Error state holding only the
 * event's description and discards the current livestream data. with() puts the stored builder in
 * scope so that its transitionTo member extension resolves on the state.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine
import to.valreza.android.model.LiveEventAgora
import to.valreza.android.model.LiveSideEffect
import to.valreza.android.model.LiveStateAgora

class WatchingErrorTransition(private val stateBuilder: StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.Watching>) : (LiveStateAgora.Watching, LiveEventAgora.Error) -> StateMachine.Graph.State.TransitionTo<LiveStateAgora, LiveSideEffect> {

    override fun invoke(watching: LiveStateAgora.Watching, event: LiveEventAgora.Error) : StateMachine.Graph.State.TransitionTo<LiveStateAgora, LiveSideEffect> {
        return with(stateBuilder) { watching.transitionTo(LiveStateAgora.Error(event.description)) }
    }
}
