package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 결제 카드 등록 요청
 *
 * @property cardNumber 카드 번호
 * @property expiry 유효기간
 * @property birth 생년월일
 * @property password2Digit 비밀번호 2자리
 */
@JsonClass(generateAdapter = true)
data class SavePaypleCardRequest(
    @Json(name = "card_number") val cardNumber: String,
    val expiry: String,
    val birth: String,
    @Json(name = "pwd_2digit") val password2Digit: String,
)
