package to.valreza.android.api.model.notification

import com.squareup.moshi.JsonClass

/**
 * FCM 이후 처리를 위한 Request Model
 * @property openType FCM 클릭 타입
 * @property token fcm 고유 토큰
 * @property pushMessageData 푸시메시지 data 값
 */
@JsonClass(generateAdapter = true)
data class OpenAppPushRequest(
    val openType: AppPushOpenType,
    val token: String,
    val pushMessageData: OpenAppPushRequestData? = null
)
