/*
 * Builds chat-bubble padding in which every side left null falls back to a fixed default, and
 * holds a compile-time debug flag.
 */
package to.valreza.android.ui.chatroom.item.composeContent.rootItem

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ChatBubbleDefaults {

    // Unset sides fall back to 12.dp vertically and 16.dp horizontally
    @Composable
    fun chatBubblePadding(
        top: Dp? = null,
        start: Dp? = null,
        end: Dp? = null,
        bottom: Dp? = null
    ): PaddingValues {
        // For example, chatBubblePadding(top = 4.dp) yields 4 top, 16 start and end, and 12
        // bottom.
        return PaddingValues(
            top = top ?: 12.dp,
            start = start ?: 16.dp,
            end = end ?: 16.dp,
            bottom = bottom ?: 12.dp
        )
    }

    /**
     * A const val is inlined at every use site.
     */
    const val DEBUG_ENABLED = false
}
