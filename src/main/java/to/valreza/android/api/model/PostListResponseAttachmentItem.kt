/*
 * Describes one attachment in a post list response, where only type is required and every size,
 * URL and duration field defaults to null; toPostAttachment copies all eight values, in order,
 * into the app's PostAttachment model.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.model.PostAttachment
import to.valreza.android.model.PostAttachmentType

@JsonClass(
   generateAdapter = true
)
public data class PostListResponseAttachmentItem(
   public val type: PostAttachmentType,
   public val thumbnailWidth: Int? = null,
   public val thumbnailHeight: Int? = null,
   public val thumbnailUrl: String? = null,
   public val width: Int? = null,
   public val height: Int? = null,
   public val url: String? = null,
   public val duration: Long? = null
) {
   public fun toPostAttachment(): PostAttachment {
      return PostAttachment(this.type, this.thumbnailWidth, this.thumbnailHeight, this.thumbnailUrl, this.width, this.height, this.url, this.duration)
   }
}
