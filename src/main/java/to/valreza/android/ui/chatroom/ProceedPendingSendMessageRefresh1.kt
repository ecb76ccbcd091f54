/*
 * Adapts the view model into a no-argument callback that calls forwardRefreshBot.
 */
package to.valreza.android.ui.chatroom

private class ProceedPendingSendMessageRefresh1(private val viewModel: DmChatRoomViewModel) : () -> Unit {
    override fun invoke() { viewModel.forwardRefreshBot() }
}
