/*
 * Collects the chat room store's side effects and carries out those that act on the fragment's
 * views: the keyboard, scrolling and the text of tagEditText.
 */
package to.valreza.android.ui.chatroom

import app.chat.ChatRoomAction
import logging.AppLogger
import to.valreza.android.utils.hideKeyboard

class ChatRoomSideEffectLaunch(
    private val fragment: NoticeChatRoomFragment
) {

    suspend operator fun invoke() {
        // collect suspends until the flow ends, so invoke keeps running while the screen listens.
        // Each action is logged before it is handled.
        fragment.viewModel.chatRoomStore().sideEffects().collect { chatRoomAction ->
            AppLogger.log("chatRoomMainSideEffect: $chatRoomAction")
            when(chatRoomAction) {
                ChatRoomAction.HideKeyboard -> {
                    fragment.hideKeyboard()
                }
                ChatRoomAction.ShowKeyboard -> {
                    fragment.showKeyboard()
                }
                ChatRoomAction.ScrollToBottom -> {
                    fragment.scrollToBottom()
                }
                is ChatRoomAction.SetInputMessageText -> {
                    // Replaces the whole input text, whereas ClearInputMessage below empties the
                    // existing Editable in place.
                    fragment.tagEditText.setText(chatRoomAction.text)
                }
                // A sent message leaves the input empty.
                is ChatRoomAction.ClearInputMessage, ChatRoomAction.MessageSent -> {
                    fragment.tagEditText.text.clear()
                }
                // all other side effects are not handled here
                else -> {

                }
            }
        }
    }

}
