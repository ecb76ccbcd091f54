/*
 * Resends a stored message by local id, only if the shared pre-send validation passes.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.ui.model.chat.chatRoom.NoticeSendMessageRequest

fun NoticeChatRoomViewModel.resendConfirmedMessage(localId: String) {
    val local = NoticeSendMessageRequest.Local(localId)
    if (!validateBeforeSend(local)) return
    sendMessage(local)
}
