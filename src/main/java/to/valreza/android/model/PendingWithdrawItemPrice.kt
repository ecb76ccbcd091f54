/*
 * An amount with an optional tax figure and a currency string.
 */
package to.valreza.android.model

data class PendingWithdrawItemPrice(
    val price: Double,
    val vat: Double? = null,
    val currency: String,
)
