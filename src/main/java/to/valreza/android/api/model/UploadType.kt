/*
 * Lists the kinds of upload, each read and written by Moshi as the string in its annotation rather
 * than the constant name.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json

enum class UploadType {
    @Json(name = "chat")
    CHAT,

    @Json(name = "resized")
    RESIZED,

    @Json(name = "thumb")
    THUMBNAIL,

    @Json(name = "preview")
    PREVIEW,

    @Json(name = "post")
    POST,

    @Json(name = "profile")
    PROFILE,

    @Json(name = "welcomeMsg")
    WELCOMEMSG,

    @Json(name = "userTypeSwitch")
    USERTYPESWITCH,

    @Json(name = "idcard")
    IDCARD,

    @Json(name = "bankbook")
    BANKBOOK,

    /**
     * Wire names do not follow constant names, so match by the annotation string:
     * VIDEO_CHAT_REPORT travels as vc-report.
     */
    @Json(name = "vc-report")
    VIDEO_CHAT_REPORT,

    @Json(name = "video-chat-screenshot-for-monitoring")
    VIDEO_CHAT_MONITOR,

    @Json(name = "livestream-background")
    LIVE_STREAM_BACKGROUND_IMAGE,
}
