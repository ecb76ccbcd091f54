/*
 * Writes the given index into the view model's current index holder.
 */
package to.valreza.android.ui.chatroom

internal class SetCurrentIndexHandler(private val fragment: DmChatRoomFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.viewModel.currentIndex().value = index
    }

}
