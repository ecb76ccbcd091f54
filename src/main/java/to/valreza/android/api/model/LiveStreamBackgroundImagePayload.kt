/*
 * Holds a background image as it appears in the API, with an optional thumbnail. It converts to
 * the domain image type, checking that the image has usable dimensions. It can also be built from
 * a remote live-cast background image.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.LiveCastBackgroundImage
import to.valreza.android.model.LiveStreamBackgroundImage

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class LiveStreamBackgroundImagePayload(
    val type: String = "image",
    val url: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val thumbnailUrl: String? = null,
    val thumbnailWidth: Int? = null,
    val thumbnailHeight: Int? = null,
) {
    fun toLiveStreamBackgroundImage(): LiveStreamBackgroundImage? {
        // A null url returns null, so "no background" is not an error. A url with width or height
        // missing, zero or negative throws IllegalStateException through error(). For example, url
        // "x" with width 0 and height 720 throws, while width 1280 and height 720 returns an
        // image.
        return if (url != null) {
            if (width?.let { it > 0 } == true && height?.let { it > 0 } == true) {
                LiveStreamBackgroundImage(url = url, width = width, height = height)
            } else {
                error("invalid LiveStreamBackgroundImageResponse, width: $width, height: $height")
            }
        } else null
    }

    companion object {
        /**
         * Only url, width and height are copied, so type keeps its default "image" and the
         * thumbnail fields stay null.
         */
        fun fromRemoteLiveCastBackgroundImage(backgroundImage: LiveCastBackgroundImage.Remote): LiveStreamBackgroundImagePayload =
            LiveStreamBackgroundImagePayload(
                url = backgroundImage.url,
                width = backgroundImage.width,
                height = backgroundImage.height,
            )
    }
}
