/*
 * Builds an ExplorePost from a post list item and its first attachment, returning null when there
 * is no attachment, no thumbnail URL, or a missing thumbnail width or height.
 */
package explore.post

import android.util.Size
import javax.inject.Inject
import to.valreza.android.api.model.PostListResponsePostItem
import to.valreza.android.data.model.post.ExplorePost
import to.valreza.android.model.PostAttachmentType
import to.valreza.android.model.Profile

class ExplorePostFactory @Inject constructor() {
    fun toExplorePost(response: PostListResponsePostItem, author: Profile): ExplorePost? {
        val attachment = response.attachments?.firstOrNull() ?: return null
        val thumbnailUrl = attachment.thumbnailUrl ?: return null
        val thumbnailWidth = attachment.thumbnailWidth
        val thumbnailHeight = attachment.thumbnailHeight
        // A missing dimension yields null here, which the elvis turns into an early null return.
        val thumbnailSize = if (thumbnailWidth != null && thumbnailHeight != null) {
            Size(thumbnailWidth, thumbnailHeight)
        } else {
            null
        } ?: return null
        // needWatermarked defaults to true when the response omits it, and isVideo holds only for
        // VIDEO attachments.
        return ExplorePost(
            id = response.id,
            author = author,
            thumbnailUrl = thumbnailUrl,
            thumbnailSize = thumbnailSize,
            isVideo = attachment.type == PostAttachmentType.VIDEO,
            isWatermarkNeeded = response.needWatermarked ?: true,
            createdAt = response.createdAt,
        )
    }
}
