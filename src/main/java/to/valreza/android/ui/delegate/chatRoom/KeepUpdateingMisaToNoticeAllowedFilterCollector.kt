/*
 * Drops false values and forwards true ones to the downstream collector unchanged.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.flow.FlowCollector

class KeepUpdateingMisaToNoticeAllowedFilterCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false value from the source emits nothing downstream.
        if (!value) {
            return
        }
        downstream.emit(value)
    }
}
