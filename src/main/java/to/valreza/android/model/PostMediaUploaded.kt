/*
 * Holds the uploaded media variants: resized is required, while thumb and preview default to null
 * when absent.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PostMediaUploaded(
  val resized: PostMediaUploadedItem,
  val thumb: PostMediaUploadedItem? = null,
  val preview: PostMediaUploadedItem? = null,
)
