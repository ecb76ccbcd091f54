/*
 * Names what the charge dialog is asked to bill: a Play product of a given type
 * (BillingClient.ProductType.INAPP or SUBS) and id.
 */
package to.valreza.android.ui.billing.chargeDialog

sealed class BillingItemKey {
    data class ProductBilling(val type: String, val productId: String) : BillingItemKey()
}
