/*
 * Wraps the intent callback as a no-argument action for the add-payment-method placeholder: adding
 * a card goes to the payment method update screen, so each call sends GoToPaymentMethodUpdate.
 */
package to.valreza.android.ui.billing

import to.valreza.android.ui.model.payment.PaymentManagementHomeUiIntent

internal class PaymentMethodClickAction(
    private val onIntent: (PaymentManagementHomeUiIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onIntent(PaymentManagementHomeUiIntent.GoToPaymentMethodUpdate)
    }
}
