/*
 * Forwards an index to the view model's removeIndex without any checks.
 */
package to.valreza.android.ui.chatroom

internal class RemoveIndexHandler(private val fragment: DmChatRoomFragment): Function1<Int, Unit> {
    override fun invoke(index: Int) {
        fragment.viewModel.removeIndex(index)
    }

}
