/*
 * Price amount with an optional VAT, both as Doubles, and a currency kept as a plain String.
 */
package to.valreza.android.model

data class PendingPurchaseConfirmListItemPrice(
    val price: Double,
    val vat: Double?,
    val currency: String,
)
