/*
 * A Boolean flow that emits only the true values of its upstream. Every collect call wraps the
 * collector in the filtering collector and collects the upstream anew.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetConfirmedMessageFeeFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SetConfirmedMessageFeeFilterCollector(collector))
    }
}
