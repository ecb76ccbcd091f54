/*
 * Defines the Closed state: on entry it records the new state with the service and then runs the
 * close handling, and from here only Leave and Restart are accepted, moving to Leaving or
 * CheckingPermission.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine
import to.valreza.android.model.LiveEventAgora
import to.valreza.android.model.LiveSideEffect
import to.valreza.android.model.LiveStateAgora

internal class ClosedStateConfigurer(
  private val service: LiveStreamService,
) {
  fun configureClosedState(
    state: StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.Closed>,
  ) {
    state.onEnter {
      // Here this is the Closed state just entered, handed over before handleClosed is called.
      service.setLiveState(this)
      service.handleClosed()
    }

    state.on<LiveEventAgora.Leave> {
      // transitionTo is a member extension of the builder, so it needs the builder in scope
      with(state) { transitionTo(LiveStateAgora.Leaving) }
    }

    state.on<LiveEventAgora.Restart> {
      with(state) { transitionTo(LiveStateAgora.CheckingPermission) }
    }
  }
}
