/*
 * Builds navigation actions out of the chat list screen: one to the group list with no arguments,
 * and one to a chat room carrying its cid. Callers see both only as NavDirections.
 */
package to.valreza.android.ui.chat

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import to.valreza.android.R

class ChatListDirections {
    private data class ActionChatListScreenToChatRoomScreen(val cid: String) : NavDirections {
        override val actionId: Int
            get() = R.id.action_chatListScreen_to_chatRoomScreen

        /**
         * A new Bundle is built on each read. The destination must read the argument under the
         * same key, cid.
         */
        override val arguments: Bundle
            get() {
                return Bundle().also {
                    it.putString("cid", cid)
                }
            }
    }

    companion object {
        fun actionToChatGroupListScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_chatListScreen_to_chatGroupListScreen)

        fun actionToChatRoomScreen(cid: String): NavDirections =
            ActionChatListScreenToChatRoomScreen(cid)
    }
}
