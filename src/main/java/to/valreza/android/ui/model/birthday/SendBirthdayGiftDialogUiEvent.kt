/*
 * Events for the send-gift dialog: close, close with optional error message, sent, or too few
 * hearts.
 */
package to.valreza.android.ui.model.birthday

sealed class SendBirthdayGiftDialogUiEvent {
    data class CloseDialogWithError(val message: String? = null) : SendBirthdayGiftDialogUiEvent()

    object CloseDialog : SendBirthdayGiftDialogUiEvent()

    object SendGiftSucceeded : SendBirthdayGiftDialogUiEvent()

    object ProcessNotEnoughHearts : SendBirthdayGiftDialogUiEvent()
}
