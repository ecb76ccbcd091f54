/*
 * Wires the Watching state of the live-stream state machine: entry and the Update,
 * SwitchToObserving, Close and Error events go to handlers built by LiveStreamService, while Leave
 * and Restart move straight to Leaving or CheckingPermission.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine
import to.valreza.android.model.LiveEventAgora
import to.valreza.android.model.LiveSideEffect
import to.valreza.android.model.LiveStateAgora

internal class WatchingStateConfigurer(
  private val service: LiveStreamService,
) {
  fun configureWatchingState(
    state: StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.Watching>,
  ) {
    state.onEnter(service.onWatchingEnter())
    // Unlike the onEnter factory, these factories receive the state builder along with the event.
    state.on<LiveEventAgora.Update>(service.onWatchingUpdate(state))
    state.on<LiveEventAgora.SwitchToObserving>(service.onWatchingSwitchToObserving(state))
    state.on<LiveEventAgora.Close>(service.onWatchingClose(state))
    state.on<LiveEventAgora.Error>(service.onWatchingError(state))
    state.on<LiveEventAgora.Leave> {
      // transitionTo is a member extension of the builder, so it needs the builder in scope
      with(state) { transitionTo(LiveStateAgora.Leaving) }
    }
    // Restart goes to CheckingPermission rather than staying in Watching, so the flow runs again
    // from the permission check.
    state.on<LiveEventAgora.Restart> {
      with(state) { transitionTo(LiveStateAgora.CheckingPermission) }
    }
  }
}
