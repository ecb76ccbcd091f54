/*
 * Passes an index change from the view to the view model.
 */
package to.valreza.android.ui.chatroom

internal class IntChangedCallback(private val fragment:NoticeChatRoomFragment):(Int)->Unit{
    override fun invoke(i: Int) {
        fragment.viewModel.onIndexChanged(i)
    }
}
