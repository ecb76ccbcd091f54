/*
 * Wraps a Boolean flow so that collectors receive only the true values it emits.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KeepUpdateingMisaToNoticeAllowedFilter(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect subscribes to source again through its own wrapper.
        val filterCollector = KeepUpdateingMisaToNoticeAllowedFilterCollector(collector)
        source.collect(filterCollector)
    }
}
