/*
 * Wraps a user-facing message tagged Success or Error; every case exposes its text through
 * message.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.stopConfrim

sealed class StopPurchaseConfirmMessage {
    abstract val message: String

    data class Success(
        override val message: String
    ) : StopPurchaseConfirmMessage()

    data class Error(
        override val message: String
    ) : StopPurchaseConfirmMessage()
}
