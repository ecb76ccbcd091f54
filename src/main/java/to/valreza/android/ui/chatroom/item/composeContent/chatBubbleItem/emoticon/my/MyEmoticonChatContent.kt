/*
 * Renders the current user's own emoticon message inside the shared MyCommonChatItem frame, which
 * receives the time stamp, send status and local id from ChatInfo. This code supplies only the
 * emoticon image and the long-press action.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.emoticon.my

import androidx.compose.runtime.Composable
import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.emoticon.EmoticonImage
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.ChatBubbleState
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.MyCommonChatItem
import to.valreza.android.ui.model.chat.ChatInfo
import to.valreza.android.ui.model.chat.MyChatUiIntent

/**
 * The bubble is Disabled and the additional images slot is left empty. A long press opens the
 * message menu with copy allowed, reply not allowed and no extra text.
 */
@Composable
fun MyEmoticonChatContent(
    chatInfo: ChatInfo,
    emoticonUrl: String?,
    onIntent: (MyChatUiIntent) -> Unit,
) = MyCommonChatItem(
    timeStamp = chatInfo.timeStamp,
    isTimeStampVisible = chatInfo.isTimeStampVisible,
    chatStatus = chatInfo.status,
    localId = chatInfo.localId,
    bubble = ChatBubbleState.Disabled,
    onIntent = onIntent,
    content = {
        EmoticonImage(emoticonUrl)
    },
    onClick = {

    },
    onLongClick = {
        dispatchMsgLongClick(
            chatId = chatInfo.id,
            fromUid = chatInfo.fromUid,
            text = "",
            isGroupMessage = false,
            isMyMessage = true,
            isHiddenOnFromUser = chatInfo.isHiddenOnFromUser,
            onIntent = onIntent
        )
    }
)
