/*
 * Handles the result of a resend confirmation dialog for one message, identified by its local id.
 * Accept sends the resend through the fragment's intent listener, decline cancels the resend in
 * the view model, and null or any other result does nothing.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.lifecycleScope
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.utils.valrezaLaunch

internal class ResendConfirmHandler(private val fragment: DmChatRoomFragment,
                                    private val localId: String): Function1<ConfirmDialogResultType?, Unit> {
    override fun invoke(type: ConfirmDialogResultType?) {
        fragment.lifecycleScope.valrezaLaunch {
            when(type) {
                ConfirmDialogResultType.ACCEPT -> DmChatRoomFragment.forwardUiIntentListener(fragment).onResendConfirmed(localId)
                ConfirmDialogResultType.DECLINE -> fragment.viewModel.deleteMsg(localId)
                else -> {
                    // Ignore other results
                }
            }
        }
    }

}
