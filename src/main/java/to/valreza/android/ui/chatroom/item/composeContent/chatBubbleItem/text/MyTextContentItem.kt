/*
 * Renders a text message sent by the current user. MyCommonChatItem builds the shared frame from
 * the message's timestamp, timestamp visibility, status and local id. CommonTextChatComponent
 * fills the bubble with the text, with translation turned on. A link tap goes to handleLinkClick.
 * A long press on the text and a long press on the whole item both call dispatchMsgLongClick with the
 * same arguments, so they take the same action path. Every event leaves through onIntent.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.handleLinkClick
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.text.CommonTextChatComponent
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.MyCommonChatItem
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.MyChatUiIntent
import to.valreza.android.ui.model.mock.chatUi.TextMsgMock
import androidx.compose.ui.tooling.preview.Preview

/**
 * Only notice messages get the h() modifier on their text. Both action dispatches send isStarred
 * false and isCopyable true.
 */
@Composable
fun MyTextContentItem(chatUi: ChatUi.TextMsg.My, onIntent: (MyChatUiIntent) -> Unit) {
    MyCommonChatItem(
        chatUi.chatInfo.timeStamp,
        chatUi.chatInfo.isTimeStampVisible,
        chatUi.chatInfo.status,
        chatUi.chatInfo.localId,
        onIntent = onIntent,
        content = {
            CommonTextChatComponent(
                chatUi.chatText,
                isMyChat = true,
                textColumnModifier = if (chatUi.chatInfo.isNotice) Modifier
                    .fillMaxWidth()
                else Modifier,
                { handleLinkClick(chatUi.chatInfo, chatUi.chatText, it, onIntent) },
                {
                    // The text is passed as a string built with toString().
                    dispatchMsgLongClick(
                        chatUi.chatInfo.id,
                        chatUi.chatInfo.fromUid,
                        chatUi.chatText.text.toString(),
                        isGroupMessage = false,
                        isMyMessage = true,
                        chatUi.chatInfo.isHiddenOnFromUser,
                        onIntent,
                    )
                }
            )
        },
        onClick = {},
        onLongClick = {
            dispatchMsgLongClick(
                chatUi.chatInfo.id,
                chatUi.chatInfo.fromUid,
                chatUi.chatText.text.toString(),
                isGroupMessage = false,
                isMyMessage = true,
                chatUi.chatInfo.isHiddenOnFromUser,
                onIntent,
            )
        }
    )
}

@Preview
@Composable
fun MyTextContentItemPv() {
    // Uses the mock's myTextMsg and an onIntent that ignores every intent.
    MyTextContentItem(chatUi = TextMsgMock().myTextMsg,onIntent={})
}
