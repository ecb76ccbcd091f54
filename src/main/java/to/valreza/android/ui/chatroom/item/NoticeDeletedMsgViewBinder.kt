/*
 * Fills a data-binding layout for a deleted-message notice from a ChatUi.NoticeDeletedMsg.
 */
package to.valreza.android.ui.chatroom.item

import app.databinding.ChatItemNoticeDeletedMsgBinding
import to.valreza.android.ui.model.chat.ChatUi

class NoticeDeletedMsgViewBinder(
    private val chatItemNoticeDeletedMsgBinding: ChatItemNoticeDeletedMsgBinding
) {
    fun bind(chatUi: ChatUi.NoticeDeletedMsg) {
        chatItemNoticeDeletedMsgBinding.message = chatUi.timeStamp
        chatItemNoticeDeletedMsgBinding.deleted = chatUi.isTimeStampVisible
        // Applies the new variables at once rather than on the next frame, so the row is measured
        // with current values.
        chatItemNoticeDeletedMsgBinding.executePendingBindings()
    }
}
