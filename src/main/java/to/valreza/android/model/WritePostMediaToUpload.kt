/*
 * Pairs a local file path with its upload media type. Moshi generates the adapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

import to.valreza.android.api.model.UploadMediaType

@JsonClass(generateAdapter = true)
data class WritePostMediaToUpload(
  val filePath: String,
  val fileType: UploadMediaType,
)
