/*
 * Turns the fragment's UI event flow into calls on the fragment. Null values are skipped, and each
 * real event is cleared in the view model before it is handled, so it is acted on once.
 */
package to.valreza.android.ui.billing.chargeDialog

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.payment.chargeDialog.ChargeHalfScreenDialogUiEvent

internal class UiEventCollector(private val fragment: ChargeHalfScreenDialogFragment) :
    FlowCollector<ChargeHalfScreenDialogUiEvent?> {

    override suspend fun emit(value: ChargeHalfScreenDialogUiEvent?) {
        // null events are ignored
        if (value == null) return
        // clear the event before handling it
        fragment.viewModel.clearUiEvent()
        when (value) {
            is ChargeHalfScreenDialogUiEvent.LaunchBillingFlow -> {
                fragment.launchBillingFlow(
                    billingClient = value.billingClient,
                    productId = value.productId,
                )
            }
            is ChargeHalfScreenDialogUiEvent.ShowPaymentBlockedAlertDialog -> {
                fragment.showPaymentBlockedAlert()
            }
            is ChargeHalfScreenDialogUiEvent.Dismiss -> {
                // Completing before dismiss means the fragment's onDismiss finds the deferred
                // already settled and keeps isPurchased instead of false.
                fragment.purchaseResult.complete(value.isPurchased)
                fragment.dismiss()
            }
            else -> {}
        }
    }
}
