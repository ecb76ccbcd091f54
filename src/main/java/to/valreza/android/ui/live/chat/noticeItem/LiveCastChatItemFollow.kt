/*
 * Draws the chat row announcing a follow in a live cast, inside the shared notice holder. It shows
 * the item's icon, a 4dp gap, then the notice text from the raw format string, with links from
 * nicknameWithBadgeChips for the nickname and subscription flag. A preview renders it with a
 * sample item built from the follow string resource.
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
import to.valreza.android.ui.live.chat.component.notice.LiveCastNoticeChatCommonHolder
import to.valreza.android.ui.live.chat.component.notice.LiveCastNoticeLeadingIcon
import to.valreza.android.ui.live.chat.component.notice.LiveCastNoticeTextContent
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatUi

@Composable
fun renderFollowNotice(item: LiveCastChatUi.FollowNotice) {
    LiveCastNoticeChatCommonHolder {
        // The width is capped at 343dp while otherwise filling the holder, matching the enter
        // notice row.
        Row(
            modifier = Modifier
                .widthIn(max = 343.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LiveCastNoticeLeadingIcon(icon = item.img)
            // The gap here is 4dp, against the 2dp used by the enter notice.
            Spacer(modifier = Modifier.width(4.dp))
            // The weighted text takes the width left after the icon and spacer.
            LiveCastNoticeTextContent(
                modifier = Modifier.weight(1f),
                rawStringFormat = item.rawStringFormat,
                chips = LiveCastNoticeChatNicknameWithBadgeChips(item.nickname, item.isSubscribed)
            )
        }
    }
}

@Preview
@Composable
private fun previewFollowNotice() {
    val rawStringFormat = stringResource(R.string.live_cast_chat_notice_follow_v2)
    val now = Instant.now()
    // The sample nickname is written inside braces and is long enough to show the row at its 343dp
    // cap.
    val nicknameChips =
        "{닉네임닉네임닉네임닉네임닉네임닉네임닉네임닉네임}"
    renderFollowNotice(
        item = LiveCastChatUi.FollowNotice(
            itemId = "",
            createdAt = now,
            img = "",
            nickname = nicknameChips,
            isSubscribed = true,
            rawStringFormat = rawStringFormat,
        )
    )
}
