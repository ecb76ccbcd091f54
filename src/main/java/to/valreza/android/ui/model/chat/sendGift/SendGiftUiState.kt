/*
 * Wraps the send-gift button state; by default the button is blank, disabled and not loading.
 */
package to.valreza.android.ui.model.chat.sendGift

data class SendGiftUiState(
    val sendGiftButtonState: SendGiftButtonState = SendGiftButtonState(),
)
