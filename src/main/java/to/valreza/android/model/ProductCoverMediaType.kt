/*
 * Maps each constant to the lowercase string in its @Json name.
 */
package to.valreza.android.model

import com.squareup.moshi.Json

enum class ProductCoverMediaType {
  @Json(name = "image")
  IMAGE,
  @Json(name = "video")
  VIDEO,
  @Json(name = "audio")
  AUDIO,
}
