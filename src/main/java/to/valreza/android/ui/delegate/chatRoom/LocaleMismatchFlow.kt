/*
 * Wraps an upstream profile flow so each collection passes through LocaleMismatchCollector,
 * yielding only profiles whose two participants have different locales.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.chat.ChatProfile

class LocaleMismatchFlow(
    private val upstream: Flow<ChatProfile>
) : Flow<ChatProfile> {
    override suspend fun collect(collector: FlowCollector<ChatProfile>) {
        upstream.collect(LocaleMismatchCollector(collector))
    }
}
