/*
 * Returns the index of the item just before the last-seen marker line, computed on the Default
 * dispatcher.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.ui.model.chat.ChatUi

internal suspend fun lastSeenMsgIndex(chatUiList: List<ChatUi>): Int {
    // A missing marker gives -2, and a marker at index 0 gives -1.
    return withContext(Dispatchers.Default) {
        (chatUiList.indexOf(ChatUi.LastSeenMsgLine) - 1)
    }
}
