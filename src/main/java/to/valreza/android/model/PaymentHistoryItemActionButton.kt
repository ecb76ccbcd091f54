/*
 * Models the action buttons a payment history item can show. Each of the three kinds carries an id
 * and its display text, so a `when` over the sealed type covers every kind.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class PaymentHistoryItemActionButton {

    /**
     * Every subtype takes both values in its constructor, so data-class equality compares id and
     * text.
     */
    abstract val buttonText: String
    abstract val id: String

    @StabilityInferred(parameters = 0)
    data class EnterShippingInvoice(
        override val id: String,
        override val buttonText: String
    ) : PaymentHistoryItemActionButton()

    @StabilityInferred(parameters = 0)
    data class ConfirmProductReceived(
        override val id: String,
        override val buttonText: String
    ) : PaymentHistoryItemActionButton()

    @StabilityInferred(parameters = 0)
    data class UpdateShippingStatus(
        override val id: String,
        override val buttonText: String
    ) : PaymentHistoryItemActionButton()

}
