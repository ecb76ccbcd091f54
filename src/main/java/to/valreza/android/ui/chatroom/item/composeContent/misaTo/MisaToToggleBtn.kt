/*
 * Draws a pill-shaped, tappable chip that shows a nickname in bold purple text followed by a small
 * arrow icon, and reports taps through the onClick callback. The chip is capped at 120dp wide, so
 * a long nickname wraps onto a second line while the icon keeps its place beside it.
 */
package to.valreza.android.ui.chatroom.item.composeContent.misaTo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dimens.dpToSp
import to.valreza.android.R

@Composable
fun MisaToToggleBtn(
    nickname: String,
    onClick: () -> Unit,
) {
    // One shape is shared by the border and the clip, so the outline, the click ripple and the
    // background all follow the same rounded outline.
    val shape = CircleShape
    // Modifier order matters here: clickable comes after clip so the ripple stays inside the
    // rounded shape, and before padding so the padded area around the text is tappable too.
    Row(
        modifier = Modifier
            .widthIn(max = 120.dp)
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.purple100),
                shape = shape
            )
            .clip(shape = shape)
            .clickable { onClick() }
            .background(color = colorResource(id = R.color.purple10))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f, fill = false) lets the text take only the width it needs, but shrink once the
        // 120dp cap is reached, which leaves room for the 2dp spacer and the 16dp icon.
        Text(
            modifier = Modifier
                .weight(1f, fill = false),
            text = nickname,
            overflow = TextOverflow.Visible,
            maxLines = 2,
            style = TextStyle(
                color = colorResource(id = R.color.purple100),
                fontSize = dpToSp(14.dp),
                fontWeight = FontWeight(700),
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
        Spacer(modifier = Modifier.width(2.dp))
        // The arrow is decorative, so it is given no content description for accessibility
        // services.
        Icon(
            modifier = Modifier.size(16.dp),
            painter = painterResource(id = R.drawable.ic_arrow_up_right),
            contentDescription = null,
            tint = colorResource(id = R.color.purple100)
        )
    }
}

@Preview
@Composable
fun MisaToToggleBtnPv() {
    // The repeated text is long enough to reach the 120dp cap and show the two-line wrapping.
    MisaToToggleBtn(nickname = "닉네임".repeat(10),) {
    }
}
