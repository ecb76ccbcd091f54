/*
 * Draws a reply text message sent by another user, with the reply bubble placed inside the shared
 * OtherCommonChatItem row, and a preview that feeds it sample data. Every tap and long-press is
 * turned into an OtherChatUiIntent through the chatList helpers and handed to the caller's
 * onIntent.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.reply.other

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.handleDmReplyClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.profileClickAction
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.reply.CommonReplyChatComponent
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.OtherCommonChatItem
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.OtherChatUiIntent
import to.valreza.android.ui.model.mock.chatUi.SampleChatInfo
import to.valreza.android.ui.model.mock.chatUi.SampleChatText
import to.valreza.android.ui.model.mock.chatUi.SampleReplyTarget

/**
 * Preview built from the mock sample chat info, reply target and text; its trailing lambda drops
 * every intent, so clicks in the preview do nothing.
 */
@Composable
@Preview
fun MyTextContentItemPv() {
    OtherTextReplyContentItem(
        ChatUi.OtherTextReplyContentMsg(
            "", 0, SampleChatInfo, SampleReplyTarget, SampleChatText
        )
    ) {

    }
}

/**
 * The bubble and the row both long-press into dispatchMsgLongClick with the same arguments, so
 * either gesture reports the same message id, sender, text and hidden flag. isTextOnly and
 * isNormal are both false here. The text is a toString of chatText.text.
 */
@Composable
fun OtherTextReplyContentItem(chatUi: ChatUi.OtherTextReplyContentMsg, onIntent: (OtherChatUiIntent) -> Unit) {
    OtherCommonChatItem(
        timeStamp = chatUi.chatInfo.timeStamp,
        isTimeStampVisible = chatUi.chatInfo.isTimeStampVisible,
        otherProfile = chatUi.chatInfo.chatProfile?.otherProfile,
        content = {
            val chatText = chatUi.chatText
            CommonReplyChatComponent(
                false,
                chatText,
                chatUi.replyTarget,
                onClick = remember(onIntent) { { handleDmReplyClick(it, onIntent) } },
                onLongClick = {
                    dispatchMsgLongClick(
                        chatId = chatUi.chatInfo.id,
                        fromUid = chatUi.chatInfo.fromUid,
                        text = chatUi.chatText.text.toString(),
                        isGroupMessage = false,
                        isMyMessage = false,
                        isHiddenOnFromUser = chatUi.chatInfo.isHiddenOnFromUser,
                        onIntent = onIntent
                    )
                })
        },
        onClick = { handleDmReplyClick(chatUi.replyTarget, onIntent) },
        onLongClick = {
            dispatchMsgLongClick(
                chatId = chatUi.chatInfo.id,
                fromUid = chatUi.chatInfo.fromUid,
                text = chatUi.chatText.text.toString(),
                isGroupMessage = false,
                isMyMessage = false,
                isHiddenOnFromUser = chatUi.chatInfo.isHiddenOnFromUser,
                onIntent = onIntent
            )
        },
        onProfileClick = profileClickAction(chatUi.chatInfo.chatProfile?.otherProfile, onIntent)
    )

}
