/*
 * Declares a suspending call that confirms a purchase by its confirmation id.
 */
package to.valreza.android.repo.payment

interface PurchaseConfirmationRepository {
    suspend fun confirmPurchase(
        purchaseConfirmationId: String,
    )
}
