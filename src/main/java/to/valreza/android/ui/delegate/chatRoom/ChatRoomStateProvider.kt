/*
 * Declares the contract for a chat room's message state: three maps that callers may change
 * directly, and a builder that combines many caller-owned flows into the list the screen renders.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.model.Cid
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.ChatUiInitData
import chat.message.Message2

interface ChatRoomStateProvider {
    val messageSlots: MutableMap<Int, Message2>
    val unreadSlots: MutableMap<Int, Message2>
    /**
     * Maps a message id string to an Int key, the same key type used by the two slot maps.
     */
    val messageIndexById: Map<String, Int>

    /**
     * The MutableStateFlow parameters are writable, so an implementation may update them while
     * building the list.
     */
    fun buildChatUiFlow(
        viewModelScope: CoroutineScope,
        cid: Cid,
        isFollowingButtonVisible: StateFlow<Boolean>,
        descPaginationTriggerIds: StateFlow<Set<String>>,
        ascPaginationTriggerIds: StateFlow<Set<String>>,
        lastSeenMsgId: MutableStateFlow<String?>,
        recentMessagesLastMsgId: MutableStateFlow<String?>,
        chatUiInitData: StateFlow<ChatUiInitData>,
        reservedScrollTargetId: MutableStateFlow<String?>,
        onUpdateLastSeenMsgId: (String) -> Unit,
    ): StateFlow<List<ChatUi>>
}
