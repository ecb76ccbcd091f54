/*
 * Holds three required integer counts named file, video and image, with no defaults.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductComposition(
  val file: Int,
  val video: Int,
  val image: Int,
)
