/*
 * Sends a confirm dialog's result for one pending message, identified by localId, to the fragment.
 * The work runs inside the fragment's coroutine scope.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.utils.valrezaLaunch
import androidx.lifecycle.lifecycleScope

internal class ResendConfirmResultCallback(private val fragment: NoticeChatRoomFragment, private val localId: String) : (ConfirmDialogResultType?) -> Unit {
    override fun invoke(result: ConfirmDialogResultType?) {
        fragment.lifecycleScope.valrezaLaunch {
            // ACCEPT hands the message to the resend handler and DECLINE tells the view model; a
            // null or any other result does nothing.
            when (result) {
                ConfirmDialogResultType.ACCEPT -> fragment.resendHandler.onResendConfirmed(localId)
                ConfirmDialogResultType.DECLINE -> fragment.viewModel.onResendDeclined(localId)
                else -> {}
            }
        }
    }
}
