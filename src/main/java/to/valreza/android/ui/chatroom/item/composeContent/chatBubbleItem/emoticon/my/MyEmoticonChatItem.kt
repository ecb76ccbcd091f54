/*
 * Renders the user's own emoticon message in a chat room. If the message has no text, it shows the
 * emoticon alone; otherwise it shows the emoticon above a text bubble. The emoticon URL comes from
 * a StateFlow collected into Compose state, so the image recomposes when a new URL is emitted.
 * Long presses on the image, the text and the surrounding item all call dispatchMsgLongClick with
 * the same id, sender uid, text and flags, so each reaches onIntent the same way.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.emoticon.my

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.emoticon.EmoticonImage
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.text.CommonTextChatComponent
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.MyCommonChatItem
import to.valreza.android.ui.model.chat.ChatInfo
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.MyChatUiIntent
import to.valreza.android.ui.model.mock.chatUi.SampleChatInfo
import to.valreza.android.ui.model.mock.chatUi.SampleChatText

@Composable
fun MyEmoticonChatItem(chatUi: ChatUi.MyEmoticonMsg, onIntent: (MyChatUiIntent) -> Unit) {
    // collectAsState first yields the flow's current value, so an empty URL is passed on until a
    // real one is emitted.
    val imgUrl by chatUi.emoticonUrl.collectAsState("")
    // A null chatText selects the emoticon-only content; any non-null ChatText selects the
    // emoticon-with-text layout, even one whose text is empty.
    when (chatUi.chatText) {
        // onIntent is passed positionally after the two named arguments.
        null -> MyEmoticonChatContent(chatInfo = chatUi.chatInfo, emoticonUrl = imgUrl, onIntent)
        else -> MyEmoticonWithTextChatContent(
            imgUrl,
            chatUi.chatInfo,
            chatUi.chatText,
            onIntent
        )
    }
}

@Preview
@Composable
fun MyEmoticonChatItemPv() {
    // The preview passes SampleChatText, so it renders the with-text branch, with an empty
    // emoticon URL and bundle id.
    MyEmoticonChatItem(
        chatUi = ChatUi.MyEmoticonMsg(
            listUid = "",
            viewType = 0,
            chatInfo = SampleChatInfo,
            emoticonUrl = MutableStateFlow(""),
            chatText = SampleChatText
        )
    ) {}
}

// Emoticon followed by its chatText
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MyEmoticonWithTextChatContent(
    emoticonUrl: String,
    chatInfo: ChatInfo,
    chatText: ChatText,
    onIntent: (MyChatUiIntent) -> Unit
) {
    // The emoticon and the common chat item stack vertically across the full width, with a 2dp gap
    // between them.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The long-click sends isFromTxtMsg = false and isMine = true, with the accompanying chat
        // text, so the action handler treats this as the user's own non-text message. The plain
        // click is an empty lambda, so only a long press produces an intent.
        EmoticonImage(
            emoticonUrl = emoticonUrl,
            modifier = Modifier.combinedClickable(
                onLongClick = {
                    dispatchMsgLongClick(
                        chatInfo.id,
                        chatInfo.fromUid,
                        chatText.text.toString(),
                        isGroupMessage = false,
                        isMyMessage = true,
                        chatInfo.isHiddenOnFromUser,
                        onIntent
                    )
                }
            ) {}
        )
        // The timestamp, its visibility, the send status and the localId all come from chatInfo.
        // The outer onLongClick repeats the inner text component's dispatch, so pressing the
        // bubble or its frame sends the same intent.
        MyCommonChatItem(
            timeStamp = chatInfo.timeStamp,
            isTimeStampVisible = chatInfo.isTimeStampVisible,
            chatStatus = chatInfo.status,
            localId = chatInfo.localId,
            onIntent = onIntent,
            content = {
                CommonTextChatComponent(
                    chatText = chatText,
                    isMyChat = true,
                    onClick = {}, // do nothing
                    onLongClick = {
                        dispatchMsgLongClick(
                            chatInfo.id,
                            chatInfo.fromUid,
                            chatText.text.toString(),
                            isGroupMessage = false,
                            isMyMessage = true,
                            chatInfo.isHiddenOnFromUser,
                            onIntent
                        )
                    }
                )
            },
            onClick = {
                //todo delete
            },
            onLongClick = {
                dispatchMsgLongClick(
                    chatInfo.id,
                    chatInfo.fromUid,
                    chatText.text.toString(),
                    isGroupMessage = false,
                    isMyMessage = true,
                    chatInfo.isHiddenOnFromUser,
                    onIntent
                )
            }
        )
    }
}
