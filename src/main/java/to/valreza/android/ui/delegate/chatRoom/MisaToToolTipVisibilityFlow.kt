/*
 * Exposes the AI twin tooltip flag as a cold Flow, so each collect subscribes to the source state
 * flow again through a mapping collector.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.ChatRoomMainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MisaToToolTipVisibilityFlow(
    private val source: Flow<ChatRoomMainState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(MisaToToolTipVisibilityCollector(collector))
    }
}
