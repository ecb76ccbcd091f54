/*
 * Banner data of image, text and font color, mapped to JSON by Moshi.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouletteBannerResponse(
    val image: RouletteBannerImageResponse,
    val text: String,
    val fontColor: String,
)
