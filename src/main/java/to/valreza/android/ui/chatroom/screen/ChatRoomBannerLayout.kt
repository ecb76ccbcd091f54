/*
 * Draws a chat-room banner with a wide pink panel that shows either a pending-reward prompt or the
 * room notice, depending on the two fields of ChatRoomBannerInfo. The reward state takes priority
 * for the wide panel's icon, text, weight and click. When both a notice and a pending reward
 * exist, a square side button is added so the notice can still be opened. Clicks are only reported
 * through the two callbacks, and the layout keeps no state of its own. Three previews render the
 * both, reward-only and notice-only cases.
 */
package to.valreza.android.ui.chatroom.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomBannerInfo

@Composable
fun ChatRoomBannerLayout(
    bannerInfo: ChatRoomBannerInfo,
    onChatRoomNoticeButtonClicked: (String) -> Unit,
    onNeedConfirmRewardReceiveButtonClicked: () -> Unit,
) {
    // Nothing is drawn when there is no notice and no pending reward. This guard also means that
    // whenever the flag is false below, the notice text was non-null when this composition ran.
    if (bannerInfo.chatRoomNoticeText == null && !bannerInfo.needConfirmRewardReceived) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(colorResource(id = R.color.transparent))
            .padding(8.dp),
    ) {
        // 왼쪽: 보상 or 공지
        Row(
            modifier = Modifier
                .weight(1f)
                .height(64.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(ColorPalette.pink)
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = ripple()
                ) {
                    // The reward flag decides the click target. With both present, a tap on the
                    // wide panel confirms the reward rather than opening the notice.
                    if (bannerInfo.needConfirmRewardReceived) {
                        onNeedConfirmRewardReceiveButtonClicked()
                    } else {
                        // The flag is false here, so the guard above has already required the
                        // notice text. The empty-string fallback only satisfies the nullable type.
                        onChatRoomNoticeButtonClicked(bannerInfo.chatRoomNoticeText ?: "")
                    }
                },
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(40.dp)
                    .align(Alignment.CenterVertically)
            ) {
                // The icon follows the same flag as the click handler, so the picture always
                // matches what a tap will do.
                Icon(
                    painter = painterResource(
                        id = if (bannerInfo.needConfirmRewardReceived) R.drawable.ic_create_store else R.drawable.ic_megaphone_2
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.Center)
                )
                // The small red dot in the icon box's top-end corner appears only in the reward
                // state. In notice mode the icon is shown without it.
                if (bannerInfo.needConfirmRewardReceived) {
                    Box(
                        modifier = Modifier
                            .padding(top = 4.dp, end = 4.dp)
                            .size(8.dp)
                            .align(Alignment.TopEnd)
                            .clip(CircleShape)
                            .background(colorResource(id = R.color.lightRed))

                    )
                }
            }
            // The reward state shows a fixed string resource in bold. Notice mode shows the notice
            // text in normal weight, cut to two lines with an ellipsis.
            val text = if (bannerInfo.needConfirmRewardReceived) stringResource(R.string.pending_item_chat_banner)
            else bannerInfo.chatRoomNoticeText ?: ""
            Text(
                text = text,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                fontSize = 14.sp,
                fontWeight = if (bannerInfo.needConfirmRewardReceived) FontWeight.Bold else FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The chevron has no click handler of its own. Taps on it fall to the clickable panel
            // around it.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 22.dp)
                    .size(20.dp)
                    .align(Alignment.CenterVertically)
            )
        }
        // The side button appears only when both a notice and a pending reward exist. In that case
        // the wide panel is busy with the reward, so this button is the only way to reach the
        // notice.
        if (bannerInfo.chatRoomNoticeText != null && bannerInfo.needConfirmRewardReceived) {
            Box(
                modifier = Modifier
                    .padding(start = 6.dp)
                    .size(64.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(ColorPalette.pink)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = ripple()
                    ) {
                        // The notice text was checked for null in the condition above, so it is
                        // passed as it is, with no fallback.
                        onChatRoomNoticeButtonClicked(bannerInfo.chatRoomNoticeText)
                    },
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_megaphone_2),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * Both cases at once: the wide panel shows the reward prompt, and the side button holds the
 * two-line notice.
 */
@Preview
@Composable
private fun ChatRoomBannerLayoutPreview() {
    ChatRoomBannerLayout(
        bannerInfo = ChatRoomBannerInfo(
            chatRoomNoticeText = "공지사항입니다.\n공지사항입니다. 긴 공지사항 입니다. 매우 깁니다. 깁니다.",
            needConfirmRewardReceived = true
        ),
        onChatRoomNoticeButtonClicked = {},
        onNeedConfirmRewardReceiveButtonClicked = {}
    )
}

/**
 * With no notice, the side button is not drawn and the wide panel uses the whole row for the
 * reward prompt.
 */
@Preview
@Composable
private fun ChatRoomBannerLayoutNeedConfirmRewardReceivedOnlyPreview() {
    ChatRoomBannerLayout(
        bannerInfo = ChatRoomBannerInfo(
            needConfirmRewardReceived = true
        ),
        onChatRoomNoticeButtonClicked = {},
        onNeedConfirmRewardReceiveButtonClicked = {}
    )
}

/**
 * With the flag false, the wide panel shows the long notice, which is cut to two lines. Tapping it
 * sends the text to the notice callback.
 */
@Preview
@Composable
private fun ChatRoomBannerLayoutNoticeOnlyPreview() {
    ChatRoomBannerLayout(
        bannerInfo = ChatRoomBannerInfo(
            chatRoomNoticeText = "공지사항입니다.\n공지사항입니다. 긴 공지사항 입니다. 매우 깁니다. 깁니다.",
            needConfirmRewardReceived = false
        ),
        onChatRoomNoticeButtonClicked = {},
        onNeedConfirmRewardReceiveButtonClicked = {}
    )
}
