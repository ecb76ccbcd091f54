/*
 * Lists the events a charge dialog sends out for its screen to act on. Because the class is
 * sealed, a when over it can cover every case without an else branch, and each case carries only
 * the data its receiver needs.
 */
package to.valreza.android.ui.model.payment.chargeDialog

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import to.valreza.android.service.billing.DlBillingClient
import to.valreza.android.utils.NavigationAction

sealed class ChargeDialogUiEvent {
    @StabilityInferred(parameters = 0)
    object ShowPaymentBlockedAlertDialog : ChargeDialogUiEvent() {
    }

    /**
     * Carries the billing client instance itself next to the product id, so the receiver launches
     * the purchase flow on that same client.
     */
    @StabilityInferred(parameters = 0)
    data class LaunchBillingFlow(val billingClient: DlBillingClient, val productId: String) : ChargeDialogUiEvent()

    @StabilityInferred(parameters = 0)
    data class OpenExternalBrowser(val uri: Uri) : ChargeDialogUiEvent()
    
    @StabilityInferred(parameters = 0)
    data class OpenExternalBrowserByUrl(val url: String) : ChargeDialogUiEvent()

    @StabilityInferred(parameters = 0)
    data class HandleIntentActionType(val type: NavigationAction) : ChargeDialogUiEvent()

    @StabilityInferred(parameters = 0)
    data class OpenTnkOfferwall(val myUid: String) : ChargeDialogUiEvent()

    @StabilityInferred(parameters = 0)
    data class Dismiss(val isPurchased: Boolean) : ChargeDialogUiEvent()
}
