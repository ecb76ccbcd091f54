/*
 * A no-argument callback that asks the fragment's view model to refresh.
 */
package to.valreza.android.ui.chatroom

internal class RefreshHandler(private val fragment: DmChatRoomFragment): Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.refresh()
    }

}
