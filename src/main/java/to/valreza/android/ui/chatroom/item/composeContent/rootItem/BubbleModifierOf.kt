/*
 * The chat bubble modifier for callers that hand in the modifier to extend and whether the bubble
 * is the user's own: own bubbles get the dark bubble colour, others' the light one.
 */
package to.valreza.android.ui.chatroom.item.composeContent.rootItem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun bubbleModifier(
    modifier: Modifier,
    isMe: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
): Modifier = modifier.BubbleModifier(
    isDarkBackgroundColor = isMe,
    onClick = onClick,
    onLongClick = onLongClick,
)
