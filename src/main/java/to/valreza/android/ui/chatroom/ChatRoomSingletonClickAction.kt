/*
 * Click handler that dispatches the argument-free Click action to the chat room store.
 */
package to.valreza.android.ui.chatroom

import app.chat.ChatRoomAction

internal class ChatRoomSingletonClickAction(private val fragment: DmChatRoomFragment) : () -> Unit {

  override fun invoke() {
    fragment.viewModel.store.dispatch(ChatRoomAction.Click)
  }
}
