/*
 * Holds a smaller sealed set of events for the half-screen charge dialog: the blocked-payment
 * alert, launching billing, and dismissal.
 */
package to.valreza.android.ui.model.payment.chargeDialog

import androidx.compose.runtime.internal.StabilityInferred
import to.valreza.android.service.billing.DlBillingClient

sealed class ChargeHalfScreenDialogUiEvent {
    @StabilityInferred(parameters = 0)
    object ShowPaymentBlockedAlertDialog : ChargeHalfScreenDialogUiEvent() {
    }

    @StabilityInferred(parameters = 0)
    data class LaunchBillingFlow(val billingClient: DlBillingClient, val productId: String) : ChargeHalfScreenDialogUiEvent()

    /**
     * As a data class, two Dismiss events with the same flag compare equal.
     */
    @StabilityInferred(parameters = 0)
    data class Dismiss(val isPurchased: Boolean) : ChargeHalfScreenDialogUiEvent()
}
