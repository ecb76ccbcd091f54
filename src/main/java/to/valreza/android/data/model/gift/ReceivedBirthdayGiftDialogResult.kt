/*
 * Dialog outcome whose only case requests playing the birthday animation.
 */
package to.valreza.android.data.model.gift

sealed class ReceivedBirthdayGiftDialogResult {
    object PlayBirthdayAnimation : ReceivedBirthdayGiftDialogResult()
}
