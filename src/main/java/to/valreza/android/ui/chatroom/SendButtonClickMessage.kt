/*
 * Builds a notice message from trimmed text with mention tags replaced, plus an optional emoticon,
 * and picks target plan ids by audience. It then validates and sends the message, resets the
 * composer state and scrolls to the bottom.
 */
package to.valreza.android.ui.chatroom

import app.chat.ChatRoomAction
import app.chat.ChatRoomStateUpdate
import to.valreza.android.R
import to.valreza.android.api.model.Emoticon
import to.valreza.android.data.model.chat.chatRoom.notice.targetPlanSelection.NoticeTargetPlanSelection
import to.valreza.android.model.NoticeChannelTarget
import to.valreza.android.ui.model.chat.chatRoom.NoticeSendMessageRequest
import to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiEvent

fun NoticeChatRoomViewModel.sendButtonClickMessage(text: String, emoticon: Emoticon?) {
    val composedMessage = text.trim()
        .replaceTagWithDisplayName(app.getString(R.string.mention_tag, app.getString(R.string.mention_label)))

    // Subscriber audiences use the selected membership ids, or null when all plans are chosen.
    // Other audiences always get null, so planIds is non-null only when specific plans are
    // selected.
    val targetPlanIds = when (noticeTarget.cid.target) {
        NoticeChannelTarget.SUBSCRIBER,
        NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED ->
            when (val selection = uiDataState.value.noticeTargetPlanSelection) {
                is NoticeTargetPlanSelection.Selected -> selection.selectedMembershipIds
                is NoticeTargetPlanSelection.All -> null
                // No plan selection yet: nothing is sent.
                null -> return
            }
        else -> null
    }?.toList()

    val request = NoticeSendMessageRequest.Default(
        text = composedMessage,
        emoticon = emoticon,
        targetPlanIds = targetPlanIds,
    )
    if (!validateBeforeSend(request)) return
    sendMessage(request)

    // These resets run only after validation passes, so a rejected message keeps its pending
    // emoticon.
    chatRoomState.dispatchAction(ChatRoomAction.MessageSent)
    chatRoomState.dispatchUpdate(ChatRoomStateUpdate.SendingEmoticonUpdated(null))
    uiEventState.value = NoticeChatRoomUiEvent.ScrollToBottom
}
