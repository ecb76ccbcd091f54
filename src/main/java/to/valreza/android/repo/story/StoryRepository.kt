/*
 * Declares posting a story from an attachment id, deleting a story by id, and marking a story as
 * viewed.
 */
package to.valreza.android.repo.story

import to.valreza.android.data.model.story.DeleteStoryResult

interface StoryRepository {
    suspend fun postStory(attachmentId: String)
    suspend fun deleteStory(storyId: String): DeleteStoryResult
    suspend fun setStoryViewed(storyId: String)
}
