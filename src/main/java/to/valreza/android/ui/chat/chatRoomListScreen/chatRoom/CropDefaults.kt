/*
 * crop with its insets named as the drop-down menus pass them: horizontalPadding and
 * verticalPadding, both 0dp unless given.
 */
package to.valreza.android.ui.chat.chatRoomListScreen.chatRoom

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.cropDefaults(horizontalPadding: Dp = 0.dp, verticalPadding: Dp = 0.dp): Modifier =
    crop(horizontal = horizontalPadding, vertical = verticalPadding)
