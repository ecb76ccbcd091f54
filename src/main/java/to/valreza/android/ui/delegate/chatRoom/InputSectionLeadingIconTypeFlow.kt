/*
 * Maps a Boolean flow to leading icon updates without any operators, by wrapping each downstream
 * collector in an InputSectionLeadingIconTypeCollector that shares the same delegate.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.ChatRoomStateUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InputSectionLeadingIconTypeFlow(
    private val source: Flow<Boolean>,
    private val delegate: CreateChatRoomStateDelegate,
) : Flow<ChatRoomStateUpdate.ChatRoomInputSectionLeadingIconTypeUpdate> {
    override suspend fun collect(
        collector: FlowCollector<ChatRoomStateUpdate.ChatRoomInputSectionLeadingIconTypeUpdate>,
    ) {
        // Every collect starts a new collection of source with a new wrapping collector.
        source.collect(
            InputSectionLeadingIconTypeCollector(
                collector,
                delegate,
            ),
        )
    }
}
