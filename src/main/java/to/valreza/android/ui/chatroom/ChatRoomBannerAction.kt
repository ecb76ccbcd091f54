/*
 * The banner's pending-reward button: it asks the fragment's view model to open the pending
 * purchase confirmation.
 */
package to.valreza.android.ui.chatroom

class ChatRoomBannerAction(
    private val fragment: DmChatRoomFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.goToPendingPurchaseConfirm()
    }
}
