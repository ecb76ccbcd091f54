/*
 * Wraps the intent callback as a no-argument action that sends the open-delete-card-dialog intent
 * each time it is invoked.
 */
package to.valreza.android.ui.billing

import to.valreza.android.ui.model.payment.PaymentManagementHomeUiIntent

internal class OpenDeleteCardDialogAction(
    private val onIntent: (PaymentManagementHomeUiIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onIntent(PaymentManagementHomeUiIntent.OpenDeleteCardDialog)
    }
}
