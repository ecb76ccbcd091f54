/*
 * Represents one purchased product as decoded from JSON and turns it into a
 * PurchasedProductListItem for display. The author profile is looked up by uid in a
 * caller-supplied map, and the product type string is mapped to a StoreProductType.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.model.Profile
import to.valreza.android.model.PurchasedProductListItem
import to.valreza.android.model.StoreProductType

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PurchasedProductResponseItem(
  val title: String,
  val uid: String,
  val id: String,
  val coverMedia: List<PurchasedProductResponseItemCoverMediaItem>,
  val saleEndOn: Instant? = null,
  val quantity: Int? = null,
  val productType: String,
) {
  fun toPurchasedProductListItem(authorProfileMap: Map<String, Profile>): PurchasedProductListItem? {
    // Only the first cover media entry is used; an empty list leaves url null.
    val url = coverMedia.firstOrNull()?.url
    val profile = authorProfileMap[uid]
    val type = when (productType) {
      "real-product" -> StoreProductType.REAL_PRODUCT
      "photobook"    -> StoreProductType.PHOTO_BOOK
      "ticket"       -> StoreProductType.TICKET
      else           -> null
    }

    // Returns null if there is no cover, no profile for the uid, or an unknown type string, so
    // "ebook" drops the item.
    return if (url != null && profile != null && type != null) {
      PurchasedProductListItem(
        title,
        id,
        profile,
        url,
        type,
        quantity,
        saleEndOn,
      )
    } else {
      null
    }
  }
}
