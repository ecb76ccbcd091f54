/*
 * Models one entry of a payment history response, decoded from JSON by Moshi into one immutable
 * value whose nested objects carry the item's thumbnail, status label, action button, shipping and
 * roulette reward details.
 */
package to.valreza.android.api.model.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.api.model.ProductResponse

/**
 * Moshi codegen builds the adapter: keys with no default, such as id, amount or needHighlight,
 * must be present and non-null or decoding fails, while missing optional keys keep their null
 * defaults.
 */
@JsonClass(generateAdapter = true)
data class PaymentHistoryItemResponse(
    val id: String,
    val rouletteId: String? = null,
    val title: String,
    val body: String? = null,
    val thumbnailImage: PaymentHistoryItemResponseThumbnail,
    val createdAt: Instant,
    val currency: String,
    val vat: Double? = null,
    val amount: Double,
    val paymentFeeAndTax: Double? = null,
    @Json(name = "needHighlight") val isHighlighted: Boolean,
    @Json(name = "leftTopStatusLabel") val itemState: PaymentHistoryItemResponseItemState? = null,
    val actionButton: PaymentHistoryItemResponseActionButton? = null,
    val rouletteCustomRewardSentStateButtonInfo: RouletteCustomRewardSentStateButtonInfoResponse? = null,
    val shippingInfo: ShippingInfoResponse? = null,
    val rouletteWinHistoryId: String? = null,
    val paidStoreProductId: String? = null,
    val storeProduct: ProductResponse? = null,
    val purchaseConfirmation: PurchaseConfirmationResponse? = null,
    val paymentCheckoutId: String? = null,
    @Json(name = "nicknameForDetailView") val oppositeUserDisplayName: String? = null,
    val rouletteRewardNeedShipping: Boolean? = null,
)
