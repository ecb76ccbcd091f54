/*
 * Defines the final Leaving state: entry records it with the service and runs the leave handling,
 * and no events are registered, so nothing transitions out of it.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine
import to.valreza.android.model.LiveEventAgora
import to.valreza.android.model.LiveSideEffect
import to.valreza.android.model.LiveStateAgora

internal class LeavingStateConfigurer(
  private val service: LiveStreamService,
) {
  fun configureLeavingState(
    state: StateMachine.GraphBuilder<LiveStateAgora, LiveEventAgora, LiveSideEffect>.StateDefinitionBuilder<LiveStateAgora.Leaving>,
  ) {
    state.onEnter {
      service.setLiveState(this)
      service.handleLeaving()
    }
  }
}
