/*
 * Logs each valid state-machine transition as the simple class names of the source state, target
 * state and event, under the LiveStreamService tag.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine
import to.valreza.android.model.LiveEventAgora
import to.valreza.android.model.LiveSideEffect
import to.valreza.android.model.LiveStateAgora
import to.valreza.android.utils.Log

internal object StateTransitionLogger {
  fun logStateTransition(
    stateChange: StateMachine.Transition<out LiveStateAgora, out LiveEventAgora, out LiveSideEffect>,
  ) {
    // Invalid transitions are not logged
    if (stateChange is StateMachine.Transition.Valid) {
      // For example, a Leave event from Watching prints "state transition, Watching -> Leaving,
      // event: Leave".
      Log.info(
        "LiveStreamService",
        "state transition, " +
          stateChange.fromState::class.java.simpleName +
          " -> " +
          stateChange.toState::class.java.simpleName +
          ", event: " +
          stateChange.event::class.java.simpleName,
      )
    }
  }
}
