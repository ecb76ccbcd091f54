/*
 * Wraps a notice-CTA message as the My or Other chat UI variant, depending on whether the content
 * is the user's own. All shared content comes from NoticeCtaCommonMapper.
 */
package app.chat2

import javax.inject.Inject
import to.valreza.android.data.model.chat.ParsedMessage
import to.valreza.android.ui.model.chat.ChatInfo
import to.valreza.android.ui.model.chat.ChatUi

class NoticeCtaMessageMapper @Inject constructor(
    val commonMapper: NoticeCtaCommonMapper,
) {

    fun toUiMessage(
        isMyContent: Boolean,
        message: ParsedMessage.NoticeCtaMessage,
        chatInfo: ChatInfo,
    ): ChatUi.NoticeCtaMsg {
        // Both branches pass the same id, chatInfo and common content. Only the resulting variant
        // type differs.
        return if (isMyContent) {
            ChatUi.NoticeCtaMsg.My(
                listUid = message.id,
                chatInfo = chatInfo,
                noticeCtaMsgCommon = commonMapper.toUiCommon(message)
            )
        } else {
            ChatUi.NoticeCtaMsg.Other(
                listUid = message.id,
                chatInfo = chatInfo,
                noticeCtaMsgCommon = commonMapper.toUiCommon(message)
            )
        }
    }

}
