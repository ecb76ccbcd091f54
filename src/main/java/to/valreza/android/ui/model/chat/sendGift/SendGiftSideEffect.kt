/*
 * Lists the one-off actions the send-gift screen can emit: quitting, or opening a charge dialog.
 */
package to.valreza.android.ui.model.chat.sendGift

import to.valreza.android.model.ChargeCartItem

sealed class SendGiftSideEffect {
    object Quit : SendGiftSideEffect()
    /**
     * Carries the cart item that the charge dialog is opened with.
     */
    data class OpenChargeDialog(val cartItem: ChargeCartItem) : SendGiftSideEffect()
}
