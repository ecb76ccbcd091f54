/*
 * Logs the incoming chat batch, then emits it through the chat flow for its collectors.
 */
package to.valreza.android.ui.live

import logging.AppLogger
import to.valreza.android.model.LiveAblyMessage

internal suspend fun LiveAgoraViewModel.emitChats(chats: List<LiveAblyMessage.Chat>) {
    AppLogger.Companion.log("chats $chats")
    chatMessages.emit(chats)
}
