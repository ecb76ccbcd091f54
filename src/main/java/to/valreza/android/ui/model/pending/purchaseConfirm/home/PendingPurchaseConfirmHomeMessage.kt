/*
 * Closed set of success and error messages, with both cases exposing their text through the shared
 * abstract message.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.home

sealed class PendingPurchaseConfirmHomeMessage {

    abstract val message: String

    data class Success(override val message: String) : PendingPurchaseConfirmHomeMessage()

    data class Error(override val message: String) : PendingPurchaseConfirmHomeMessage()
}
