/*
 * Holds one purchased store product as parsed from JSON, with optional author, thumbnail, stock
 * count and sale end, and turns the stock count into a localized badge text.
 */
package to.valreza.android.model

import android.content.Context
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.R

@JsonClass(generateAdapter = true)
data class PurchasedProductListItem
(
        val title: String,
        val productId: String,
        val author: Profile? = null,
        val thumbnailUrl: String? = null,
        val productType: StoreProductType,
        val limitedStockCount: Int? = null,
        val saleEndOn: Instant? = null
) {
    fun getLimitedStockCountText(context: Context): String? {
        // A zero or negative count gives null, as a null count does, rather than a badge string.
        return if (limitedStockCount != null && limitedStockCount > 0) {
            context.getString(R.string.store_product_info_product_badge_limited_stock, limitedStockCount.toString())
        } else {
            null
        }
    }
}
