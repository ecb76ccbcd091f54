/*
 * Renders a chat sender's nickname as a single-line pill: bold 12sp white text on a translucent
 * gray rounded background. Long names are capped at a fixed width and cut with an ellipsis, so the
 * chip never grows wider than 124dp.
 */
package to.valreza.android.ui.live.chat.component.msg

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R

@Composable
fun LiveCastMsgChatNicknameChip(nickname: String) {
    val textStyle = TextStyle(
        color = colorResource(R.color.white),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )
    // widthIn comes before the padding, so the cap bounds the whole chip: with 6dp on each side
    // the text gets at most 124 - 12 = 112dp.
    val chipModifier = Modifier
        .widthIn(max = 124.dp)
        .clip(CircleShape)
        .background(color = colorResource(R.color.gray100tr20))
    val verticalPadding = 2.dp
    // One line with Ellipsis makes a too-long nickname end in an ellipsis instead of wrapping
    // inside the pill.
    Text(
        text = nickname, modifier = chipModifier.padding(
            start = 6.dp,
            top = verticalPadding,
            end = 6.dp,
            bottom = verticalPadding
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle
    )
}

@Preview
@Composable
private fun LiveCastMsgChatNicknameChipPv() {
    // Repeating a name ten times shows the width cap and ellipsis in the preview.
    LiveCastMsgChatNicknameChip("크리에이터조".repeat(10))
}
