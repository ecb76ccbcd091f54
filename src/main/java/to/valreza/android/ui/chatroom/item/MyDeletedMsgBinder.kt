/*
 * Fills the current user's deleted-message row from ChatUi.MyDeletedMsg. It then calls
 * executePendingBindings so the views update immediately instead of on the next frame.
 */
package to.valreza.android.ui.chatroom.item

import app.databinding.ChatItemMyDeletedMsgBinding
import to.valreza.android.ui.model.chat.ChatUi

class MyDeletedMsgBinder(
    private val chatItemMyDeletedMsgBinding: ChatItemMyDeletedMsgBinding
) {

    fun bind(chatUi: ChatUi.MyDeletedMsg) {
        chatItemMyDeletedMsgBinding.text = chatUi.timeStamp
        chatItemMyDeletedMsgBinding.deleted = chatUi.isTimeStampVisible
        chatItemMyDeletedMsgBinding.executePendingBindings()
    }
}
