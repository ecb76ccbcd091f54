/*
 * Handler that clears the chat by calling the view model's clearChat.
 */
package to.valreza.android.ui.chatroom

internal class ClearChatStateAction(private val fragment: DmChatRoomFragment) : () -> Unit {

  override fun invoke() {
    fragment.viewModel.clearChat()
  }
}
