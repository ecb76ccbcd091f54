/*
 * Draws a single-line, tappable banner for a live notice: a pink megaphone with the notice title,
 * the message cut to one line, an optional translation icon, and a chevron. The whole row is the
 * click target and passes taps to the caller's callback. The composable keeps no state and reads
 * its colors and strings from resources.
 */
package to.valreza.android.ui.live.chat.noticeItem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R

@Composable
fun LiveCastNoticeItem(
    msg: String,
    isTranslated: Boolean = false,
    modifier: Modifier = Modifier,
    onClicked: () -> Unit
) {
    // Order matters here. Clip comes before clickable, so the touch ripple follows the 8dp rounded
    // corners. The background is drawn before padding, so it fills the padded area. The 280dp
    // width applies inside the 8dp horizontal padding, so the visible banner is 296dp wide.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable {onClicked()}
            .background(color = colorResource(id = R.color.gray20tr30))
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .width(280.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 공지 아이콘 + 텍스트 영역
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 공지 아이콘
            Icon(
                painter = painterResource(id = R.drawable.ic_megaphone),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colorResource(id = R.color.pink)
            )

            Spacer(modifier = Modifier.width(4.dp))

            // 공지
            Text(
                text = stringResource(id = R.string.live_notice_title),
                style = TextStyle(
                    color = colorResource(id = R.color.pink),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                )
            )

            // The weighted inner row gets the width the trailing icons leave. With both icons that
            // is 280 − 22 − 22 = 236dp, and 258dp without the translation icon. That space holds
            // the icon, title and message, and a message too long for it is cut with an ellipsis
            // on one line.
            Spacer(modifier = Modifier.width(6.dp))

            // 텍스트
            Text(
                text = msg,
                style = TextStyle(
                    color = colorResource(id = R.color.gray20),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        // 번역 아이콘
        if(isTranslated) {
            // Drawn only when isTranslated is true. Its 6dp start padding matches the chevron's,
            // so the spacing stays even whether or not it appears.
            Icon(
                painter = painterResource(id = R.drawable.ic_translation_chat),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 6.dp)
                    .size(16.dp),
                tint = colorResource(id = R.color.gray20)
            )
        }

        // Arrow 아이콘
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 6.dp)
                .size(16.dp),
            tint = colorResource(id = R.color.gray20)
        )
    }
}

/**
 * Preview with the message repeated three times so it overflows one line, showing the ellipsis
 * next to the translation icon.
 */
@Preview
@Composable
private fun LiveCastNoticeItemPv() {
    LiveCastNoticeItem(
        msg = "공지 필독입니다! 꼭 읽어주세요" +
                "공지 필독입니다! 꼭 읽어주세요" +
                "공지 필독입니다! 꼭 읽어주세요",
        isTranslated = true,
        modifier = Modifier,
        onClicked = {}
    )
}
