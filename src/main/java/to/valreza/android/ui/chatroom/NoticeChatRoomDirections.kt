/*
 * Supplies the navigation action from the notice chat room screen to chat settings, which carries
 * no arguments.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

@StabilityInferred(parameters = 0)
class NoticeChatRoomDirections {
  companion object {
    fun actionToChatSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_noticeChatRoomScreen_to_chatSettings)
  }
}
