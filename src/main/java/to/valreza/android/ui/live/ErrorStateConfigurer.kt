/*
 * Defines the Error state the same way as Closed: entry stores the state and runs the error
 * handling, and only Leave or Restart lead out, to Leaving or CheckingPermission.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine
import to.valreza.android.model.LiveEventAgora
import to.valreza.android.model.LiveSideEffect
import to.valreza.android.model.LiveStateAgora

internal class ErrorStateConfigurer(
  private val service: LiveStreamService,
) {
  fun configureErrorState(
    state: StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.Error>,
  ) {
    state.onEnter {
      service.setLiveState(this)
      service.handleError()
    }

    state.on<LiveEventAgora.Leave> {
      // transitionTo is a member extension of the builder, so it needs the builder in scope
      with(state) { transitionTo(LiveStateAgora.Leaving) }
    }

    // Restart goes back to the permission check instead of retrying from the failed state.
    state.on<LiveEventAgora.Restart> {
      with(state) { transitionTo(LiveStateAgora.CheckingPermission) }
    }
  }
}
