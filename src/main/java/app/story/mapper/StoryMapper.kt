/*
 * Builds domain Story objects from story responses; the optional attachment goes through
 * AttachmentMapper, and isViewed comes from the caller, not the response.
 */
package app.story.mapper

import javax.inject.Inject
import to.valreza.android.api.model.story.StoryResponse
import to.valreza.android.data.model.story.Story
import to.valreza.android.utils.logThrowable

class StoryMapper @Inject constructor(
    private val storyAttachmentMapper: AttachmentMapper,
) {
    fun toStory(response: StoryResponse, isViewed: Boolean): Story {
        return Story(
            id = response.id,
            uid = response.uid,
            attachment = response.attachment
                ?.let { storyAttachmentMapper.toStoryAttachment(it) },
            isLiked = response.isLiked,
            likeCount = response.likeCount,
            viewCount = response.viewCount.total,
            needToAllowSensualContents = response.needToAllowSensualContents,
            isViewed = isViewed,
            createdOn = response.createdOn,
        )
    }

    /**
     * Any exception from toStory, such as an attachment with an unknown type, is logged and turned
     * into null so that one bad story can be skipped.
     */
    fun toStoryOrNull(response: StoryResponse, isViewed: Boolean): Story? {
        return runCatching { toStory(response, isViewed) }
            .onFailure { it.logThrowable() }
            .getOrNull()
    }
}
