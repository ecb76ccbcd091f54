/*
 * Sealed set of row actions whose only variant, ConfirmPurchase, carries an id and button text.
 */
package to.valreza.android.model

sealed class PendingPurchaseConfirmListItemActionButton {
    data class ConfirmPurchase(
        val id: String,
        val buttonText: String,
    ): PendingPurchaseConfirmListItemActionButton()
}
