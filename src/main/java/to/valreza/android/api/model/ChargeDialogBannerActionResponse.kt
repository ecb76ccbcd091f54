package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

/**
 * 충전 다이얼로그 배너의 액션
 */
@JsonClass(generateAdapter = true)
data class ChargeDialogBannerActionResponse(
    val type: String,
    val url: String? = null
)
