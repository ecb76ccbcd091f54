/*
 * Maps each constant to the lowercase JSON string in its @Json name when read or written.
 */
package to.valreza.android.model

import com.squareup.moshi.Json

enum class ProductAttachmentsType {
  @Json(name = "image")
  IMAGE,
  @Json(name = "video")
  VIDEO,
  @Json(name = "file")
  FILE,
  @Json(name = "zip")
  ZIP,
  @Json(name = "txt")
  TXT,
}
