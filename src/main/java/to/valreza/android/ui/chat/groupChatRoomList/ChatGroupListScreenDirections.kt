/*
 * Builds the navigation action from the group chat list to a chat room, carrying the chat's cid as
 * the only string argument.
 */
package to.valreza.android.ui.chat.groupChatRoomList

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import to.valreza.android.R

@StabilityInferred(parameters = 0)
class ChatGroupListScreenDirections {

    companion object ChatGroupListDirectionsFactory {
        fun actionToChatRoom(cid: String): NavDirections = ActionChatGroupListScreenToChatRoomScreen(cid)
    }
    data class ActionChatGroupListScreenToChatRoomScreen(
        val cid: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_chatGroupListScreen_to_chatRoomScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A new Bundle is built on every read of arguments, so callers never share one
                // instance.
                result.putString("cid", this.cid)
                return result
            }
    }
}
