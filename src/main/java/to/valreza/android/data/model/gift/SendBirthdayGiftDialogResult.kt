/*
 * Send-gift dialog outcome; a failure may carry an optional message.
 */
package to.valreza.android.data.model.gift

sealed class SendBirthdayGiftDialogResult {
    object Succeeded : SendBirthdayGiftDialogResult()

    data class Failed(
        val message: String? = null
    ) : SendBirthdayGiftDialogResult()
}
