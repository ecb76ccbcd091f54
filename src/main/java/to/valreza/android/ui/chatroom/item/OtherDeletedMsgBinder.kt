/*
 * Copies three fields from an OtherDeletedMsg item into its generated binding. It then calls
 * executePendingBindings so the views update immediately.
 */
package to.valreza.android.ui.chatroom.item

import app.databinding.ChatItemOtherDeletedMsgBinding
import to.valreza.android.ui.model.chat.ChatUi

class OtherDeletedMsgBinder(
    private val chatItemOtherDeletedMsgBinding: ChatItemOtherDeletedMsgBinding
) {

    fun bind(chatUi: ChatUi.OtherDeletedMsg) {
        chatItemOtherDeletedMsgBinding.messageText = chatUi.profileUrl
        chatItemOtherDeletedMsgBinding.userName = chatUi.timeStamp
        chatItemOtherDeletedMsgBinding.showAvatar = chatUi.isTimeStampVisible
        chatItemOtherDeletedMsgBinding.executePendingBindings()
    }
}
