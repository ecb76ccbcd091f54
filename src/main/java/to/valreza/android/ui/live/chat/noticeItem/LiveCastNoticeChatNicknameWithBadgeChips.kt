/*
 * Builds the nickname part of a live notice chat line as a list of text segments: a bold white
 * nickname run, then a composable slot that shows a membership badge only for subscribed users.
 */
package to.valreza.android.ui.live.chat.noticeItem

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import to.valreza.android.R
import to.valreza.android.ui.component.text.TextSegment

/**
 * A top-level value, so it is created once and every call shares the same style.
 */
val nicknameStyle = TextStyle(
    color = Color.White,
    fontSize = 14.sp,
    fontWeight = FontWeight(700),
)

@Composable
fun LiveCastNoticeChatNicknameWithBadgeChips(
    nickname: String,
    isSubscribed: Boolean,
): List<TextSegment> {
    return listOf(
        TextSegment.TextRun(
            text = nickname,
            textStyle = nicknameStyle
        ),
        TextSegment.ComposableUnit {
            // The flag is captured by the lambda, so the list always holds two segments and only
            // what the second one draws changes.
            if (isSubscribed) {
                AsyncImage(
                    model = R.drawable.ic_membership_circle,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 2.dp)
                        .size(16.dp)
                )
            } else {
                Text("")
            }
        }
    )
}
