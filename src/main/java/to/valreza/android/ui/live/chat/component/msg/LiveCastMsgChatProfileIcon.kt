/*
 * Shows a 16dp circular avatar that Coil's AsyncImage loads asynchronously from whatever model the
 * caller passes.
 */
package to.valreza.android.ui.live.chat.component.msg

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Preview
@Composable
private fun LiveCastMsgChatCommonHolderPv() {
    LiveCastMsgChatProfileIcon(Modifier, "d")
}

@Composable
internal fun LiveCastMsgChatProfileIcon(
    modifier: Modifier,
    img: Any
) {
    // Crop fills the square before the circular clip, so non-square images aren't letterboxed. A
    // null contentDescription leaves the icon out of accessibility announcements.
    AsyncImage(
        model = img,
        contentDescription = null,
        modifier = modifier
            .clip(CircleShape)
            .size(16.dp),
        contentScale = ContentScale.Crop
    )
}
