/*
 * Asks the fragment's view model to clear the current selection when invoked.
 */
package to.valreza.android.ui.chatroom

internal class OnClearSelectionAction(private val fragment:NoticeChatRoomFragment):()->Unit{
    override fun invoke() {
        fragment.viewModel.clearSelection()
    }
}
