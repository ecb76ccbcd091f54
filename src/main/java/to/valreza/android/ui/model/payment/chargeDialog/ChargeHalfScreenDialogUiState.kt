/*
 * Holds what the half-screen charge dialog shows: the wallet, the loaded charge items, their Play
 * product details and the loading and payment-blocked flags. items is null until the charge items
 * load; then it lists each charge item paired with its product details, leaving out the items the
 * store has not described yet. copy takes the loaded ChargeItems under the name items.
 */
package to.valreza.android.ui.model.payment.chargeDialog

import com.android.billingclient.api.ProductDetails
import to.valreza.android.model.DetailBillingItem
import to.valreza.android.model.Wallet
import to.valreza.android.utils.formatInt

class ChargeHalfScreenDialogUiState(
    val wallet: Wallet? = null,
    val chargeItems: ChargeItems? = null,
    val productDetails: Map<String, ProductDetails> = emptyMap(),
    val isPaymentBlocked: Boolean? = null,
    val isLoading: Boolean = false,
) {
    data class BillingItems(val items: List<DetailBillingItem>)

    val items: BillingItems? = chargeItems?.let { loaded ->
        BillingItems(loaded.items.mapNotNull { item ->
            productDetails[item.storeId]?.let { DetailBillingItem(item, it) }
        })
    }

    val heartBalanceText: String? get() = wallet?.hearts?.formatInt()

    fun copy(
        wallet: Wallet? = this.wallet,
        items: ChargeItems? = this.chargeItems,
        productDetails: Map<String, ProductDetails> = this.productDetails,
        isPaymentBlocked: Boolean? = this.isPaymentBlocked,
        isLoading: Boolean = this.isLoading,
    ) = ChargeHalfScreenDialogUiState(wallet, items, productDetails, isPaymentBlocked, isLoading)
}
