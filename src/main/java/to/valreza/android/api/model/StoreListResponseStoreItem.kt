/*
 * Describes one item of a store list response, and Moshi generates its JSON adapter. Nullable
 * fields default to null when they are absent.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.data.model.store.StoreProductCurrency
import to.valreza.android.model.StoreProductSalesTarget
import to.valreza.android.model.StoreProductStatus
import to.valreza.android.model.StoreProductType

@JsonClass(generateAdapter = true)
data class StoreListResponseStoreItem(
    val uid: String,
    val id: String,
    val status: StoreProductStatus,
    val title: String,
    val mainCurrency: StoreProductCurrency,
    val price: Double,
    val salesTarget: StoreProductSalesTarget,
    val coverMedia: List<StoreListResponseStoreItemCoverMedia>? = null,
    val saleEndOn: Instant? = null,
    val quantity: Double? = null,
    val soldCount: Double,
    val productType: String? = null,
    val temporarilySoldout: Boolean? = null,
    val priceByCurrencyMap: Map<String, Double>
) {
    /**
     * Maps the raw productType string to a StoreProductType. For example, photobook gives
     * PHOTO_BOOK, while null or any unlisted string, including a different casing, gives null.
     */
    fun toStoreProductType(): StoreProductType? = when (productType) {
        "ticket" -> StoreProductType.TICKET
        "photobook" -> StoreProductType.PHOTO_BOOK
        "real-product" -> StoreProductType.REAL_PRODUCT
        else -> null
    }
}
