/*
 * A smaller post wrapper with only the two visibility flags; either may be absent from JSON and
 * then stays null.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PostDetailItemForEditor(
  val post: Post,
  /**
   * Whether the content is hidden
   * */
  val hideContent: Boolean? = null,
  /**
   * Whether the replies are hidden
   * */
  val hideReplies: Boolean? = null,
) {
    /**
     * What the editor starts from when this post is edited: its media link, its audio (source and
     * thumbnail), or its images and videos as upload-list items; null when the post has none.
     */
    val media: PostEditorMediaType?
        get() {
            post.mediaLink?.let { return PostEditorMediaType.Link(it) }
            post.attachments.firstOrNull { it.type == PostAttachmentType.AUDIO }?.let { audio ->
                val source = audio.url ?: return null
                return PostEditorMediaType.Audio(
                    thumbnailImageInfo = audio.thumbnailUrl?.let {
                        AudioPostThumbnailInfo(it, audio.thumbnailWidth, audio.thumbnailHeight)
                    },
                    source = source,
                )
            }
            val uploadList = post.attachments.mapNotNull { attachment ->
                val url = attachment.url ?: return@mapNotNull null
                when (attachment.type) {
                    PostAttachmentType.IMAGE -> PostEditorUploadListItem.EditPostListItem(EditPostUploadListItemType.MEDIA_IMAGE, url)
                    PostAttachmentType.VIDEO -> PostEditorUploadListItem.EditPostListItem(EditPostUploadListItemType.MEDIA_VIDEO, url)
                    PostAttachmentType.AUDIO -> null
                }
            }
            return if (uploadList.isEmpty()) null else PostEditorMediaType.Media(uploadList)
        }
}
