/*
 * Holds one media item to upload, with a required price, file path and type, plus an optional
 * validity, caption and audio thumbnail path.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.UploadMediaType

@JsonClass(generateAdapter = true)
data class MediaToUploadJson(
  val price: Int,
  val filePath: String,
  val fileType: UploadMediaType,
  val validFor: Int? = null,
  val caption: String? = null,
  val audioThumbnailPath: String? = null
)
