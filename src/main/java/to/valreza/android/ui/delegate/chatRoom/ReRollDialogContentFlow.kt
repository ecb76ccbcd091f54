/*
 * Presents a nullable ChatRoomData flow as a cold ChatBotSetting flow, so each collect re-collects
 * upstream through ReRollDialogContentCollector.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.ChatBotSetting
import to.valreza.android.model.ChatRoomData

class ReRollDialogContentFlow(
    private val upstream: Flow<ChatRoomData?>,
) : Flow<ChatBotSetting> {
    override suspend fun collect(collector: FlowCollector<ChatBotSetting>) {
        upstream.collect(ReRollDialogContentCollector(collector))
    }
}
