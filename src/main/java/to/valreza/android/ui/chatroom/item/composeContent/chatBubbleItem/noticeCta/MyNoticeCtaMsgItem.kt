/*
 * Draws the current user's own notice message with call-to-action buttons inside the shared
 * own-message row. Taps on its media, taps on its buttons and long presses all become intents
 * passed to the caller's onIntent.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.noticeCta

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.ChatBubbleState
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.MyCommonChatItem
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.DmChatUiIntent
import to.valreza.android.ui.model.chat.MyChatUiIntent
import to.valreza.android.ui.model.mock.chatUi.noticeCta.NoticeCtaMsgMock

/**
 * Avatar taps are ignored. A button tap sends the button's action as the deeplink, along with its
 * index and the notice's event id and name. A long press copies the title, or the body when the
 * title is null. It allows reporting but not forwarding, and allows deleting only when
 * isHiddenOnFromUser is true.
 */
@Composable
fun MyNoticeCtaMsgItem(chatUi: ChatUi.NoticeCtaMsg.My, onIntent: (MyChatUiIntent) -> Unit) {
    // The bubble is passed Enabled with zero padding, so the notice content sets its own spacing
    // inside the bubble.
    MyCommonChatItem(
        timeStamp = chatUi.chatInfo.timeStamp,
        isTimeStampVisible = chatUi.chatInfo.isTimeStampVisible,
        chatStatus = chatUi.chatInfo.status,
        localId = chatUi.chatInfo.localId,
        bubble = ChatBubbleState.Enabled(PaddingValues(0.dp), false),
        onIntent = onIntent,
        content = {
            NoticeCtaMsgContent(
                common = chatUi.noticeCtaMsgCommon,
                onMediaClick = { onIntent(DmChatUiIntent.OnNoticeCtaMessageMediaClickIntent(chatUi)) },
                onButtonClick = { btn, index ->
                    onIntent(
                        DmChatUiIntent.OnNoticeCtaMessageButtonClickIntent(
                            messageId = chatUi.chatInfo.id,
                            fromUid = chatUi.chatInfo.fromUid,
                            action = btn.action,
                            buttonIndex = index,
                            eventId = chatUi.noticeCtaMsgCommon.eventId,
                            eventName = chatUi.noticeCtaMsgCommon.eventName
                        )
                    )
                }
            )
        },
        onClick = {
            // do nothing
        },
        onLongClick = {
            dispatchMsgLongClick(
                chatId = chatUi.chatInfo.id,
                fromUid = chatUi.chatInfo.fromUid,
                text = chatUi.noticeCtaMsgCommon.title
                    ?: chatUi.noticeCtaMsgCommon.body,
                isGroupMessage = false,
                isMyMessage = true,
                isHiddenOnFromUser = chatUi.chatInfo.isHiddenOnFromUser,
                onIntent = onIntent
            )
        }
    )
}
/**
 * Previews the item with mock data and an empty intent handler, so any tap in the preview does
 * nothing.
 */
@Preview
@Composable
fun MyNoticeCtaMsgItemPreview() {
    MyNoticeCtaMsgItem(NoticeCtaMsgMock().myNoticeCtaMsg, {})
}
