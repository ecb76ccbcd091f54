/*
 * Builds the X-Valreza-Platform header value from a fixed platform string plus optional device
 * identifiers; the private constructor forces creation through build.
 */
package to.valreza.android.api.model.network

import to.valreza.android.model.DeviceInfo

/**
 * 디바이스 정보
 * X-Valreza-Platform 헤더에 들어감
 *
 * @property key 헤더 이름
 * @property value 정보 텍스트
 */
data class DeviceHeader private constructor(
    val key: String = "X-Valreza-Platform",
    val value: String
) {
    companion object {
        fun build(deviceInfo: DeviceInfo? = null): DeviceHeader {
            val widevine = deviceInfo?.widevineId
            val adId = deviceInfo?.ssaid
            return DeviceHeader(value = run {
                ("android; version=6.10.1; build=2017340707").let {
                    // Ids are appended only when non-blank, wid before aid, so a null deviceInfo
                    // leaves just the fixed string.
                    if (widevine.isNullOrBlank()) it else "$it; wid=$widevine"
                }.let {
                    if (adId.isNullOrBlank()) it else "$it; aid=$adId"
                }
            })
        }

    }
}
