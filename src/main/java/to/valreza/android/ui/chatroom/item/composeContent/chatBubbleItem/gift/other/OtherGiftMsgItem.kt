/*
 * Renders a received gift message in a chat room by placing a gift card and a reaction button
 * inside the shared layout for other users' messages. Every user action leaves the item only
 * through onIntent, either directly as a reaction-click intent or through the long-click and
 * profile-click helpers. A preview at the end drives the item with sample data.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.gift.other

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import to.valreza.android.R
import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.profileClickAction
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.gift.GiftMsgContent
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.ChatBubbleState
import to.valreza.android.ui.chatroom.item.composeContent.rootItem.OtherCommonChatItem
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.OtherChatUiIntent
import to.valreza.android.ui.model.mock.chatUi.SampleChatInfo

/**
 * Stateless: every value is read from chatUi on each recomposition and nothing is remembered, so
 * the item redraws purely from its input.
 */
@Composable
fun OtherGiftMsgItem(
    chatUi: ChatUi.OtherGiftMsg,
    onIntent: (OtherChatUiIntent) -> Unit
) {
    // Read during composition so the long-click lambda can resolve its reply-body string with
    // getString instead of stringResource.
    val context = LocalContext.current
    val timeStamp = chatUi.chatInfo.timeStamp
    val isTimeStampVisible = chatUi.chatInfo.isTimeStampVisible
    val chatProfile = chatUi.chatInfo.chatProfile
    // Null whenever chatProfile is null, and passed on unchanged, so the shared layout must cope
    // with a missing profile.
    val profile = chatProfile?.otherProfile
    // Fixed for this item: always enabled and never shown as selected, whatever chatUi holds.
    val chatBubbleState = ChatBubbleState.Enabled(isDarkBackgroundColor = false)


    OtherCommonChatItem(
        timeStamp,
        isTimeStampVisible,
        profile,
        chatBubbleState,
        content = {
            Column(
                modifier = Modifier.width(IntrinsicSize.Max)
            ) {
                // Image and description arrive as flows (the preview uses flowOf and
                // MutableStateFlow), so collecting them is left to GiftMsgContent.
                GiftMsgContent(
                    giftImg = chatUi.giftImg,
                    giftCount = chatUi.giftCount,
                    giftDescription = chatUi.giftDescription
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The column sizes to its widest child, so fillMaxWidth makes the button as wide
                // as the gift card rather than the whole row; clip comes before clickable and
                // background so both the ripple and the fill stay inside the pill shape.
                Text(
                    text = stringResource(R.string.button_reaction),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(CircleShape)
                        .clickable {
                            // Only the intent is sent; this item does not track whether a reaction
                            // was made.
                            onIntent(OtherChatUiIntent.OnReactionClick)
                        }
                        .background(ColorPalette.darkBlue)
                        .padding(vertical = 9.dp),
                    color = ColorPalette.white,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center
                )
            }

        },
        onClick = {

        },
        onLongClick = {
            dispatchMsgLongClick(
                chatUi.chatInfo.id,
                chatUi.chatInfo.fromUid,
                context.getString(R.string.chat_item_reply_body_gift),
                false,
                false,
                chatUi.chatInfo.isHiddenOnFromUser,
                onIntent
            )
        },
        onProfileClick = profileClickAction(
            profile = chatUi.chatInfo.chatProfile?.otherProfile,
            onIntent
        )
    )
}

/**
 * Builds a gift message from sample chat info with constant flows and a no-op intent handler, so
 * it renders with no live data.
 */
@Preview
@Composable
private fun OtherGiftMsgItemPv() {
    OtherGiftMsgItem(
        chatUi = ChatUi.OtherGiftMsg(
            listUid = "uniqueId12345",
            chatInfo = SampleChatInfo,
            giftImg = flowOf("https://example.com/gift.jpg"),
            giftCount = "2",
            giftDescription = MutableStateFlow("이 선물은 특별한 날을 위한 것입니다!")
        ),
        onIntent = {}
    )
}
