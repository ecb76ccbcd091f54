/*
 * Lists social platforms. Each constant's id equals its @Json name, so the JSON form and id give
 * the same string; for example, TWITCH is read and written as "twitch".
 */
package to.valreza.android.model

import com.squareup.moshi.Json

enum class PlatformType(val id: String) {
    @Json(name = "facebook")
    FACEBOOK("facebook"),

    @Json(name = "instagram")
    INSTAGRAM("instagram"),

    @Json(name = "twitter")
    TWITTER("twitter"),

    @Json(name = "youtube")
    YOUTUBE("youtube"),

    @Json(name = "twitch")
    TWITCH("twitch"),

    @Json(name = "afreecatv")
    AFREECATV("afreecatv"),

    @Json(name = "tiktok")
    TIKTOK("tiktok"),

    @Json(name = "other")
    OTHER("other")
}
