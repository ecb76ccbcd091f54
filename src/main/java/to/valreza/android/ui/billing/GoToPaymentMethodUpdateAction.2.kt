/*
 * Adapts the intent callback into a parameterless action that sends the
 * go-to-payment-method-update intent on every invocation.
 */
package to.valreza.android.ui.billing

import to.valreza.android.ui.model.payment.PaymentManagementHomeUiIntent

internal class GoToPaymentMethodUpdateAction(
    private val onIntent: (PaymentManagementHomeUiIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onIntent(PaymentManagementHomeUiIntent.GoToPaymentMethodUpdate)
    }
}
