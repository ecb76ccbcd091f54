/*
 * Models a DM send as either new text with an optional emoticon and reply target, or a localId.
 */
package to.valreza.android.ui.model.chat.chatRoom

import to.valreza.android.api.model.Emoticon

sealed class DmSendMessageRequest {
    data class Default(
        val text: String,
        val emoticon: Emoticon?,
        val targetReplyMessageId: String?,
    ) : DmSendMessageRequest()

    data class Local(
        val localId: String,
    ) : DmSendMessageRequest()

    companion object {
        // The send button's new messages: text with an optional emoticon (and the message it
        // replies to), or an emoticon alone.
        fun Text(emoticon: Emoticon?, messageText: String, targetReplyMessageId: String? = null): DmSendMessageRequest =
            Default(messageText, emoticon, targetReplyMessageId)
        fun Emoticon(emoticon: Emoticon): DmSendMessageRequest = Default("", emoticon, null)
    }
}
