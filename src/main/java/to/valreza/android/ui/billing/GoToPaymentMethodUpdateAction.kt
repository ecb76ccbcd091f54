/*
 * Wraps the fixed GoToPaymentMethodUpdate intent as a no-argument callable for use as a click
 * action.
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
