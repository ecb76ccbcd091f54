/*
 * Forwards a chosen index unchanged to the view model's selectIndex.
 */
package to.valreza.android.ui.chatroom

internal class SelectIndexHandler(private val fragment: DmChatRoomFragment): Function1<Int, Unit> {
    override fun invoke(index: Int) {
        fragment.viewModel.selectIndex(index)
    }

}
