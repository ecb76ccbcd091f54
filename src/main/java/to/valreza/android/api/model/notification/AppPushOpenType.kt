/*
 * Enumerates push-open events, each serialized by Moshi under its hyphenated @Json name rather
 * than the constant name.
 */
package to.valreza.android.api.model.notification

import com.squareup.moshi.Json

enum class AppPushOpenType {
    @Json(name = "opened-background")
    OpenedBackground,

    // 현재 앱(포그라운드)에서 푸시 열람
    @Json(name = "opened-foreground")
    OpenedForeground,

    // 현재 앱(포그라운드)에서 FCM 수신
    @Json(name = "received-foreground")
    ReceivedForeground,

}
