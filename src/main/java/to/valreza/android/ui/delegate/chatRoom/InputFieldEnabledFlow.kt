/*
 * Turns a stream of nullable DM sending policies into input-enabled flags by wrapping the
 * downstream collector in InputFieldEnabledCollector; nothing runs until collected.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.data.model.chat.DmSendingPolicy

internal class InputFieldEnabledFlow internal constructor(
    private val upstream: Flow<DmSendingPolicy?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(
        collector = InputFieldEnabledCollector(collector)
    )
}
