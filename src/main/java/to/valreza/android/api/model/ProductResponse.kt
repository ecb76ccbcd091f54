/*
 * Holds a store product as the API returns it, read and written through the Moshi adapter that the
 * JsonClass annotation generates. Most fields map straight to JSON keys of the same name.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.data.model.store.StoreProductCurrency
import to.valreza.android.model.ProductAttachments
import to.valreza.android.model.ProductAttachmentsDownload
import to.valreza.android.model.ProductComposition
import to.valreza.android.model.ProductCoverMedia
import to.valreza.android.model.ProductPaidInfo
import to.valreza.android.model.ProductTaggedValrezaCelebsItem
import to.valreza.android.model.StoreProductLowerLimitMembership
import to.valreza.android.model.StoreProductSalesTarget

/**
 * Non-null parameters without a default, such as title, salesTarget and priceByCurrencyMap, must
 * be present and non-null or parsing fails, while those defaulting to null may be absent. The Json
 * names mean attachmentsForDownload fills attachmentsDownload and paidStoreProduct fills
 * purchasedProductInfo, in both directions.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ProductResponse(
    val title: String,
    val content: String? = null,
    val status: String,
    val uid: String,
    val id: String,
    val ratedCount: Int,
    val rateScore: Double,
    val attachments: List<ProductAttachments>? = null,
    val coverMedia: List<ProductCoverMedia>? = null,
    @Json(name = "attachmentsForDownload") val attachmentsDownload: List<ProductAttachmentsDownload>? = null,
    @Json(name = "paidStoreProduct") val purchasedProductInfo: ProductPaidInfo? = null,
    val salesTarget: StoreProductSalesTarget,
    val mainCurrency: StoreProductCurrency,
    val price: Double,
    val composition: ProductComposition? = null,
    val lowerLimitMembership: StoreProductLowerLimitMembership? = null,
    val taggedValrezaCelebs: List<ProductTaggedValrezaCelebsItem>? = null,
    val taggedValrezaCelebUids: List<String>? = null,
    val priceByCurrencyMap: Map<String, Double>,
)
