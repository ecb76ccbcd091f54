package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 파라멕터 리스트 예시
 * name: 닉네임
 * username: 아이디
 * gender: 성별
 * description: 소개
 * birthday: 생일
 * locale: 지역
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UpdateProfileRequest(
    val name: String? = null,
    val username: String? = null,
    val gender: String? = null,
    val description: String? = null,
    @Json(name = "birthDay") val birthday: String? = null,
    val locale: String? = null,
    val signUpStatus: String? = null,
    val emailNotiOn: Boolean? = null,
    @param:Json(name = "utm_source") val utmSource: String? = null,
    @param:Json(name = "utm_medium") val utmMedium: String? = null,
    @param:Json(name = "utm_content") val utmContent: String? = null,
    @param:Json(name = "utm_campaign") val utmCampaign: String? = null,
)
