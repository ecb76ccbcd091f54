/*
 * Reports a scroll position from the view to the view model.
 */
package to.valreza.android.ui.chatroom

internal class IntPickedCallback(private val fragment:NoticeChatRoomFragment):(Int)->Unit{
    override fun invoke(position: Int) {
        fragment.viewModel.onScrollPosition(position)
    }
}
