/*
 * Forwards a loading flag from the view to the view model's loading state.
 */
package to.valreza.android.ui.chatroom

internal class BooleanFlagCallback(private val fragment:NoticeChatRoomFragment):(Boolean)->Unit{
    override fun invoke(isLoading: Boolean) {
        fragment.viewModel.setLoadingState(isLoading)
    }
}
