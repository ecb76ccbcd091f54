/*
 * A message for the user, marked as success or error, with both variants exposing their text
 * through the abstract message property.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.confirm

sealed class ConfirmPurchaseMessage {
    abstract val message: String

    data class Success(override val message: String) : ConfirmPurchaseMessage()

    data class Error(override val message: String) : ConfirmPurchaseMessage()
}
