/*
 * Click handler of the chat-with-chatbot entry: asks the view model to open the AI twin's room,
 * the same request the AI twin toggle sends.
 */
package to.valreza.android.ui.chatroom

internal class ChatBotEntryClick(private val fragment: DmChatRoomFragment) : () -> Unit {

  override fun invoke() {
    fragment.viewModel.onMisaToToggleClicked()
  }
}
