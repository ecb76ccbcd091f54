/*
 * Renders a received notice message with media and call-to-action buttons inside the shared
 * incoming-chat frame, turning every gesture into an intent passed to the caller's onIntent
 * callback. OtherCommonChatItem supplies the timestamp, avatar and bubble, while
 * NoticeCtaMsgContent draws the notice itself. Media and button taps become DmChatUiIntent values,
 * long press goes through dispatchMsgLongClick, and avatar taps go through profileClickAction.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.noticeCta

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.profileClickAction
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.ChatBubbleState
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.OtherCommonChatItem
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.DmChatUiIntent
import to.valreza.android.ui.model.chat.OtherChatUiIntent
import to.valreza.android.ui.model.mock.chatUi.noticeCta.NoticeCtaMsgMock

/**
 * Keeps no state of its own, so a new chatUi redraws the whole item from that value alone.
 */
@Composable
fun OtherNoticeCtaMsgItem(
    chatUi: ChatUi.NoticeCtaMsg.Other,
    onIntent: (OtherChatUiIntent) -> Unit
) {
    // The bubble is enabled with zero padding and isDarkBackgroundColor false, so the notice
    // content reaches the bubble's edges. On long press the menu hides copy and emoji, gets the
    // title as its text or the body when the title is null, and shows recall/remove only when
    // isHiddenOnFromUser is true.
    OtherCommonChatItem(
        timeStamp = chatUi.chatInfo.timeStamp,
        isTimeStampVisible = chatUi.chatInfo.isTimeStampVisible,
        otherProfile = chatUi.chatInfo.chatProfile?.otherProfile,
        bubble = ChatBubbleState.Enabled(
            isDarkBackgroundColor = false,
            padding = PaddingValues(0.dp)
        ),
        content = {
            NoticeCtaMsgContent(
                common = chatUi.noticeCtaMsgCommon,
                onMediaClick = { onIntent(DmChatUiIntent.OnNoticeCtaMessageMediaClickIntent(chatUi)) },
                onButtonClick = { button, action ->
                    onIntent(
                        DmChatUiIntent.OnNoticeCtaMessageButtonClickIntent(
                            messageId = chatUi.chatInfo.id,
                            fromUid = chatUi.chatInfo.fromUid,
                            action = button.action,
                            buttonIndex = action,
                            eventId = chatUi.noticeCtaMsgCommon.eventId,
                            eventName = chatUi.noticeCtaMsgCommon.eventName
                        )
                    )
                }
            )
        },
        // A tap on the bubble itself does nothing for this message type
        onClick = {},
        onLongClick = {
            dispatchMsgLongClick(
                chatId = chatUi.chatInfo.id,
                fromUid = chatUi.chatInfo.fromUid,
                text = chatUi.noticeCtaMsgCommon.title ?: chatUi.noticeCtaMsgCommon.body,
                isGroupMessage = false,
                isMyMessage = false,
                isHiddenOnFromUser = chatUi.chatInfo.isHiddenOnFromUser,
                onIntent = onIntent
            )
        },
        onProfileClick = profileClickAction(chatUi.chatInfo.chatProfile?.otherProfile, onIntent)
    )
}

@Preview
@Composable
fun OtherNoticeCtaMsgItemPreview() {
    // The intent handler ignores every intent, so taps in the preview have no effect.
    OtherNoticeCtaMsgItem(
        chatUi = NoticeCtaMsgMock().otherNoticeCtaMsg,
        onIntent = {}
    )
}
