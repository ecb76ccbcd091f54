/*
 * Maps each policy to a flag: a null policy, or one whose isInputEnabled() is not true, gives
 * false.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.data.model.chat.DmSendingPolicy

internal class InputFieldEnabledCollector internal constructor(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<DmSendingPolicy?> {
    override suspend fun emit(value: DmSendingPolicy?) = downstream.emit(value?.isInputEnabled == true)
}
