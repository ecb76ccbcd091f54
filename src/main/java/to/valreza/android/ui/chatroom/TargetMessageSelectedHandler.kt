/*
 * Passes the selection of a target message, given as two ids, on to the fragment's view model.
 */
package to.valreza.android.ui.chatroom

internal class TargetMessageSelectedHandler(private val fragment: DmChatRoomFragment)
    : Function2<String, String, Unit> {
    override fun invoke(id: String, targetMessageId: String) {
        fragment.viewModel.fetchScroll(id, targetMessageId)
    }

}
