/*
 * Collector adapter that unwraps each ChatUiInitData and forwards only its profile to the
 * downstream collector, one emission per upstream value.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.chat.ChatProfile
import to.valreza.android.ui.model.chat.ChatUiInitData

class ChatUiInitProfileCollector(
    private val downstream: FlowCollector<ChatProfile?>
) : FlowCollector<ChatUiInitData> {

    override suspend fun emit(chatUiInitData: ChatUiInitData) {
        downstream.emit(chatUiInitData.profile)
    }
}
