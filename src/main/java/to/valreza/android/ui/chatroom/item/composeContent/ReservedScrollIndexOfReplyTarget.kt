/*
 * Finds the position of the item whose listUid equals the target id, off the main thread.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.ui.model.chat.ChatUi

//指定位置
internal suspend fun reservedScrollIndexOfReplyTarget(chatUiList: List<ChatUi>, reservedScrollTargetId: String): Int {
    return withContext(Dispatchers.Default) {
        // When ids repeat, the first match wins, and -1 means no match.
        chatUiList.indexOfFirst {
            it.listUid == reservedScrollTargetId
        }
    }
}
