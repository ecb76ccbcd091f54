/*
 * Models an uploaded file's storage path, media type and size, read from JSON where the type
 * arrives under the key "fileType".
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.model.PostMediaUploadedItem

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
public data class UploadedMedia(
  val gcsPath: String,
  @param:Json(name = "fileType") val type: UploadMediaType,
  val fileSize: Long,
) {
  /**
   * Builds a PostMediaUploadedItem using the media type's mimeType as content type; duration is
   * supplied by the caller and stays null by default.
   */
  public fun toPostMediaUploadedItem(duration: Long? = null): PostMediaUploadedItem =
      PostMediaUploadedItem(
    fileType = type.mimeType,
    gcsPath = gcsPath,
    fileSize = fileSize,
    duration = duration
  )
}
