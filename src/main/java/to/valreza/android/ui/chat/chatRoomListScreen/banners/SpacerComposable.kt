/*
 * An empty, zero-size spot the group message tooltip anchors to. It applies the modifier it is
 * given, which places it and reports its position to the tooltip.
 */
package to.valreza.android.ui.chat.chatRoomListScreen.banners

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SpacerComposable(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier)
}
