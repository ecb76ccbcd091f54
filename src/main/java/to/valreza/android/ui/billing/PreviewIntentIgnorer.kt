/*
 * Intent callback that discards every intent it receives, for places that need a handler but no
 * behaviour.
 */
package to.valreza.android.ui.billing

import to.valreza.android.ui.model.payment.PaymentManagementHomeUiIntent

internal object PreviewIntentIgnorer : (PaymentManagementHomeUiIntent) -> Unit {
    override fun invoke(it: PaymentManagementHomeUiIntent) {
    }
}
