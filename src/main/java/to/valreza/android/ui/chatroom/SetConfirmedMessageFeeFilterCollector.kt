/*
 * Forwards only true values downstream and drops false ones. Each value is cast to Boolean, so T
 * must be Boolean at runtime.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.flow.FlowCollector

class SetConfirmedMessageFeeFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
