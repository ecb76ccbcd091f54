/*
 * Defines direct-message chat intents. Because the sealed interface extends both MyChatUiIntent
 * and OtherChatUiIntent, each one is accepted wherever either of those is expected.
 */
package to.valreza.android.ui.model.chat

import to.valreza.android.data.model.action.EventAction

sealed interface DmChatUiIntent : MyChatUiIntent, OtherChatUiIntent {

    data class OnReplyClickIntent(
        val id: String,
        val replyTargetId: String?
    ) : DmChatUiIntent

    /**
     * eventName defaults to null, so callers that have no event name can leave it out.
     */
    data class OnNoticeCtaMessageButtonClickIntent(
        val messageId: String,
        val fromUid: String,
        val action: EventAction,
        val buttonIndex: Int,
        val eventId: String,
        val eventName: String? = null
    ) : DmChatUiIntent

    data class OnNoticeCtaMessageMediaClickIntent(val messageItem: ChatUi.NoticeCtaMsg) : DmChatUiIntent
}
