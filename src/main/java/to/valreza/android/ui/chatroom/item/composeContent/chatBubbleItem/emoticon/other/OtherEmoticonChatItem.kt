/*
 * Draws a chat message from another user that carries an emoticon, with an optional caption.
 * OtherEmoticonChatItem collects the emoticon URL from the message's flow, then picks one of two
 * layouts depending on whether text is attached. In the with-text layout, the emoticon image, the
 * text bubble and the surrounding row all send the same long-press report through
 * dispatchMsgLongClick to the caller's onIntent. Taps on the image, on links and on the bubble
 * image do nothing.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.emoticon.other

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import to.valreza.android.R
import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.profileClickAction
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.emoticon.EmoticonImage
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.text.CommonTextChatComponent
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.OtherCommonChatItem
import to.valreza.android.ui.model.chat.ChatInfo
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.OtherChatUiIntent
import to.valreza.android.ui.model.mock.chatUi.SampleChatInfo
import to.valreza.android.ui.model.mock.chatUi.SampleChatText

@Composable
fun OtherEmoticonChatItem(
    chatUi: ChatUi.OtherEmoticonMsg,
    onIntent: (OtherChatUiIntent) -> Unit
) {
    // The URL arrives through a flow, so the first composition sees null until a value is
    // collected. Reading url.value below makes both layouts recompose when a new URL arrives.
    val url = chatUi.emoticonUrl.collectAsState(initial = null)

    // A non-null chatText picks the stacked emoticon-plus-text layout; otherwise only the emoticon
    // is drawn.
    if (chatUi.chatText != null) {
        OtherEmoticonWithTextChatContent(
            emoticonUrl = url.value,
            chatInfo = chatUi.chatInfo,
            chatText = chatUi.chatText,
            onIntent = onIntent
        )

    } else {
        OtherEmoticonChatContent(
            chatInfo = chatUi.chatInfo,
            emoticonUrl = url.value,
            onIntent = onIntent
        )
    }
}

@Preview
@Composable
fun OtherEmoticonChatItemPv() {
    // The sample message has non-null sample text, so this preview renders the with-text branch.
    // Its empty intent handler drops every long-press.
    OtherEmoticonChatItem(
        ChatUi.OtherEmoticonMsg("",0, SampleChatInfo, MutableStateFlow(""), SampleChatText),
    ){}
}

/**
 * The opt-in is required for combinedClickable on the emoticon image.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OtherEmoticonWithTextChatContent(
    emoticonUrl: String?,
    chatInfo: ChatInfo,
    chatText: ChatText,
    onIntent: (OtherChatUiIntent) -> Unit,
    ) {
    // The image sits above the text bubble with a 2dp gap between them.
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // The three start paddings add up the item's horizontal padding, the profile size and the
        // profile spacing. The image is indented by that total rather than drawn in line with the
        // profile. On long press it reports the caption text as the message, with isImage false
        // and translation off.
        EmoticonImage(
            emoticonUrl = emoticonUrl,
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.chat_item_horizontal_padding))
                .padding(start = dimensionResource(R.dimen.chat_item_profile_size))
                .padding(start = dimensionResource(R.dimen.chat_profile_component_space))
                .combinedClickable(
                    onClick = { },
                    onLongClick = {
                        dispatchMsgLongClick(
                            chatId = chatInfo.id,
                            fromUid = chatInfo.fromUid,
                            text = chatText.text.toString(),
                            isGroupMessage = false,
                            isMyMessage = false,
                            isHiddenOnFromUser = chatInfo.isHiddenOnFromUser,
                            onIntent = onIntent
                        )
                    },
                )
        )
        // The profile passed here may be null when chatProfile is absent, and the same nullable
        // value goes to profileClickAction. Translation is disabled, matching canTranslate = false
        // in every dispatch. The inner text long-press and the row long-press send arguments
        // identical to the image's, so any of the three reports the same message.
        OtherCommonChatItem(
            timeStamp = chatInfo.timeStamp,
            isTimeStampVisible = chatInfo.isTimeStampVisible,
            otherProfile = chatInfo.chatProfile?.otherProfile,
            content = {
                CommonTextChatComponent(
                    chatText = chatText,
                    isMyChat = false,
                    onClick = {},
                    onLongClick = {
                        dispatchMsgLongClick(
                            chatId = chatInfo.id,
                            fromUid = chatInfo.fromUid,
                            text = chatText.text.toString(),
                            isGroupMessage = false,
                            isMyMessage = false,
                            isHiddenOnFromUser = chatInfo.isHiddenOnFromUser,
                            onIntent = onIntent
                        )
                    }
                )
            },
            onClick = {},
            onLongClick = {
                dispatchMsgLongClick(
                    chatId = chatInfo.id,
                    fromUid = chatInfo.fromUid,
                    text = chatText.text.toString(),
                    isGroupMessage = false,
                    isMyMessage = false,
                    isHiddenOnFromUser = chatInfo.isHiddenOnFromUser,
                    onIntent = onIntent
                )
            },
            onProfileClick = profileClickAction(chatInfo.chatProfile?.otherProfile, onIntent),
        )
    }
}
