/*
 * A no-argument callback that clears the selection held by the view model.
 */
package to.valreza.android.ui.chatroom

internal class ClearSelectionHandler(private val fragment: DmChatRoomFragment): Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.clearSelection()
    }

}
