/*
 * Builds the reply banner for a chat message and stores it as the view model's input-field topper
 * state, holding the reply title, the body and the target message's chat id.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.R
import to.valreza.android.model.ChatMessageMenuItem
import to.valreza.android.model.ChatRoomInputFieldTopperState

internal class ReplyStateSuspendLambda(
    private val menuItem: ChatMessageMenuItem.ReplyMessage,
    private val fragment: DmChatRoomFragment,
    private val body: String,
) {
    suspend fun launchBody() {

        // If the reply target is the signed-in user, a fixed title is used and no profile is
        // fetched.
        val replyToName = if (menuItem.targetUid == fragment.viewModel.authUser.value?.uid) {
            fragment.getString(R.string.chat_item_reply_title_myself)
        } else {
            val targetProfile = fragment.viewModel.fetchProfile(menuItem.targetUid)

            // If no profile comes back, the unknown-user string becomes the name inside the
            // formatted title.
            val title = targetProfile?.getSafeName(fragment.requireContext())
                ?: fragment.getString(R.string.text_unknown_user)

            fragment.getString(R.string.chat_item_reply_title, title)
        }

        fragment.viewModel.setInputFieldTopperState(ChatRoomInputFieldTopperState.Replying(
            replyToName,
            body,
            menuItem.chatId,
        ))
    }
}
