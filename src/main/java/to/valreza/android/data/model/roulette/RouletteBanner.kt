/*
 * Builds a Parcelable banner from an API response by copying the image URL, its width and height,
 * and the text, then turning the font colour string into a colour int. If the colour string cannot
 * be parsed, the error is logged and the banner uses black, so the conversion still completes.
 */
package to.valreza.android.data.model.roulette

import android.graphics.Color
import android.os.Parcelable
import android.util.Size
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize
import to.valreza.android.api.model.RouletteBannerResponse
import to.valreza.android.utils.Log

@Parcelize
data class RouletteBanner(
    val url: String,
    val size: Size,
    val text: String,
    @ColorInt val textColor: Int,
) : Parcelable {
    companion object {
        private const val TAG = "RouletteBanner"

        fun from(response: RouletteBannerResponse): RouletteBanner {
            val url = response.image.url
            val size = Size(response.image.width, response.image.height)
            val text = response.text
            // Color.parseColor throws on a string it cannot read, such as a malformed hex string.
            // The catch block returns early with Color.BLACK, so the return at the end runs only
            // when parsing succeeds.
            @ColorInt val textColor = try {
                Color.parseColor(response.fontColor)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "from, parseColor failed", e)
                return RouletteBanner(
                    url = url,
                    size = size,
                    text = text,
                    textColor = Color.BLACK
                )
            }
            return RouletteBanner(
                url = url,
                size = size,
                text = text,
                textColor = textColor
            )
        }
    }
}
