/*
 * Holds four required, non-null strings: source, thumbnail, compressed and preview.
 */
package to.valreza.android.api.model.story

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoryEditorAttachmentSessionUri(
  val source: String,
  val thumbnail: String,
  val compressed: String,
  val preview: String,
)
