/*
 * Draws one of the user's own text messages that quotes an earlier message, using right-side
 * layout. The composable turns a ChatUi.MyTextReplyContentMsg into a MyCommonChatItem row and
 * sends every user action out through onIntent as a MyChatUiIntent. The preview feeds it sample
 * data.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.reply.my

import androidx.compose.runtime.Composable

import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.handleDmReplyClick
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.reply.CommonReplyChatComponent
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.MyCommonChatItem
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.MyChatUiIntent
import to.valreza.android.ui.model.mock.chatUi.SampleChatInfo
import to.valreza.android.ui.model.mock.chatUi.SampleChatText
import to.valreza.android.ui.model.mock.chatUi.SampleReplyTarget

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview with mock chat info, reply target and text; the empty trailing lambda drops every
 * intent, so taps do nothing here.
 */
@Preview
@Composable
fun MyReplyContentItemPv() {
    MyTextReplyContentItem(
        ChatUi.MyTextReplyContentMsg(
            "",
            0,
            chatInfo = SampleChatInfo,
            replyTarget = SampleReplyTarget,
            chatText = SampleChatText
        )
    ) {}
}

/**
 * Keeps no state: each click or long click becomes a call to handleDmReplyClick or
 * dispatchMsgLongClick, which receive onIntent.
 */
@Composable
fun MyTextReplyContentItem(
    chatUi: ChatUi.MyTextReplyContentMsg,
    onIntent: (MyChatUiIntent) -> Unit,
) {
    // The same long-click dispatch appears twice, on the quoted content and on the outer row, so a
    // long press on either gives the same result. isInRoom is fixed to false and isMine to true.
    // Row taps use chatUi.replyTarget, while the inner click uses the target that
    // CommonReplyChatComponent supplies.
    MyCommonChatItem(
        timeStamp = chatUi.chatInfo.timeStamp,
        isTimeStampVisible = chatUi.chatInfo.isTimeStampVisible,
        chatStatus = chatUi.chatInfo.status,
        localId = chatUi.chatInfo.localId,
        onIntent = onIntent,
        content = {
            CommonReplyChatComponent(
                isMyChat = true,
                chatText = chatUi.chatText,
                replyTarget = chatUi.replyTarget,
                onClick = {
                    handleDmReplyClick(it, onIntent)
                },
                onLongClick = {
                    dispatchMsgLongClick(
                        chatId = chatUi.chatInfo.id,
                        fromUid = chatUi.chatInfo.fromUid,
                        text = chatUi.chatText.text.toString(),
                        isGroupMessage = false,
                        isMyMessage = true,
                        isHiddenOnFromUser = chatUi.chatInfo.isHiddenOnFromUser,
                        onIntent = onIntent
                    )
                }
            )
        },
        onClick = { handleDmReplyClick(chatUi.replyTarget, onIntent) },
        onLongClick = {
            dispatchMsgLongClick(
                chatId = chatUi.chatInfo.id,
                fromUid = chatUi.chatInfo.fromUid,
                text = chatUi.chatText.text.toString(),
                isGroupMessage = false,
                isMyMessage = true,
                isHiddenOnFromUser = chatUi.chatInfo.isHiddenOnFromUser,
                onIntent = onIntent
            )
        },
    )

}
