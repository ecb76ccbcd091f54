/*
 * Holds the notice chat room's display texts and recipient count color, which default to empty
 * strings and black.
 */
package to.valreza.android.ui.model.chat.chatRoom.notice

import android.graphics.Color
import androidx.annotation.ColorInt

data class NoticeChatRoomUiState(
    val chatRoomTitle: String = "",
    val recipientCountText: String = "",
    @ColorInt val recipientCountTextColor: Int = Color.BLACK,
    val targetPlanSelectionButtonText: String = "",
)
