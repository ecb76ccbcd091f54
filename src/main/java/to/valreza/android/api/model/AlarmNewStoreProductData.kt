package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 스토어 상품 추가 알림 데이터
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class AlarmNewStoreProductData(
    val productId: String,
    @Json(name = "storeProductTitle")
    val productTitle: String? = null,
    @Json(name = "thumbnailUrl")
    val productThumbnailUrl: String? = null,
)
