/*
 * Cover media: the url is required, and the size and preview URL are optional.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCoverMedia(
  val height: Int? = null,
  val width: Int? = null,
  val url: String,
  val previewUrl: String? = null,
)
