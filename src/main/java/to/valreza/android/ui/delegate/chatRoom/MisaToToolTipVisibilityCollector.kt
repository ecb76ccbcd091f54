/*
 * Forwards each chat room state's misaToBtn.tooltipVisible downstream, one emission per state and
 * with no deduplication.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.ChatRoomMainState
import kotlinx.coroutines.flow.FlowCollector

internal class MisaToToolTipVisibilityCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<ChatRoomMainState> {
    override suspend fun emit(value: ChatRoomMainState) {
        collector.emit(value.dmChatRoomMisaToBtnState.hasTooltip)
    }

}
