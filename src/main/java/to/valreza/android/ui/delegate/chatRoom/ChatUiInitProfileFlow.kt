/*
 * Turns chat init data into a profile flow by collecting the upstream through
 * ChatUiInitProfileCollector; each collect call re-collects the upstream.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.chat.ChatProfile
import to.valreza.android.ui.model.chat.ChatUiInitData

class ChatUiInitProfileFlow(private val upstream: Flow<ChatUiInitData>) : Flow<ChatProfile?> {
    override suspend fun collect(collector: FlowCollector<ChatProfile?>) {
        upstream.collect(ChatUiInitProfileCollector(collector))
    }
}
