/*
 * Makes broadcast-state reduction callable as a function by passing the state and event straight
 * to the held LiveCastViewModelHostState's reducer.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.liveCast.LiveCastHostBroadcastEvent
import to.valreza.android.ui.model.liveCast.LiveCastHostBroadcastState

internal class LiveCastHostBroadcastStateReducer(private val receiver: LiveCastViewModelHostState) {

    internal suspend operator fun invoke(
        state: LiveCastHostBroadcastState,
        event: LiveCastHostBroadcastEvent
    ): LiveCastHostBroadcastState = receiver.applyBroadcastEvent(state, event)
}
