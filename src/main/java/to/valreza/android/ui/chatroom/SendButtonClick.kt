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
    val replyId = model.uiDataFlow.value.replyMessageTargetId

    if (!model.forwardIsScreened())
        return

    model.forwardSendMessage(
        DmSendMessageRequest.Default(
            inputText = trimmedInputText,
            emoticon = emoticon,
            messageToReplyId = replyId,
        )
    )

    model.eventFlow.dispatchAction(
        ChatRoomAction.MessageSent
    )

    model.eventFlow.updateState(
        ChatRoomStateUpdate.SendingEmoticonUpdated(null)
    )

    model.uiEventFlow.value = DmChatRoomUiEvent.ScrollToBottom

    model.setInputFieldTopperState(null)

    val sendAnalytics =
        model.uiDataFlow.value.clickDmMessageTextSendAnalyticsData

    // Nothing is tracked when no analytics data is present.
    sendAnalytics?.let {
        AnalyticsTracker.getInstance().track(it.toEvent())
    }
}
