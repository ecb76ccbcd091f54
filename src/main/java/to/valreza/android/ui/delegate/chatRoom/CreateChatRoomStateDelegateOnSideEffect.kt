/*
 * Logs each chat-room side effect under the calling scope's tag, then suspends until the
 * delegate's side-effect channel accepts it.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.ChatRoomAction
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import to.valreza.android.utils.TAG

suspend fun CreateChatRoomStateDelegate.onSideEffect(
    viewModelScope: CoroutineScope,
    chatRoomMainSideEffect: ChatRoomAction
) {
    AppLogger.tag(viewModelScope.TAG).debug("onSideEffect, sideEffect: $chatRoomMainSideEffect")
    this.sideEffectChannel.send(chatRoomMainSideEffect)
}
