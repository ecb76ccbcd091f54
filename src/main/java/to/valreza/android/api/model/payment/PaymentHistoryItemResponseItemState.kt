/*
 * Immutable data holder pairing a state's display text with its type string.
 */
package to.valreza.android.api.model.payment

data class PaymentHistoryItemResponseItemState(
    val text: String,
    val type: String
)
