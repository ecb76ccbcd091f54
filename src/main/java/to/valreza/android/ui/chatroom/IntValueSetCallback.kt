/*
 * Writes a picked index straight into the view model's selectedIndex holder.
 */
package to.valreza.android.ui.chatroom

internal class IntValueSetCallback(private val fragment:NoticeChatRoomFragment):(Int)->Unit{
    override fun invoke(index: Int) {
        fragment.viewModel.selectedIndex.value = index
    }
}
