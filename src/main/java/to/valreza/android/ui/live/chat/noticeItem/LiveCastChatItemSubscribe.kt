/*
 * Renders a subscription notice in the live chat: a leading icon, then a formatted sentence naming
 * the subscriber and the plan, inside the shared notice holder. The sentence segments are the
 * nickname chips followed by the plan name, both passed with the item's raw format string to the
 * shared text component.
 */
package to.valreza.android.ui.live.chat.noticeItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.ui.component.text.TextSegment
import to.valreza.android.ui.live.chat.component.notice.LiveCastNoticeChatCommonHolder
import to.valreza.android.ui.live.chat.component.notice.LiveCastNoticeLeadingIcon
import to.valreza.android.ui.live.chat.component.notice.LiveCastNoticeTextContent
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatUi

@Composable
fun LiveCastChatItemSubscribe(item: LiveCastChatUi.SubscribeNotice) {
    LiveCastNoticeChatCommonHolder {
        // widthIn comes first, so the row spans its parent but never goes past 343dp.
        Row(
            modifier = Modifier
                .widthIn(max = 343.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Top alignment keeps the icon level with the first line when the text wraps to
            // several lines.
            LiveCastNoticeLeadingIcon(
                icon = item.img
            )
            Spacer(modifier = Modifier.width(4.dp))

            // weight(1f) gives the text whatever width remains after the icon and the 4dp spacer.
            LiveCastNoticeTextContent(
                modifier = Modifier.weight(1f),
                rawStringFormat = item.rawStringFormat,
                chips = LiveCastNoticeChatNicknameWithBadgeChips(
                    nickname = item.nickname,
                    isSubscribed = item.isSubscribed,
                ) + TextSegment.TextRun(item.planName, nicknameStyle)
            )
        }
    }
}

/**
 * Empty ids and Instant.now() are enough here because only the nickname, plan name and format
 * affect what is drawn.
 */
@Preview
@Composable
private fun LiveCastChatItemSubscribePv() {
    LiveCastChatItemSubscribe(
        LiveCastChatUi.SubscribeNotice(
            itemId = "", createdAt = Instant.now(),
            nickname = "{닉네임}".repeat(4),
            isSubscribed = true,
            rawStringFormat = stringResource(R.string.live_cast_chat_notice_subscribe_v2),
            planName = "이것은 플랜 이름이다",
        )
    )
}
