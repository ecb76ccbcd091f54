/*
 * Handles a send click: once the screening check passes, sends the trimmed text, emoticon and
 * reply target, then clears the sending emoticon and input topper, scrolls to the bottom and
 * tracks analytics.
 */
package to.valreza.android.ui.chatroom

import analytics.AnalyticsTracker
import app.chat.ChatRoomAction
import app.chat.ChatRoomStateUpdate
import to.valreza.android.api.model.Emoticon
import to.valreza.android.ui.model.chat.chatRoom.DmSendMessageRequest
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiEvent

internal suspend fun sendButtonClick(
    model: DmChatRoomViewModel,
    inputText: String,
    emoticon: Emoticon?,
) {

    val trimmedInputText = inputText.trim()

    // The reply target is read before the suspending screening check, so a change made during that
    // check is not picked up.
    val replyId = model.uiData.value.replyMessageTargetId

    if (!model.canSendDm())
        return

    model.sendMessage(
        DmSendMessageRequest.Default(
            text = trimmedInputText,
            emoticon = emoticon,
            targetReplyMessageId = replyId,
        )
    )

    model.eventFlow.sendSideEffect(
        ChatRoomAction.MessageSent
    )

    model.eventFlow.dispatchIntent(
        ChatRoomStateUpdate.SendingEmoticonUpdated(null)
    )

    model.uiEvents.value = DmChatRoomUiEvent.ScrollToBottom

    model.setInputFieldTopperState(null)

    val sendAnalytics =
        model.uiData.value.clickDmMessageTextSendAnalyticsData

    // Nothing is tracked when no analytics data is present.
    sendAnalytics?.let {
        AnalyticsTracker.getInstance().track(it.toEvent())
    }
}
