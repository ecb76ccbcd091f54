/*
 * Describes the send-gift button's title, enabled flag and loading flag; the defaults are an empty
 * title, disabled and not loading.
 */
package to.valreza.android.ui.model.chat.sendGift

data class SendGiftButtonState(
    val title: String = "",
    val isEnabled: Boolean = false,
    val isLoading: Boolean = false,
)
