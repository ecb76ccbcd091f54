/*
 * Renders one text message in a group chat: the shared group row shows the timestamp, send status
 * and sender, and the message text is drawn inside it. Link taps and long presses are not handled
 * here but passed on, through the chatList helpers, to the onIntent callback.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.handleLinkClick
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.text.CommonTextChatComponent
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.GroupCommonChatItem
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.GroupChatUiIntent
import to.valreza.android.ui.model.mock.chatUi.TextMsgMock

/**
 * Builds its whole output from chatUi, so the same message value always gives the same bubble.
 */
@Composable
fun GroupTextContentItem(
    chatUi: ChatUi.TextMsg.Group,
    onIntent: (GroupChatUiIntent) -> Unit
) {

    // The text's long press and the row's long press send the same arguments, so both areas act
    // alike; onClick does nothing, so a plain tap outside a link has no effect.
    GroupCommonChatItem(
        timeStamp = chatUi.chatInfo.timeStamp,
        isTimeStampVisible = chatUi.chatInfo.isTimeStampVisible,
        chatStatus = chatUi.chatInfo.status,
        groupMsgTarget = chatUi.groupMsgTarget,
        localId = chatUi.chatInfo.localId,
        content = {
            CommonTextChatComponent(
                chatText = chatUi.chatText,
                isMyChat = true,
                textColumnModifier = Modifier.fillMaxWidth(),
                onClick = {
                    handleLinkClick(chatUi.chatInfo, chatUi.chatText, it, onIntent)
                },
                onLongClick = {
                    dispatchMsgLongClick(
                        chatUi.chatInfo.id,
                        chatUi.chatInfo.fromUid,
                        chatUi.chatText.text.toString(),
                        true,
                        false,
                        chatUi.chatInfo.isHiddenOnFromUser,
                        onIntent
                    )
                }
            )
        },
        onIntent = onIntent,
        onClick = {},
        onLongClick = {
            dispatchMsgLongClick(
                chatUi.chatInfo.id,
                chatUi.chatInfo.fromUid,
                chatUi.chatText.text.toString(),
                true,
                false,
                chatUi.chatInfo.isHiddenOnFromUser,
                onIntent
            )
        },
    )
}

/**
 * Shows the mock group text message with an empty intent handler, so clicks in the preview do
 * nothing.
 */
@Preview
@Composable
fun GroupTextContentItemPreview() {
    GroupTextContentItem(TextMsgMock().groupTextMsg) {

    }
}
