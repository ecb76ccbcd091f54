/*
 * Moshi-serializable image reference made of a url plus an integer width and height.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouletteBannerImageResponse(val url: String, val width: Int, val height: Int)
