/*
 * Renders the small host-marker chip for live chat: a bold 10sp white label from a string resource
 * inside a red pill. It takes no parameters, so every call looks the same; the preview just
 * renders one instance.
 */
package to.valreza.android.ui.live.chat.component.msg

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R

@Composable
fun LiveCastMsgChatHostChip() {
    val str = stringResource(R.string.live_cast_chat_host_chip)
    val textStyle = TextStyle(
        color = colorResource(R.color.white),
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold
    )
    // Clipping before the background gives the red fill the circle shape, so around a one-line
    // label it reads as a pill; in the reverse order a square would be painted.
    val chipModifier = Modifier
        .clip(CircleShape)
        .background(color = colorResource(R.color.primaryRed))
    // The padding is chained after the background, so this space sits inside the red pill around
    // the label, not outside it.
    val verticalPadding = 2.dp
    Text(
        text = str, modifier = chipModifier.padding(
            start = 6.dp,
            top = verticalPadding,
            end = 6.dp,
            bottom = verticalPadding
        ), style = textStyle
    )
}

@Preview
@Composable
private fun LiveCastMsgChatNicknameChipPv() {
    LiveCastMsgChatHostChip()
}
