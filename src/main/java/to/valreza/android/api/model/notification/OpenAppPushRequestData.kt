package to.valreza.android.api.model.notification

import com.squareup.moshi.JsonClass

/**
 * FCM 이후 처리를 위한 Request Model
 * @property rawData Map<String, String> 형식의 raw 데이터
 */
@JsonClass(generateAdapter = true)
data class OpenAppPushRequestData(
    val rawData: Map<String, String>,
)
