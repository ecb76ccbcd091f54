/*
 * Turns any modifier into a chat bubble: it rounds the corners, handles taps and long presses,
 * fills the bubble colour chosen for a dark or light backdrop, and insets the content.
 */
package to.valreza.android.ui.chatroom.item.composeContent.rootItem

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import to.valreza.android.ui.compose.theme.ChatColor

/**
 * Order matters here: the clip comes first so the press ripple and the background stay inside the
 * rounded corners, and the padding comes last so it sits inside both the fill and the touch area.
 */
@Composable
fun Modifier.BubbleModifier(
    isDarkBackgroundColor: Boolean,
    padding: PaddingValues = ChatBubbleDefaults.chatBubblePadding(),
    onClick: () -> Unit,
    onLongClick: () -> Unit,
): Modifier = this
    .clip(shape = RoundedCornerShape(16.dp))
    .combinedClickable(
        onLongClick = onLongClick,
        onClick = onClick
    )
    .background(ChatColor.ChatBubbleColor(isDarkBackgroundColor))
    .padding(padding)
