/*
 * Carries an optional Play Billing result and an optional description of a billing error, both
 * null by default.
 */
package to.valreza.android.service.billing

import com.android.billingclient.api.BillingResult

data class BillingClientError(
    val billingResult: BillingResult? = null,
    val description: String? = null,
) {
    override fun toString(): String =
        "DlBillingClientError(billingResult=$billingResult, description=$description)"
}
