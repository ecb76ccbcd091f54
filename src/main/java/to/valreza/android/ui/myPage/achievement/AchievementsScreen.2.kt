/*
 * Holds a private composable lambda that draws an MisaToBadge titled with the ai_twin string
 * resource.
 */
package to.valreza.android.ui.myPage.achievement

import androidx.compose.runtime.Composable
import to.valreza.android.R
import to.valreza.android.ui.chat.chatRoomListScreen.chatRoom.MisaToBadge

private val ItemContent160: @Composable () -> Unit = {
    MisaToBadge(
        titleResId = R.string.ai_twin
    )
}
