/*
 * Lists the user actions on the send-gift screen: pressing send, or closing the charge dialog.
 */
package to.valreza.android.ui.model.chat.sendGift

sealed class SendGiftUiIntent {
    object OnClickSendGift : SendGiftUiIntent()

    /**
     * Carries whether charging happened before the dialog closed.
     */
    data class OnChargeDialogDismiss(val isCharged: Boolean) : SendGiftUiIntent()
}
