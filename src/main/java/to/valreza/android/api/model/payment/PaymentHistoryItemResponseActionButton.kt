/*
 * Immutable data holder pairing a button's display text and type with an entity id string.
 */
package to.valreza.android.api.model.payment

data class PaymentHistoryItemResponseActionButton(
    val text: String,
    val type: String,
    val entityId: String
)
