/*
 * Store product for a purchase alarm: productId is required; title and thumbnail default to null
 * when absent.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlarmPurchaseStoreProductData(
    val productId: String,
    @Json(name = "storeProductTitle")
    val productTitle: String? = null,
    @Json(name = "thumbnailUrl")
    val productThumbnailUrl: String? = null,
)
