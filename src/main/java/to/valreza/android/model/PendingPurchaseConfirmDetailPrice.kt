/*
 * A price with its currency string and a vat that may be null.
 */
package to.valreza.android.model

data class PendingPurchaseConfirmDetailPrice(
    val price: Double,
    val currency: String,
    val vat: Double?,
)
