/*
 * Passes each room's adult-certification need (the view model's loadingState) to the view model's
 * loadDialogInfo and returns true for every value.
 */
package to.valreza.android.ui.chatroom

internal class LoadingStateAction(
    private val fragment: DmChatRoomFragment,
) {
    suspend operator fun invoke(isLoading: Boolean): Boolean {
        fragment.viewModel.loadDialogInfo(isLoading)
        // Every value is accepted
        return true
    }
}
