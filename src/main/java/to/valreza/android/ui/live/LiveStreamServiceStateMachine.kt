/*
 * Defines the Init state's transitions in a Tinder StateMachine graph over LiveStateAgora states,
 * events and side effects. From Init, CheckPermission moves to CheckingPermission and Leave moves
 * to Leaving. No other event has a transition defined here.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine
import to.valreza.android.model.LiveEventAgora
import to.valreza.android.model.LiveSideEffect
import to.valreza.android.model.LiveStateAgora

internal val LiveStreamServiceStateMachine:
        StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.Init>.() -> Unit =
    {
        defineInitState()
    }

private fun StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.Init>.defineInitState() {
    // Matcher.any matches every CheckPermission instance, whatever its fields hold.
    on(StateMachine.Matcher.any(LiveEventAgora.CheckPermission::class.java)) {
        transitionTo(LiveStateAgora.CheckingPermission)
    }

    on(StateMachine.Matcher.any(LiveEventAgora.Leave::class.java)) {
        transitionTo(LiveStateAgora.Leaving)
    }
}
