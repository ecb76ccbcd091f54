/*
 * Outcome of sending a birthday gift, with a distinct case for insufficient hearts.
 */
package to.valreza.android.data.model.gift

sealed class SendBirthdayGiftResult {
    object Succeeded : SendBirthdayGiftResult()

    data class Failed(val message: String?) : SendBirthdayGiftResult()

    object FailedNotEnoughHeart : SendBirthdayGiftResult()
}
