/*
 * Renders a chat row for an emoticon that the other participant sent as a reply to an earlier
 * message. A quoted reply bubble sits above the emoticon content, stacked start-aligned with 2dp
 * between them. The emoticon URL comes from an optional flow, collected as Compose state so the
 * content recomposes whenever the flow emits. Reply-target taps and long presses go to onIntent
 * through shared chat-list helpers. A preview renders the item from sample data.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.reply.other

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.MutableSharedFlow

import to.valreza.android.R
import to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.emoticon.other.OtherEmoticonChatContent
import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.handleDmReplyClick
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.reply.CommonReplyChatComponent
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.bubbleModifier
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.OtherChatUiIntent
import to.valreza.android.ui.model.mock.chatUi.SampleChatInfo
import to.valreza.android.ui.model.mock.chatUi.SampleChatText
import to.valreza.android.ui.model.mock.chatUi.SampleReplyTarget

@Composable
fun OtherEmoticonReplyItem(
    chatUi: ChatUi.OtherEmoticonReplyContentMsg,
    onIntent: (OtherChatUiIntent) -> Unit,
) {
    // collectAsState starts at null, so the first frame passes a null URL until the flow emits;
    // when the message has no flow at all, this is null and the later ?.value also yields null.
    val replyEmoticonUrl = chatUi.replyEmoticonUrl?.collectAsState(null)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The start padding adds the horizontal padding, the profile size and the profile spacing,
        // which indents the bubble past the profile slot. Both the bubble modifier and the
        // component get the same handlers. A long press reports empty content with isText and
        // isMine false, because this item is always another user's emoticon.
        CommonReplyChatComponent(
            isMyChat = false,
            chatText = chatUi.chatText,
            replyTarget = chatUi.replyTarget,
            modifier = bubbleModifier(
                modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.chat_item_horizontal_padding))
                .padding(start = dimensionResource(R.dimen.chat_item_profile_size))
                .padding(start = dimensionResource(R.dimen.chat_profile_component_space)),
                isMe = false,
                onClick = { handleDmReplyClick(chatUi.replyTarget, onIntent) },
                    onLongClick = {
                        dispatchMsgLongClick(
                            chatId = chatUi.chatInfo.id,
                            fromUid = chatUi.chatInfo.fromUid,
                            text = "",
                            isGroupMessage = false,
                            isMyMessage = false,
                            isHiddenOnFromUser = chatUi.chatInfo.isHiddenOnFromUser,
                            onIntent = onIntent
                        )
                    }
                ),
            onClick = { handleDmReplyClick(chatUi.replyTarget, onIntent) },
            onLongClick = {
                dispatchMsgLongClick(
                    chatId = chatUi.chatInfo.id,
                    fromUid = chatUi.chatInfo.fromUid,
                    text = "",
                    isGroupMessage = false,
                    isMyMessage = false,
                    isHiddenOnFromUser = chatUi.chatInfo.isHiddenOnFromUser,
                    onIntent = onIntent
                )
            }
        )

        // Receives the collected URL, which may be null.
        OtherEmoticonChatContent(
            chatUi.chatInfo,
            replyEmoticonUrl?.value,
            onIntent
        )
    }
}

@Preview
@Composable
fun OtherEmoticonReplyItemPv() {
    // The MutableSharedFlow never emits, so the preview always passes a null emoticon URL.
    OtherEmoticonReplyItem(
        ChatUi.OtherEmoticonReplyContentMsg(
            "",
            0,
            chatInfo = SampleChatInfo,
            replyTarget = SampleReplyTarget,
            chatText = SampleChatText,
            replyEmoticonUrl = MutableSharedFlow()),
        {}
    )
}
