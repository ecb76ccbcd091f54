/*
 * Sealed event set whose only case asks to play the birthday animation.
 */
package to.valreza.android.ui.model.birthday

sealed class ReceivedBirthdayGiftDialogUiEvent {
    object PlayBirthdayAnimation : ReceivedBirthdayGiftDialogUiEvent()
}
