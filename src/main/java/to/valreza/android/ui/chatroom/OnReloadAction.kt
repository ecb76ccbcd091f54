/*
 * Asks the fragment's view model to reload the chat messages when invoked.
 */
package to.valreza.android.ui.chatroom

internal class OnReloadAction(private val fragment:NoticeChatRoomFragment):()->Unit{
    override fun invoke() {
        fragment.viewModel.reloadMessages()
    }
}
