/*
 * Describes one story with its optional attachment, the viewer's like and view state, like and
 * view counts, and creation time.
 */
package to.valreza.android.data.model.story

import org.threeten.bp.Instant

import to.valreza.android.data.model.attachment.StoryAttachment

data class Story(
    val id: String,
    val uid: String,
    val attachment: StoryAttachment?,
    val isLiked: Boolean,
    val likeCount: Int,
    val viewCount: Int,
    val needToAllowSensualContents: Boolean,
    val isViewed: Boolean,
    val createdOn: Instant,
)
