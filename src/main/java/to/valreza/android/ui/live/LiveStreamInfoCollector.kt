/*
 * Forwards each non-null stream info to the activity's state machine as an UpdateBroadcasting
 * event.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveStreamInfoExtended

class LiveStreamInfoCollector constructor(private val activity: LiveCastActivity) : FlowCollector<LiveStreamInfoExtended?> {
    override suspend fun emit(value: LiveStreamInfoExtended?) {
        // Null values are dropped, so the state machine only ever receives real stream info.
        if (value != null) {
            activity.stateMachine.transition(LiveCastEvent.UpdateBroadcasting(value))
        }
    }
}
