/*
 * Lists the media formats accepted for upload, each tied to its MIME string and a broader
 * category; Moshi reads and writes each constant as that same MIME string.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json

enum class UploadMediaType(
    val mimeType: String,
    val type: TypeOfMime,
) {
    @Json(name = "image/jpeg")
    JPEG("image/jpeg", TypeOfMime.IMAGE),

    @Json(name = "image/png")
    PNG("image/png", TypeOfMime.IMAGE),

    @Json(name = "image/webp")
    WEBP("image/webp", TypeOfMime.IMAGE),

    @Json(name = "image/heif")
    HEIF("image/heif", TypeOfMime.IMAGE),

    @Json(name = "video/mp4")
    VIDEO_MP4("video/mp4", TypeOfMime.VIDEO),

    @Json(name = "audio/mp4")
    AUDIO_MP4("audio/mp4", TypeOfMime.AUDIO),

    @Json(name = "audio/mp3")
    AUDIO_MP3("audio/mp3", TypeOfMime.AUDIO),

    @Json(name = "audio/m4a")
    AUDIO_M4A("audio/m4a", TypeOfMime.AUDIO);

    companion object {
        /**
         * Scans the constants in declaration order with exact, case-sensitive equality, so
         * "image/png" gives PNG, while "IMAGE/PNG" or an unlisted type gives null.
         */
        fun of(mimeType: String): UploadMediaType? {
            values().forEach {
                if (it.mimeType == mimeType) {
                    return it
                }
            }
            return null
        }
    }
}
