/*
 * Wraps any composable content in a full-width panel with rounded corners and a translucent gray
 * fill, giving live-chat notice rows a shared frame.
 */
package to.valreza.android.ui.live.chat.component.notice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import to.valreza.android.R

@Composable
fun LiveCastNoticeChatCommonHolder(
    content: @Composable () -> Unit,
) {
    // Modifier order matters here: clipping before the background rounds the fill's corners, and
    // padding after the background insets the content inside the colored area instead of outside
    // it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.gray100tr20))
            .padding(horizontal = 8.dp, vertical = 6.dp),
    ) { content() }
}

@Preview
@Composable
private fun LiveCastNoticeChatCommonHolderPv() {
    LiveCastNoticeChatCommonHolder {
        Text(text = "dfjladksjdfalkdsjf")
    }
}
