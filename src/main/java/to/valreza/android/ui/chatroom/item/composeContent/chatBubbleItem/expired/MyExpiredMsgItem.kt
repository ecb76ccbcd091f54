/*
 * Shows an expired message sent by the current user by passing ExpiredMsgContent into the shared
 * MyCommonChatItem layout. Only the timestamp and its visibility come from the model. The status
 * is fixed to sent, the bubble is enabled and never highlighted, and every click callback is
 * empty, so the item only displays.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.expired

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.ChatBubbleState
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.MyCommonChatItem
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.mock.chatUi.ExpiredMsgMock

@Composable
fun MyExpiredMsgItem(
    chatUi: ChatUi.ExpiredMsg.My
) {
    MyCommonChatItem(
        timeStamp = chatUi.timestamp,
        isTimeStampVisible = chatUi.isTimestampVisible,
        chatStatus = ChatStatus.STATUS_SENT,
        localId = null,
        bubble = ChatBubbleState.Enabled(isDarkBackgroundColor = false),
        onIntent = { },
        content = { ExpiredMsgContent() },
        onClick = { },
        onLongClick = { }
    )
}

/**
 * Design-time preview that feeds the mock's own expired message into the item.
 */
@Preview
@Composable
fun MyExpiredMsgItemPreview() {
    MyExpiredMsgItem(ExpiredMsgMock().myExpiredMsg)
}
