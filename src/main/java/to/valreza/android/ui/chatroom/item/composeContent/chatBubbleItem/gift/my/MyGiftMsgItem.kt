/*
 * Draws the current user's gift message as a chat row. MyCommonChatItem takes the timestamp, send
 * status and local id from chatInfo, and GiftMsgContent fills the bubble with the gift image,
 * count and description. A long press goes to dispatchMsgLongClick, which reports through the same
 * onIntent callback the row uses.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.gift.my

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewLightDark
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import to.valreza.android.R
import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.gift.GiftMsgContent
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.ChatBubbleState
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.MyCommonChatItem
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.MyChatUiIntent
import to.valreza.android.ui.model.mock.chatUi.SampleChatInfo

@Composable
fun MyGiftMsgItem(
    chatUi: ChatUi.MyGiftMsg,
    onIntent: (MyChatUiIntent) -> Unit
) {
    // The context is read here because a CompositionLocal can only be read during composition, and
    // the long-click lambda needs it later to resolve a string.
    val context = LocalContext.current
    MyCommonChatItem(
        chatUi.chatInfo.timeStamp,
        chatUi.chatInfo.isTimeStampVisible,
        chatUi.chatInfo.status,
        chatUi.chatInfo.localId,
        ChatBubbleState.Enabled(isDarkBackgroundColor = false),
        onIntent,
        {
            GiftMsgContent(
                chatUi.giftImg,
                chatUi.giftCount,
                chatUi.giftDescription,
            )
        },
        {},
        {
            // The reply body is a fixed gift label, not the gift's own text, so every gift gets
            // the same reply preview.
            dispatchMsgLongClick(
                chatUi.chatInfo.id,
                chatUi.chatInfo.fromUid,
                context.getString(R.string.chat_item_reply_body_gift),
                false,
                true,
                chatUi.chatInfo.isHiddenOnFromUser,
                onIntent
            )
        }
    )
}

@PreviewLightDark
@Composable
private fun MyGiftMsgItemPv() {
    // The image comes from a one-value flow and the description from a state flow, so the preview
    // needs no live data.
    MyGiftMsgItem(ChatUi.MyGiftMsg(
        "uniqueId12345",
        chatInfo = SampleChatInfo,
        giftImg = flowOf("https://example.com/gift.jpg"),
        giftCount = "2",
        giftDescription = MutableStateFlow("이 선물은 특별한 날을 위한 것입니다!")
    )) {}
}
