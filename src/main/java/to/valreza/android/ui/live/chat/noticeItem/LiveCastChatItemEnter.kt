/*
 * Draws the chat row announcing that a viewer entered a live cast. The row sits inside the shared
 * notice holder and shows a leading icon from the item's img, a 2dp gap, then the notice text.
 * That text uses the item's raw format string, with links built by nicknameWithBadgeChips from the
 * nickname and the subscription flag. A preview composable feeds the same renderer a sample item
 * built from the enter string resource.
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
fun renderEnterNotice(item: LiveCastChatUi.EnterNotice) {
    LiveCastNoticeChatCommonHolder {
        // widthIn comes before fillMaxWidth, so the row takes the available width up to 343dp:
        // 343dp in a 400dp holder, 300dp in a 300dp one.
        Row(
            modifier = Modifier
                .widthIn(max = 343.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LiveCastNoticeLeadingIcon(icon = item.img)
            Spacer(modifier = Modifier.width(2.dp))
            // weight(1f) makes the text measured last, against whatever width the icon and the 2dp
            // spacer leave inside the row.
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
private fun previewEnterNotice() {
    val rawStringFormat = stringResource(R.string.live_cast_chat_notice_enter_v2)
    val now = Instant.now()
    // A long sample nickname lets the preview show the row at its width cap.
    val nicknameChips = "nicknameeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeewe".repeat(2)
    renderEnterNotice(
        item = LiveCastChatUi.EnterNotice(
            itemId = "",
            createdAt = now,
            img = "",
            nickname = nicknameChips,
            isSubscribed = true,
            rawStringFormat = rawStringFormat,
        )
    )
}
