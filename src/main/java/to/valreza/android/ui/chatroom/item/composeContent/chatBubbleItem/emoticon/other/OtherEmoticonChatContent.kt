/*
 * Shows another user's emoticon message in the shared other-user chat row, taking its timestamp
 * and profile from ChatInfo. Avatar taps and message long-presses go back to the caller through
 * onIntent.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.emoticon.other

import androidx.compose.runtime.Composable
import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.profileClickAction
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.emoticon.EmoticonImage
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.ChatBubbleState
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.OtherCommonChatItem
import to.valreza.android.ui.model.chat.ChatInfo
import to.valreza.android.ui.model.chat.OtherChatUiIntent

/**
 * The caller supplies the message fields in chatInfo, and emoticonUrl is handed unchanged to
 * EmoticonImage.
 */
@Composable
fun OtherEmoticonChatContent(
    chatInfo: ChatInfo,
    emoticonUrl: String?,
    onIntent: (OtherChatUiIntent) -> Unit
) {

    val timeStamp = chatInfo.timeStamp
    val timeStampVisible = chatInfo.isTimeStampVisible
    // This is null when chatInfo has no chatProfile, and the null is passed on as is to
    // profileClickAction and the row.
    val profile = chatInfo.chatProfile?.otherProfile

    // 아바타 클릭
    val onAvatarClick = profileClickAction(profile, onIntent)

    // The bubble is Disabled and onLongClick does nothing, so only onMessageLongClick dispatches.
    // It sends an empty message with the block and admin flags fixed to false. Only the id, sender
    // and hidden state come from chatInfo.
    OtherCommonChatItem(
        timeStamp = timeStamp,
        isTimeStampVisible = timeStampVisible,
        otherProfile = profile,
        bubble = ChatBubbleState.Disabled,
        content = @Composable {
            // 이모티콘
            EmoticonImage(emoticonUrl)
        },
        onClick = { },
        onLongClick = {
            dispatchMsgLongClick(
                chatId = chatInfo.id,
                fromUid = chatInfo.fromUid,
                text = "",
                isGroupMessage = false,
                isMyMessage = false,
                isHiddenOnFromUser = chatInfo.isHiddenOnFromUser,
                onIntent = onIntent
            )
        },
        onProfileClick = onAvatarClick
    )

}
