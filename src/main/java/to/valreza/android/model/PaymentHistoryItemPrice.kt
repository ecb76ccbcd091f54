/*
 * Holds the price of a payment history item with its currency; vat may be null.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class PaymentHistoryItemPrice(
    val price: Double,
    val vat: Double?,
    val currency: String
)
