/*
 * Models store list entries: either a product with owner, pricing, stock and sale data, or one
 * shared placeholder for an inauthentic item. The product entry keeps its stock and sale fields
 * private and exposes only values derived from them: an unavailable label (sold out or expired), a
 * limited-stock badge and a limited-period badge flag. Its price flow comes from Product, using
 * the item's per-currency prices.
 */
package to.valreza.android.model

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.data.model.store.Product
import to.valreza.android.data.model.store.StoreProductCurrency
import to.valreza.android.data.model.store.StoreProductPrice
import to.valreza.android.data.model.store.StoreProductPriceByCurrency

sealed class StoreListItem {
    data class AuthenticStoreItem(
        val ownerUid: String,
        val id: String,
        val status: StoreProductStatus,
        val title: String,
        val salesTarget: StoreProductSalesTarget,
        val coverImageUrl: String? = null,
        val mainCurrency: StoreProductCurrency,
        val price: Double,
        val type: StoreProductType? = null,
        val isCertified: Boolean,
        val priceByCurrency: StoreProductPriceByCurrency,
        private val saleEndOn: Instant? = null,
        private val quantity: Int? = null,
        private val soldCount: Int,
        private val temporarilySoldOut: Boolean? = null
    ) : StoreListItem() {
        /**
         * Passes the caller's scope and this item's priceByCurrency to Product; mainCurrency and
         * price are not used here.
         */
        fun getDisplayPriceFlow(scope: CoroutineScope): StateFlow<StoreProductPrice?> =
            Product.getDisplayPriceFlow(scope, priceByCurrency)

        /**
         * Returns null when the item is neither sold out nor expired.
         */
        fun getUnavailableText(context: Context): String? =
            when (getStoreUnavailableType()) {
                StoreUnavailableType.SOLD_OUT ->
                    context.getString(R.string.post_list_store_cover_soldout_label)
                StoreUnavailableType.EXPIRED ->
                    context.getString(R.string.post_list_store_cover_expired_label)
                null -> null
            }

        /**
         * Only items with a stock limit get a badge; quantity 5 formats the string with "5",
         * whatever soldCount is.
         */
        fun getLimitedStockBadgeText(context: Context): String? =
            quantity?.let {
                context.getString(
                    R.string.store_product_info_product_badge_limited_stock,
                    "$it"
                )
            }

        // Sold out takes precedence over an expired sale period.
        private fun getStoreUnavailableType(): StoreUnavailableType? =
            if (true == temporarilySoldOut || quantity?.let { soldCount >= it } == true)
                /**
                 * Quantity 10 with soldCount 10 gives SOLD_OUT; a null quantity never takes this
                 * branch on its own.
                 */
                StoreUnavailableType.SOLD_OUT
            else
                saleEndOn?.let {
                    // Reads the clock on every call, so the same item can turn EXPIRED later; a
                    // null saleEndOn yields null.
                    if (Instant.now().isAfter(it))
                        StoreUnavailableType.EXPIRED else null
                }

        /**
         * True whenever an end time is set, even after it has passed.
         */
        val limitedPeriodBadgeVisibility: Boolean
            get() = null != saleEndOn
    }

    /**
     * Holds no data; every use shares this single instance.
     */
    object InauthenticStoreItem : StoreListItem()
}
