/*
 * Renders one gift notice in the live chat as a single row: a formatted sentence on the left and
 * the gift icon with its count on the right, both inside the shared notice holder. The sentence
 * comes from the item's raw format string plus a segment list built from the sender's nickname
 * chips, the gift name and the gift count. Everything is read straight from the GiftNotice item
 * with no local state, so the row redraws whenever a new item is passed in.
 */
package to.valreza.android.ui.live.chat.noticeItem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.ui.component.text.TextSegment
import to.valreza.android.ui.live.chat.component.notice.LiveCastNoticeChatCommonHolder
import to.valreza.android.ui.live.chat.component.notice.LiveCastNoticeTextContent
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatUi

/**
 * Takes all text, image and count values from the item as given; an empty giftImg or giftCount is
 * passed on unchanged.
 */
@Composable
fun LiveCastChatItemGift(item: LiveCastChatUi.GiftNotice) {
    LiveCastNoticeChatCommonHolder {
        // Caps the notice at 343dp, so on a 500dp-wide screen the row still ends at 343dp;
        // SpaceBetween pushes the icon group to the far right edge.
        Row(
            modifier = Modifier.widthIn(max = 343.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the text take all the width the icon group leaves, so long names
            // wrap here instead of pushing the icon out. The segments stay in the order nickname
            // chips, gift name, gift count.
            LiveCastNoticeTextContent(
                modifier = Modifier.weight(1f),
                rawStringFormat = item.rawStringFormat,
                chips = LiveCastNoticeChatNicknameWithBadgeChips(
                    nickname = item.nickname,
                    isSubscribed = item.isSubscribed,
                ) + TextSegment.TextRun(
                    item.giftName,
                    nicknameStyle
                ) + TextSegment.TextRun(
                    item.giftCount,
                    nicknameStyle
                )
            )

            // Has no weight, so this group keeps its natural width: 4dp gap, 24dp icon, 2dp gap,
            // then the count label.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(4.dp))

                /* 선물 아이콘  */
                AsyncImage(
                    model = item.giftImg,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(2.dp))

                // Shows the count with an "x" prefix, so giftCount "3" renders as "x3", in bold
                // white 12sp.
                Text(
                    text = "x${item.giftCount}",
                    style = TextStyle(
                        color = colorResource(id = R.color.white),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W700
                    )
                )

            }
        }
    }
}

/**
 * The 500dp width is wider than the 343dp cap, and the dark blue backdrop lets the white count
 * label show.
 */
@Preview(widthDp = 500)
@Composable
private fun LiveCastChatItemGiftPv() {
    Box(
        modifier = Modifier.background(colorResource(id = R.color.blueDark))
    ) {
        LiveCastChatItemGift(
            LiveCastChatUi.GiftNotice(
                itemId = "",
                createdAt = Instant.now(),
                nickname = "{닉네임}".repeat(3),
                isSubscribed = true,
                rawStringFormat = stringResource(R.string.live_cast_chat_notice_gift_v2),
                giftName = "{선물이름}".repeat(3),
                giftImg = "",
                giftCount = "3",
            )
        )
    }
}
