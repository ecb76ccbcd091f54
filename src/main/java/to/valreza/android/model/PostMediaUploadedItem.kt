/*
 * Describes one stored media file: fileType, gcsPath and fileSize are required, while width,
 * height and duration default to null.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PostMediaUploadedItem(
  val fileType: String,
  val gcsPath: String,
  val width: Int? = null,
  val height: Int? = null,
  val fileSize: Long,
  val duration: Long? = null,
)
