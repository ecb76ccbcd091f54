/*
 * Turns the chat room's emoticon groups into a flag saying whether there is any emoticon to pick;
 * nothing runs until collected.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.ChatRoomEmoticonGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EmoticonButtonVisibleFlow internal constructor(
    private val downstream: Flow<List<ChatRoomEmoticonGroup>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        downstream.collect { collector.emit(it.isNotEmpty()) }
}
