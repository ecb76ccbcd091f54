/*
 * Models a media item queued for upload as an image, video or audio, each with a MIME type and
 * content Uri, and Moshi generates an adapter for each subtype.
 */
package to.valreza.android.data.model.post

import android.net.Uri
import com.squareup.moshi.JsonClass

sealed class PostMediaToUpload {
  abstract val mimeType: String
  abstract val uri: Uri

  @JsonClass(generateAdapter = true)
  data class Image(override val mimeType: String, override val uri: Uri) : PostMediaToUpload()

  @JsonClass(generateAdapter = true)
  data class Video(override val mimeType: String, override val uri: Uri) : PostMediaToUpload()

  /**
   * Only audio carries a thumbnail Uri and size, and each of these defaults to null.
   */
  @JsonClass(generateAdapter = true)
  data class Audio(
      override val mimeType: String,
      override val uri: Uri,
      val thumbnailUri: Uri? = null,
      val thumbnailWidth: Int? = null,
      val thumbnailHeight: Int? = null
  ) : PostMediaToUpload()
}
