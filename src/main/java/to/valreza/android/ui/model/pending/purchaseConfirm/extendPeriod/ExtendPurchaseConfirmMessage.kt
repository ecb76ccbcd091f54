/*
 * Carries a user-facing message tagged as either success or error; both variants expose the same
 * message text.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod

sealed class ExtendPurchaseConfirmMessage {
    abstract val message: String

    data class Success(override val message: String) : ExtendPurchaseConfirmMessage()

    data class Error(override val message: String) : ExtendPurchaseConfirmMessage()
}
