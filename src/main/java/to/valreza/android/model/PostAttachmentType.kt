/*
 * Attachment kinds, each read and written under its lowercase JSON name.
 */
package to.valreza.android.model

import com.squareup.moshi.Json

enum class PostAttachmentType {
  @Json(name = "image")
  IMAGE,
  @Json(name = "video")
  VIDEO,
  @Json(name = "audio")
  AUDIO,
}
