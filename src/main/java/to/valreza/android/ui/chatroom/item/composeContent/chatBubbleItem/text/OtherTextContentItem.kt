/*
 * Renders one text message from another user as a chat bubble. It reads the timestamp, its
 * visibility flag and the sender's profile from the message's chatInfo and passes them to
 * OtherCommonChatItem, which wraps a non-oval CommonTextChatComponent. Taps on links, long presses
 * and profile actions are all routed back through the single onIntent callback.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.text

import androidx.compose.runtime.Composable

import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.handleLinkClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.profileClickAction
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.text.CommonTextChatComponent
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.OtherCommonChatItem
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.OtherChatUiIntent
import to.valreza.android.ui.model.mock.chatUi.TextMsgMock

import androidx.compose.ui.tooling.preview.Preview

@Composable
fun OtherTextContentItem(
    chatUi: ChatUi.TextMsg.Other,
    onIntent: (OtherChatUiIntent) -> Unit,
) {
    val timestamp = chatUi.chatInfo.timeStamp
    val ifTimeShow = chatUi.chatInfo.isTimeStampVisible
    val chatProfile = chatUi.chatInfo.chatProfile
    // chatProfile may be null, so otherProfile can be null too, and it is passed on unchanged both
    // to the bubble and to profileClickAction.
    val otherProfile = chatProfile?.otherProfile
    // A long press on the bubble and a long press on the avatar call dispatchMsgLongClick with
    // identical arguments, so both raise the same intent. isHiddenOnOwnerMessage is fixed to false
    // here, while isHiddenOnFromUser comes from chatInfo. onAvatarClick is left empty, and
    // onClickAction is built from the same otherProfile and onIntent.
    OtherCommonChatItem(
        timeStamp = timestamp,
        isTimeStampVisible = ifTimeShow,
        otherProfile = otherProfile,
        content = {
            CommonTextChatComponent(
                chatText = chatUi.chatText,
                isMyChat = false,
                onClick = { link ->
                    handleLinkClick(chatUi.chatInfo, chatUi.chatText, link, onIntent)
                },
                onLongClick = {
                    dispatchMsgLongClick(
                        chatUi.chatInfo.id,
                        chatUi.chatInfo.fromUid,
                        chatUi.chatText.text.toString(),
                        false,
                        isMyMessage = false,
                        isHiddenOnFromUser = chatUi.chatInfo.isHiddenOnFromUser,
                        onIntent
                    )
                }
            )
        },
        onClick = {},
        onLongClick = {
            dispatchMsgLongClick(
                chatUi.chatInfo.id,
                chatUi.chatInfo.fromUid,
                chatUi.chatText.text.toString(),
                false,
                isMyMessage = false,
                isHiddenOnFromUser = chatUi.chatInfo.isHiddenOnFromUser,
                onIntent
            )
        },
        onProfileClick = profileClickAction(otherProfile,onIntent)
    )
}

/**
 * Previews the item with mock data and a no-op onIntent, so interactions in the preview have no
 * effect.
 */
@Preview
@Composable
fun OtherTextContentItemPv() {
    OtherTextContentItem(
        chatUi = TextMsgMock().otherTextMsg,
        onIntent = {},
    )
}
