/*
 * Holds what the full-screen charge dialog shows: the wallet, the screening info, the optional
 * cart item being paid for, the loaded charge items with their store details, the banner position
 * and the loading and payment-blocked flags. items pairs each charge item with its Play product
 * details and drops the items the store has not described yet. The banners are hidden for a
 * screened user, as other promotions are. The last three fields carry what the view model asked
 * the view to do (start a product billing, follow a navigation action, open the offerwall).
 */
package to.valreza.android.ui.model.payment.chargeDialog

import android.content.Context
import android.text.TextUtils
import com.android.billingclient.api.ProductDetails
import to.valreza.android.model.ChargeCartItem
import to.valreza.android.model.DetailBillingItem
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.Wallet
import to.valreza.android.ui.billing.chargeDialog.BillingItemKey
import to.valreza.android.utils.NavigationAction
import to.valreza.android.utils.formatInt

data class ChargeDialogUiState(
    val cartItem: ChargeCartItem? = null,
    val wallet: Wallet? = null,
    val screeningInfo: ScreeningInfo? = null,
    val chargeItems: ChargeItems? = null,
    val productDetails: Map<String, ProductDetails> = emptyMap(),
    val isPaymentBlocked: Boolean? = null,
    val isLoading: Boolean = false,
    val currentBannerPosition: Int = 0,
    val billingItemKey: BillingItemKey? = null,
    val navigationActionType: NavigationAction? = null,
    val offerwallUserName: String? = null,
) {
    val banners: ChargeDialogBanners? get() = chargeItems?.banners

    val items: List<DetailBillingItem>
        get() = chargeItems?.items.orEmpty().mapNotNull { item ->
            productDetails[item.storeId]?.let { DetailBillingItem(item, it) }
        }

    val heartBalanceText: String? get() = wallet?.hearts?.formatInt()

    val isBannerLayoutVisible: Boolean
        get() = screeningInfo != null && !screeningInfo.isScreened && !banners?.items.isNullOrEmpty()

    /**
     * The pager repeats the banners endlessly, so the position is taken modulo their count.
     */
    val isCurrentBannerPositionLayoutVisible: Boolean
        get() = isBannerLayoutVisible && (banners?.items?.size ?: 0) > 1

    fun buildCurrentBannerPositionText(context: Context): String? {
        val count = banners?.items?.size?.takeIf { it > 0 } ?: return null
        return "${currentBannerPosition % count + 1}/$count"
    }

    /**
     * The status line names the cart item the hearts are charged for.
     */
    val isStatusLayoutVisible: Boolean get() = cartItem != null

    fun buildStatusText(context: Context): String? {
        val cartItem = cartItem ?: return null
        val price = cartItem.priceDesc ?: cartItem.price.formatInt()
        return "<b>${TextUtils.htmlEncode(cartItem.name)}</b> ${TextUtils.htmlEncode(price)}"
    }
}
