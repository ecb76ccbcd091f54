/*
 * Forwards a visibility flag from the view to the view model's visible flag.
 */
package to.valreza.android.ui.chatroom

internal class BooleanToggleCallback(private val fragment:NoticeChatRoomFragment):(Boolean)->Unit{
    override fun invoke(visible: Boolean) {
        fragment.viewModel.setVisibleFlag(visible)
    }
}
