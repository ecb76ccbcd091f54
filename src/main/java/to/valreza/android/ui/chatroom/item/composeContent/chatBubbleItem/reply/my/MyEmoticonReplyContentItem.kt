/*
 * Shows the user's own emoticon message sent as a reply: a bubble quoting the reply target,
 * stacked above the emoticon. The composable collects the optional emoticon URL flow into state.
 * It then places CommonReplyChatComponent and MyEmoticonChatContent in a centered column. Taps on
 * the reply bubble go to handleDmReplyClick with the reply target. Long presses go to
 * dispatchMsgLongClick, flagged as an emoticon. A preview builds the item from sample data.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.reply.my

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
import kotlinx.coroutines.flow.MutableStateFlow
import to.valreza.android.R
import to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.emoticon.my.MyEmoticonChatContent
import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.handleDmReplyClick
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.reply.CommonReplyChatComponent
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.bubbleModifier
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.MyChatUiIntent
import to.valreza.android.ui.model.mock.chatUi.SampleChatInfo
import to.valreza.android.ui.model.mock.chatUi.SampleChatText
import to.valreza.android.ui.model.mock.chatUi.SampleReplyTarget

/**
 * The bubble modifier and the onDmClick/onDmLongClick callbacks get identical handlers, so tap and
 * long press act the same through either path.
 */
@Composable
fun MyEmoticonReplyContentItem(
    chatUi: ChatUi.MyEmoticonReplyContentMsg,
    onIntent:(MyChatUiIntent) ->Unit,
){
    // With no flow, emoticonUrl stays null. Otherwise it is null until the first emission, and
    // each later emission recomposes with the new value.
    val emoticonUrl = chatUi.replyEmoticonUrl?.collectAsState(initial = null)?.value

    // The reply bubble and the emoticon sit 2dp apart and are centered across the full width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The long press passes an empty msg with isTextType false and isEmoticon true, so the
        // handler treats the message as a non-text emoticon.
        CommonReplyChatComponent(
            isMyChat = true,
            chatText = chatUi.chatText,
            replyTarget = chatUi.replyTarget,
            modifier = bubbleModifier(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.chat_item_horizontal_padding)),
                isMe = true,
                onClick = {
                    handleDmReplyClick(chatUi.replyTarget,onIntent)
                },
                onLongClick = {
                    dispatchMsgLongClick(
                        chatId = chatUi.chatInfo.id,
                        fromUid = chatUi.chatInfo.fromUid,
                        text = "",
                        isGroupMessage = false,
                        isMyMessage = true,
                        isHiddenOnFromUser = chatUi.chatInfo.isHiddenOnFromUser,
                        onIntent
                    )
                },
            ),
            onClick = {
                handleDmReplyClick(chatUi.replyTarget,onIntent)
            },
            onLongClick = {
                dispatchMsgLongClick(
                    chatId = chatUi.chatInfo.id,
                    fromUid = chatUi.chatInfo.fromUid,
                    text = "",
                    isGroupMessage = false,
                    isMyMessage = true,
                    isHiddenOnFromUser = chatUi.chatInfo.isHiddenOnFromUser,
                    onIntent
                )
            },
        )
        // The emoticon gets the collected URL, which may be null, and the same onIntent as the
        // bubble.
        MyEmoticonChatContent(
            chatInfo = chatUi.chatInfo,
            emoticonUrl = emoticonUrl,
            onIntent = onIntent,
        )
    }
}

/**
 * Builds the item from sample chat info, reply target and text, with an intent handler that does
 * nothing.
 */
@Preview
@Composable
fun MyEmoticonReplyContentItemPv(){
    MyEmoticonReplyContentItem(
        chatUi = ChatUi.MyEmoticonReplyContentMsg(
            listUid = "",
            viewType = 0,
            chatInfo = SampleChatInfo,
            replyTarget = SampleReplyTarget,
            chatText = SampleChatText,
            replyEmoticonUrl = MutableStateFlow(""),
        ),
        onIntent = {},
    )
}
