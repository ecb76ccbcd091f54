package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 구매된 포스트 데이터를 래핑하는 응답 모델
 */
@JsonClass(generateAdapter = true)
data class PurchasedPayPostResponse(
    // `{"paidPost": {...}}` 형태의 응답을 처리하려면 "paidPost" 키를 가져와야 합니다.
    @Json(name = "paidPost")
    val purchaseData: PostPurchaseDataResponse? = null
)
