/*
 * Turns a reply menu choice into a (String?) -> Unit callback that starts the banner update in the
 * fragment's view lifecycle scope.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.lifecycleScope
import to.valreza.android.model.ChatMessageMenuItem
import to.valreza.android.utils.valrezaLaunch

private class ReplyStateLambda(
    private val menuItem: ChatMessageMenuItem.ReplyMessage,
    private val fragment: DmChatRoomFragment,
) : (String?)->Unit {
    fun launchReplyState(text: String?) {
        // A null text falls back to the target message.
        val body = text ?: menuItem.targetMessage
        fragment.viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            ReplyStateSuspendLambda(menuItem, fragment, body).launchBody()
        }
    }

    override fun invoke(text: String?) {
        launchReplyState(text)
    }
}
