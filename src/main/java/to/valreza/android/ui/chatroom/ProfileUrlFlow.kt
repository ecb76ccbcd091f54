/*
 * Exposes the other user's profile URL as a Flow. Collecting it collects the ui state flow and
 * maps each state through ProfileUrlMapCollector.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiState

internal class ProfileUrlFlow(
    private val source: Flow<DmChatRoomUiState>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(ProfileUrlMapCollector(collector))
    }
}
