/*
 * Status of a payment history item, either pending or done. Both subtypes carry display text, so
 * callers can read text without checking the subtype.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class PaymentHistoryItemState {

    abstract val text: String

    @StabilityInferred(parameters = 0)
    data class Pending(
        override val text: String
    ) : PaymentHistoryItemState()

    @StabilityInferred(parameters = 0)
    data class Done(
        override val text: String
    ) : PaymentHistoryItemState()

}
