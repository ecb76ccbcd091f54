package to.valreza.android.model

import com.squareup.moshi.JsonClass

/**
 * 스토어 상품을 구매한 경우의 데이터
 *
 * @property productId 인앱 상품 ID
 * @property productTitle 인앱 상품 이름
 * @property thumbnailUrl 인앱 상품 썸네일 URL
 * @property chargedCurrency 청구된 화폐 종류
 * @property chargedAmount 청구된 화폐의 양
 */
@JsonClass(generateAdapter = true)
data class PurchaseStoreProductData(
    val productId: String,
    val productTitle: String,
    val thumbnailUrl: String,
    val chargedCurrency: StoreProductPurchasedCurrency? = null,
    val chargedAmount: Double,
): ContentData()
