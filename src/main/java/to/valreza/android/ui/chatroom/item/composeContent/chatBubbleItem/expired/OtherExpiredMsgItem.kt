/*
 * Draws another user's expired message as a chat row by passing its timestamp, timestamp
 * visibility and profile to OtherCommonChatItem, which lays out the row.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.expired

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import to.valreza.android.ui.chatroom.item.composeContent.chatList.profileClickAction
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.ChatBubbleState
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.OtherCommonChatItem
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.OtherChatUiIntent
import to.valreza.android.ui.model.mock.chatUi.ExpiredMsgMock

@Composable
fun OtherExpiredMsgItem(
    chatUi: ChatUi.ExpiredMsg.Other,
    onIntent: (OtherChatUiIntent) -> Unit
) {
    // The bubble is always enabled and never highlighted, the two slots after the content get
    // empty lambdas, and only a profile tap becomes an intent, through profileClickAction.
    OtherCommonChatItem(
        chatUi.timestamp,
        chatUi.isTimestampVisible,
        chatUi.profile,
        ChatBubbleState.Enabled(isDarkBackgroundColor = false),
        {
            ExpiredMsgContent()
        },
        {},
        {},
        profileClickAction(chatUi.profile, onIntent)
    )
}

@PreviewLightDark
@Composable
fun OtherExpiredMsgItemPreview() {
    // The preview uses mock data and ignores every intent.
    OtherExpiredMsgItem(ExpiredMsgMock().otherExpiredMsg) {}
}
